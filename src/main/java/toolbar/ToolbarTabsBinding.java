/*
 * Looks up the toolbar layout's menu icon, four tab icons and view pager once, by id, and keeps
 * them as fields for callers.
 */
package toolbar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/toolbar_tabs.xml: the help pages and their tabs. */
public final class ToolbarTabsBinding {
    public final AppCompatImageView menuView;
    public final AppCompatImageView tab1;
    public final AppCompatImageView tab2;
    public final AppCompatImageView tab3;
    public final AppCompatImageView tab4;
    public final ViewPager pager;

    /**
     * findViewById searches the root and its descendants and gives null for an id it does not find
     * there.
     */
    private ToolbarTabsBinding(LinearLayout root) {
        menuView = root.findViewById(R.id.menu_view);
        tab1 = root.findViewById(R.id.tab1);
        tab2 = root.findViewById(R.id.tab2);
        tab3 = root.findViewById(R.id.tab3);
        tab4 = root.findViewById(R.id.tab4);
        pager = root.findViewById(R.id.pager);
    }

    /**
     * The cast means a root that is not a LinearLayout throws ClassCastException.
     */
    public static ToolbarTabsBinding bind(View root) {
        return new ToolbarTabsBinding((LinearLayout) root);
    }
}
