package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_tabs_holder.xml: the title and the plan tabs, the weekly, yearly and one-time rows of main_subscriptions. */
public final class MainTabsHolderBinding {
    public final TextView titleText;
    public final View firstTab;
    public final View secondTab;
    public final View thirdTab;

    private MainTabsHolderBinding(LinearLayout root) {
        titleText = root.findViewById(R.id.title_text);
        firstTab = root.findViewById(R.id.weekly_go_plus);
        secondTab = root.findViewById(R.id.yearly_go_plus);
        thirdTab = root.findViewById(R.id.one_time_go_plus);
    }

    public static MainTabsHolderBinding bind(View root) {
        return new MainTabsHolderBinding((LinearLayout) root);
    }
}
