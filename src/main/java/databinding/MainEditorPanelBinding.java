/*
 * Gives the settings panel's code one-time lookups of a notification row, a preview image and
 * three change-block containers inside a LinearLayout root, which bind casts and passes to the
 * private constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_editor_panel.xml: the settings' sections. */
public final class MainEditorPanelBinding {
    public final View notificationsRow;
    public final ImageView previewImage;
    public final LinearLayout changeBlockLayout1;
    public final LinearLayout changeBlockLayout2;
    public final LinearLayout changeBlockLayout3;

    /**
     * The three change-block fields and their ids share the same trailing number, 1 to 3, so field
     * N always holds the view with id change_block_layoutN.
     */
    private MainEditorPanelBinding(LinearLayout root) {
        notificationsRow = root.findViewById(R.id.notifications_row);
        previewImage = root.findViewById(R.id.preview_image);
        changeBlockLayout1 = root.findViewById(R.id.change_block_layout1);
        changeBlockLayout2 = root.findViewById(R.id.change_block_layout2);
        changeBlockLayout3 = root.findViewById(R.id.change_block_layout3);
    }

    public static MainEditorPanelBinding bind(View root) {
        return new MainEditorPanelBinding((LinearLayout) root);
    }
}
