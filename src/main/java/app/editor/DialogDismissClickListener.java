/*
 * Dismisses the wrapped dialog on click; mode 0, mode 1 and every other value all end in the same
 * dismiss call.
 */
package app.editor;

import android.view.View;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

import app.dialog.AnimationUpdateListener;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and selects the switch branch taken on every click.
     */
    public final int mode;
    public final AnimationUpdateListener dialog;
    public DialogDismissClickListener(AnimationUpdateListener dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                int i = ImageEditor.DEFAULT_MODE;
                dialog.dismiss();
                break;
            case 1:
                int j = ImageEditor.DEFAULT_MODE;
                dialog.dismiss();
                break;
            default:
                int k = TextSettingsPanel.DEFAULT_STATE;
                dialog.dismiss();
                break;
        }
    }
}
