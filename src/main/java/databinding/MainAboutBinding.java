/*
 * Casts the about screen's root to LinearLayout and keeps it; there are no child views to look up.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_about.xml: the about screen. */
public final class MainAboutBinding {
    public final LinearLayout root;

    private MainAboutBinding(LinearLayout root) {
        this.root = root;
    }

    public static MainAboutBinding bind(View root) {
        return new MainAboutBinding((LinearLayout) root);
    }
}
