/*
 * Wraps the help screen's RelativeLayout root and looks up no children. bind casts the view, and a
 * null root is stored as null without error.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_help.xml: the help screen. */
public final class MainHelpBinding {
    public final RelativeLayout root;

    private MainHelpBinding(RelativeLayout root) {
        this.root = root;
    }

    public static MainHelpBinding bind(View root) {
        return new MainHelpBinding((RelativeLayout) root);
    }
}
