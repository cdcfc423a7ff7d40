/* Stand-in for an unidentified library's drawable target (not served): UiTask kind 5 hands it a loaded drawable on the UI thread. */
package app.widget;

import android.graphics.drawable.Drawable;

public interface ShopHolder {
    void applyDrawable(Drawable drawable);
}
