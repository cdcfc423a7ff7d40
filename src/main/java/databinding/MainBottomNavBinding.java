/*
 * Binds five controls of the pro screen from a LinearLayout root, under field names that do not
 * match their ids.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of the pro screen's controls (layout/main_pro.xml, bottom_nav): back, the three plan tabs (main_tabs_holder) and Buy. */
public final class MainBottomNavBinding {
    public final View skinsTab;
    public final View editorTab;
    public final View storeTab;
    public final View packsTab;
    public final View profileTab;

    private MainBottomNavBinding(LinearLayout root) {
        // By id, skinsTab is the back button, editorTab the weekly plan, storeTab the yearly plan,
        // packsTab the one-time plan and profileTab the buy button; any missing id gives null.
        skinsTab = root.findViewById(R.id.pro_back_button);
        editorTab = root.findViewById(R.id.weekly_go_plus);
        storeTab = root.findViewById(R.id.yearly_go_plus);
        packsTab = root.findViewById(R.id.one_time_go_plus);
        profileTab = root.findViewById(R.id.buy_button);
    }

    public static MainBottomNavBinding bind(View root) {
        return new MainBottomNavBinding((LinearLayout) root);
    }
}
