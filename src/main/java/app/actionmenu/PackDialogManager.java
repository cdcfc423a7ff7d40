package app.actionmenu;

import androidx.appcompat.widget.ActionMenuView;

import app.menu.MainController;

/** The presenter of an action menu view, reached through the view's public calls: the overflow menu and its popup. */
public final class PackDialogManager {
    private final ActionMenuView menuView;
    public final MainController overflowPopup;

    public PackDialogManager(ActionMenuView menuView) {
        this.menuView = menuView;
        this.overflowPopup = new MainController(menuView);
    }

    public boolean hideOverflowMenu() {
        return menuView.hideOverflowMenu();
    }
}
