/*
 * Keeps only the pro screen's LinearLayout root and looks up no children. bind casts the view, so
 * a view of any other type throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_pro.xml: the pro screen. */
public final class MainProBinding {
    public final LinearLayout root;

    private MainProBinding(LinearLayout root) {
        this.root = root;
    }

    public static MainProBinding bind(View root) {
        return new MainProBinding((LinearLayout) root);
    }
}
