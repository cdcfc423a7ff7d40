/*
 * Holds only the more-apps screen's LinearLayout root and looks up no children. bind casts the
 * given view, and a null view is stored as null.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_more_apps.xml: the more apps screen. */
public final class MainMoreAppsBinding {
    public final LinearLayout root;

    private MainMoreAppsBinding(LinearLayout root) {
        this.root = root;
    }

    public static MainMoreAppsBinding bind(View root) {
        return new MainMoreAppsBinding((LinearLayout) root);
    }
}
