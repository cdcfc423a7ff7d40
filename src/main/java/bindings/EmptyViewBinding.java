/*
 * Wraps the inflated empty-list view. bind casts the given root to LinearLayout and keeps it, with
 * no child lookups.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/empty_view.xml: an empty list's notice. */
public final class EmptyViewBinding {
    public final LinearLayout root;

    private EmptyViewBinding(LinearLayout root) {
        this.root = root;
    }

    public static EmptyViewBinding bind(View root) {
        return new EmptyViewBinding((LinearLayout) root);
    }
}
