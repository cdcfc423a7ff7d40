package app.menu;

import androidx.appcompat.widget.ActionMenuView;

/** The overflow popup of an action menu view, reached through the view's public calls. */
public final class MainController {
    private final ActionMenuView menuView;
    public final Popup popup = new Popup();

    public MainController(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    public boolean isShowing() {
        return menuView.isOverflowMenuShowing();
    }

    /** The popup window itself: dismissing it closes the view's open menus. */
    public final class Popup {
        public void dismiss() {
            menuView.dismissPopupMenus();
        }
    }
}
