package app.actionbar;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

/** A toolbar action bar: the window callback told of its menu, and the toolbar's action menu view. */
public final class MenuHolder {
    public final Window.Callback callback;
    public final Wrapper wrapper;

    public MenuHolder(Window.Callback callback, ActionMenuView menuView) {
        this.callback = callback;
        this.wrapper = new Wrapper(new ToolbarViews(menuView));
    }

    /** The toolbar's decor wrapper. */
    public static final class Wrapper {
        public final ToolbarViews toolbar;

        Wrapper(ToolbarViews toolbar) {
            this.toolbar = toolbar;
        }
    }

    /** The toolbar's views: its action menu view, null while it has no menu. */
    public static final class ToolbarViews {
        public final ActionMenuView menuView;

        ToolbarViews(ActionMenuView menuView) {
            this.menuView = menuView;
        }
    }
}
