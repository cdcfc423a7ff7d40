package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_tabs_holder.xml: the plan tabs. */
public final class MainTabsHolderBinding {
    public final TextView titleText;
    public final View firstTab;
    public final View secondTab;
    public final View thirdTab;

    private MainTabsHolderBinding(LinearLayout root) {
        titleText = root.findViewById(R.id.title_text);
        firstTab = root.findViewById(R.id.first_tab);
        secondTab = root.findViewById(R.id.second_tab);
        thirdTab = root.findViewById(R.id.third_tab);
    }

    public static MainTabsHolderBinding bind(View root) {
        return new MainTabsHolderBinding((LinearLayout) root);
    }
}
