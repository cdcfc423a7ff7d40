/*
 * Wraps the support project screen's root LinearLayout and looks up no child views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_support_project.xml: the support project screen. */
public final class MainSupportProjectBinding {
    public final LinearLayout root;

    private MainSupportProjectBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * The cast throws ClassCastException when the root is not a LinearLayout.
     */
    public static MainSupportProjectBinding bind(View root) {
        return new MainSupportProjectBinding((LinearLayout) root);
    }
}
