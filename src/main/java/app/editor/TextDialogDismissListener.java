/*
 * When the text dialog closes, clears the input's focus and posts EditorTask mode 3 to the editor
 * 100 ms later, which hides the keyboard unless the activity is finishing.
 */
package app.editor;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

import app.binding.AppComponents;

public final class TextDialogDismissListener implements DialogInterface.OnDismissListener {
    public final ImageEditor editor;
    public final AppComponents inputHolder;

    public TextDialogDismissListener(ImageEditor editor, AppComponents inputHolder) {
        this.editor = editor;
        this.inputHolder = inputHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int i = ImageEditor.DEFAULT_MODE;
        ImageEditor imageEditor = editor;
        AppCompatEditText input = ((AppCompatEditText) inputHolder.input);
        // Focus is cleared before the keyboard-hiding task is scheduled.
        input.clearFocus();
        imageEditor.postDelayed(new EditorTask(imageEditor, 3), 100);
    }
}
