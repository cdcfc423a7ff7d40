package app.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** The action bar's menu, as appcompat builds it. */
public class BackPressHandler extends MenuBuilder {
    public BackPressHandler(Context context) {
        super(context);
    }
}
