/*
 * Casts the community screen's root to LinearLayout and keeps it as root. It looks up no child
 * views, and a root of the wrong type throws.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

/** Binding of layout/main_community.xml: the community screen (VIEW_COMMUNITY). */
public final class MainCommunityBinding {
    public final LinearLayout root;

    private MainCommunityBinding(LinearLayout root) {
        this.root = root;
    }

    public static MainCommunityBinding bind(View root) {
        return new MainCommunityBinding((LinearLayout) root);
    }
}
