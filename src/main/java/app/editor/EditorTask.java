/*
 * Deferred editor step, chosen by mode and posted to run later. Modes 0 and 1 make the
 * text-sticker or paint layer visible before switching the editor to mode 3 or 2. Mode 2 returns
 * to mode 0, and modes 3 and 4 both hide the keyboard. Any other value switches to mode 1.
 */
package app.editor;

import android.app.Activity;
import android.view.View;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

import app.utils.AppUtilsKt;

public final class EditorTask implements Runnable {

    public final int mode;
    public final ImageEditor editor;

    public EditorTask(ImageEditor editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The layer is made visible before setMode so it is already showing when the mode
                // changes.
                editor.textStickerView.setVisibility(View.VISIBLE);
                editor.setMode(3);
                break;
            case 1:
                editor.paintView.setVisibility(View.VISIBLE);
                editor.setMode(2);
                break;
            case 2:
                int i = ImageEditor.DEFAULT_MODE;
                editor.setMode(0);
                break;
            case 3:
                int j = ImageEditor.DEFAULT_MODE;
                // The cast requires the editor's context to be an Activity; the keyboard is left
                // alone once the activity is finishing.
                if (!((Activity) editor.getContext()).isFinishing()) {
                    AppUtilsKt.hideKeyboard(editor.textStickerView);
                }
                break;
            case 4:
                int k = ImageEditor.DEFAULT_MODE;
                if (!((Activity) editor.getContext()).isFinishing()) {
                    AppUtilsKt.hideKeyboard(editor.textStickerView);
                }
                break;
            default:
                int l = ImageEditor.DEFAULT_MODE;
                editor.setMode(1);
                break;
        }
    }
}
