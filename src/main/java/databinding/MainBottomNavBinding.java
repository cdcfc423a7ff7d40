package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_bottom_nav.xml: the bottom navigation. */
public final class MainBottomNavBinding {
    public final View skinsTab;
    public final View editorTab;
    public final View storeTab;
    public final View packsTab;
    public final View profileTab;

    private MainBottomNavBinding(LinearLayout root) {
        skinsTab = root.findViewById(R.id.skins_tab);
        editorTab = root.findViewById(R.id.editor_tab);
        storeTab = root.findViewById(R.id.store_tab);
        packsTab = root.findViewById(R.id.packs_tab);
        profileTab = root.findViewById(R.id.profile_tab);
    }

    public static MainBottomNavBinding bind(View root) {
        return new MainBottomNavBinding((LinearLayout) root);
    }
}
