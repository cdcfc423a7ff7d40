/*
 * Holds direct references to the seventeen text views of a donation layout, so callers can set
 * prices and counts without repeating id lookups. The static bind method casts the given view to
 * LinearLayout and passes it to the private constructor. The constructor looks up each id once in
 * that root's subtree and stores the result in a final field. Each price field pairs with the
 * count field that has the same suffix, one pair per tier.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_donate.xml: the donation prices and counts. */
public final class MainDonateBinding {
    public final TextView donateText;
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
     * findViewById returns null when no descendant has the id, so a field is null if the layout
     * lacks it. A view whose class differs from the field's type throws ClassCastException on that
     * assignment instead.
     */
    private MainDonateBinding(LinearLayout root) {
        donateText = root.findViewById(R.id.donate_text);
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

    /**
     * The root must be a LinearLayout or ClassCastException is thrown. A null root passes the cast
     * and then throws NullPointerException at the constructor's first lookup.
     */
    public static MainDonateBinding bind(View root) {
        return new MainDonateBinding((LinearLayout) root);
    }
}
