/*
 * Binds the premium screen's plan block, its promotional images, a note and the sixteen donation
 * price and count views under a LinearLayout root. The donation ids are the same ones
 * MainDonateBinding looks up. findViewById searches only the subtree of the root given here, so
 * matching ids in a separately inflated layout are not picked up. bind casts the root, and the
 * private constructor resolves all twenty-nine ids once.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_premium.xml: the plan on offer and the donation prices. */
public final class MainPremiumBinding {
    /**
     * planLayout must be a LinearLayout or a subclass, while the three plan texts only need to be
     * TextViews.
     */
    public final LinearLayout planLayout;
    public final TextView planTitle;
    public final TextView planInfo;
    public final TextView planDetail;
    public final View promoLabel;
    public final ImageView promoBadge;
    public final ImageView weeklyStarIcon;
    public final ImageView weeklyStarGlowIcon;
    /**
     * The yearly promo labels are numbered 0 to 3, unlike the onboarding indicators, which start
     * at 1. So label number i is the field yearlyPromoLabel followed by i.
     */
    public final ImageView yearlyPromoLabel0;
    public final ImageView yearlyPromoLabel1;
    public final ImageView yearlyPromoLabel2;
    public final ImageView yearlyPromoLabel3;
    public final TextView note;
    /**
     * Each price field pairs with the count field of the same suffix, giving eight tiers and
     * sixteen views.
     */
    public final TextView priceDonate1_5Value;
    public final TextView countDonate1_5Value;
    public final TextView priceDonate3Value;
    public final TextView countDonate3Value;
    public final TextView priceDonate5Value;
    public final TextView countDonate5Value;
    public final TextView priceDonate10Value;
    public final TextView countDonate10Value;
    public final TextView priceDonate15Value;
    public final TextView countDonate15Value;
    public final TextView priceDonate30Value;
    public final TextView countDonate30Value;
    public final TextView priceDonate50Value;
    public final TextView countDonate50Value;
    public final TextView priceDonate100Value;
    public final TextView countDonate100Value;

    /**
     * A missing id leaves its field null instead of failing. A view whose class differs from the
     * field's type throws ClassCastException on that assignment, which stops the whole binding.
     */
    private MainPremiumBinding(LinearLayout root) {
        planLayout = root.findViewById(R.id.plan_layout);
        planTitle = root.findViewById(R.id.plan_title);
        planInfo = root.findViewById(R.id.plan_info);
        planDetail = root.findViewById(R.id.plan_detail);
        promoLabel = root.findViewById(R.id.promo_label);
        promoBadge = root.findViewById(R.id.promo_badge);
        weeklyStarIcon = root.findViewById(R.id.weekly_star_icon);
        weeklyStarGlowIcon = root.findViewById(R.id.weekly_star_glow_icon);
        yearlyPromoLabel0 = root.findViewById(R.id.yearly_promo_label0);
        yearlyPromoLabel1 = root.findViewById(R.id.yearly_promo_label1);
        yearlyPromoLabel2 = root.findViewById(R.id.yearly_promo_label2);
        yearlyPromoLabel3 = root.findViewById(R.id.yearly_promo_label3);
        note = root.findViewById(R.id.note);
        priceDonate1_5Value = root.findViewById(R.id.price_donate1_5_value);
        countDonate1_5Value = root.findViewById(R.id.count_donate1_5_value);
        priceDonate3Value = root.findViewById(R.id.price_donate3_value);
        countDonate3Value = root.findViewById(R.id.count_donate3_value);
        priceDonate5Value = root.findViewById(R.id.price_donate5_value);
        countDonate5Value = root.findViewById(R.id.count_donate5_value);
        priceDonate10Value = root.findViewById(R.id.price_donate10_value);
        countDonate10Value = root.findViewById(R.id.count_donate10_value);
        priceDonate15Value = root.findViewById(R.id.price_donate15_value);
        countDonate15Value = root.findViewById(R.id.count_donate15_value);
        priceDonate30Value = root.findViewById(R.id.price_donate30_value);
        countDonate30Value = root.findViewById(R.id.count_donate30_value);
        priceDonate50Value = root.findViewById(R.id.price_donate50_value);
        countDonate50Value = root.findViewById(R.id.count_donate50_value);
        priceDonate100Value = root.findViewById(R.id.price_donate100_value);
        countDonate100Value = root.findViewById(R.id.count_donate100_value);
    }

    public static MainPremiumBinding bind(View root) {
        return new MainPremiumBinding((LinearLayout) root);
    }
}
