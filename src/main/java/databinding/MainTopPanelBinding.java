/*
 * Keeps only the skin details action row, found once inside the LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_top_panel.xml: the actions shown above the skin details. */
public final class MainTopPanelBinding {
    public final LinearLayout skinDetailsActions;

    private MainTopPanelBinding(LinearLayout root) {
        // If the found view is not a LinearLayout, the generic findViewById assignment throws
        // ClassCastException.
        skinDetailsActions = root.findViewById(R.id.skin_details_actions);
    }

    public static MainTopPanelBinding bind(View root) {
        return new MainTopPanelBinding((LinearLayout) root);
    }
}
