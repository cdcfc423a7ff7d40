/*
 * Runs on the UI thread for a BackPressHandler task. Mode 0 shows progress and locks the editor
 * UI, and mode 1 dismisses it and unlocks. Modes 2 and 3 show the same max-size toast. Any other
 * value marks the editor modified and opens the task's image.
 */
package app.editor;

import android.widget.Toast;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class ImageEditorActionRunnable implements Runnable {

    public final int mode;
    public final BackPressHandler task;

    public ImageEditorActionRunnable(BackPressHandler task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                task.progressDialog.show();
                ImageEditor.lockUi(task.editor);
                break;
            case 1:
                task.progressDialog.dismiss(3);
                ImageEditor.unlockUi(task.editor);
                break;
            case 2:
                Toast.makeText(task.editor.getContext().getApplicationContext(),
                        R.string.image_editor_max_size, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(task.editor.getContext().getApplicationContext(),
                        R.string.image_editor_max_size, Toast.LENGTH_LONG).show();
                break;
            default:
                ImageEditor imageEditor = task.editor;
                // modified is set before openImage, so the opened image already counts as an
                // unsaved change.
                imageEditor.modified = true;
                imageEditor.openImage(task.image);
                break;
        }
    }
}
