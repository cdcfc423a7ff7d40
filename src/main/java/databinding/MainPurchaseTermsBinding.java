/*
 * Binds the purchase terms' LinearLayout root to its one bound child, the privacy policy TextView.
 * The root is not kept.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_purchase_terms.xml: the purchase terms. */
public final class MainPurchaseTermsBinding {
    public final TextView privacyPolicy;

    private MainPurchaseTermsBinding(LinearLayout root) {
        privacyPolicy = root.findViewById(R.id.privacy_policy);
    }

    public static MainPurchaseTermsBinding bind(View root) {
        return new MainPurchaseTermsBinding((LinearLayout) root);
    }
}
