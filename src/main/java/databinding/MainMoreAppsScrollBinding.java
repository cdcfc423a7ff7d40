/*
 * Exposes the LinearLayout with id scroll_load found inside a ScrollView root. bind requires the
 * root itself to be the ScrollView, and the binding does not keep that root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_more_apps_scroll.xml: the other apps, added as they load. */
public final class MainMoreAppsScrollBinding {
    public final LinearLayout scrollLoad;

    private MainMoreAppsScrollBinding(ScrollView root) {
        scrollLoad = root.findViewById(R.id.scroll_load);
    }

    public static MainMoreAppsScrollBinding bind(View root) {
        return new MainMoreAppsScrollBinding((ScrollView) root);
    }
}
