/*
 * Holds the subscription screen's three plans: weekly, yearly and one-time. Each plan has a row
 * layout, a price text and a completed view, and only the yearly plan also has a promo view. All
 * of them are looked up once at bind time, and the root is not kept.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_subscriptions.xml: the subscription plans and their prices. */
public final class MainSubscriptionsBinding {
    public final LinearLayout weeklyGoPlus;
    public final TextView weeklyPriceValue;
    public final View weeklyCompleted;
    public final LinearLayout yearlyGoPlus;
    public final View yearlyPromo;
    public final TextView yearlyPriceValue;
    public final View yearlyCompleted;
    public final LinearLayout oneTimeGoPlus;
    public final TextView oneTimePriceValue;
    public final View oneTimeCompleted;

    /**
     * findViewById returns null for an id the layout lacks, so such a field stays null. A found
     * view of the wrong type for a LinearLayout or TextView field throws ClassCastException on
     * assignment.
     */
    private MainSubscriptionsBinding(LinearLayout root) {
        weeklyGoPlus = root.findViewById(R.id.weekly_go_plus);
        weeklyPriceValue = root.findViewById(R.id.weekly_price_value);
        weeklyCompleted = root.findViewById(R.id.weekly_completed);
        yearlyGoPlus = root.findViewById(R.id.yearly_go_plus);
        yearlyPromo = root.findViewById(R.id.yearly_promo);
        yearlyPriceValue = root.findViewById(R.id.yearly_price_value);
        yearlyCompleted = root.findViewById(R.id.yearly_completed);
        oneTimeGoPlus = root.findViewById(R.id.one_time_go_plus);
        oneTimePriceValue = root.findViewById(R.id.one_time_price_value);
        oneTimeCompleted = root.findViewById(R.id.one_time_completed);
    }

    public static MainSubscriptionsBinding bind(View root) {
        return new MainSubscriptionsBinding((LinearLayout) root);
    }
}
