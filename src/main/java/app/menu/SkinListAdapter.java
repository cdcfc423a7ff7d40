package app.menu;

/** The callback of the action bar's menu presenter: a sub-menu opens, a menu closes. */
public interface SkinListAdapter {
    boolean onOpenMenu(BackPressHandler menu);

    void onCloseMenu(BackPressHandler menu, boolean allMenusAreClosing);
}
