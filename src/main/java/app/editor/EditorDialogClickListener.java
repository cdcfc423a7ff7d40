/*
 * Click handler for a two-choice editor dialog. Both branches dismiss the dialog and clear the
 * editor's modified flag first. Mode 0 then saves the image; any other mode asks the owning
 * activity's presenter to handle a back press.
 */
package app.editor;

import android.view.View;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

import app.anim.TextSettingsSelector;
import app.dialog.AnimationUpdateListener;

public final class EditorDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageEditor editor;
    public final AnimationUpdateListener dialog;

    public EditorDialogClickListener(ImageEditor editor, AnimationUpdateListener dialog, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                int i = ImageEditor.DEFAULT_MODE;
                editor.getClass();
                dialog.dismiss();
                // Cleared before the follow-up action runs, so saving or leaving sees the editor
                // as unmodified.
                editor.modified = false;
                editor.saveImage();
                break;
            default:
                int j = ImageEditor.DEFAULT_MODE;
                editor.getClass();
                dialog.dismiss();
                editor.modified = false;
                TextSettingsSelector selector = editor.selector;
                // With no selector attached, the dialog is only dismissed and the flag cleared.
                if (selector != null) {
                    selector.activity.presenter.onBackPressed();
                }
                break;
        }
    }
}
