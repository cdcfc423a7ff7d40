/*
 * Binds a FrameLayout root's inner LinearLayout and ImageView. bind casts the outer view to
 * FrameLayout, and the child with id layout must be a LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_reward_panel.xml: the panel shown when a rewarded video is ready. */
public final class MainRewardPanelBinding {
    public final LinearLayout layout;
    public final ImageView image;

    private MainRewardPanelBinding(FrameLayout root) {
        layout = root.findViewById(R.id.layout);
        image = root.findViewById(R.id.image);
    }

    public static MainRewardPanelBinding bind(View root) {
        return new MainRewardPanelBinding((FrameLayout) root);
    }
}
