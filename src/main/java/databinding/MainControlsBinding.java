/*
 * Finds only the reward button in a LinearLayout root. The root is not kept, and rewardButton is
 * null if the id is absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_controls.xml: the rewarded video control. */
public final class MainControlsBinding {
    public final View rewardButton;

    private MainControlsBinding(LinearLayout root) {
        rewardButton = root.findViewById(R.id.reward_button);
    }

    public static MainControlsBinding bind(View root) {
        return new MainControlsBinding((LinearLayout) root);
    }
}
