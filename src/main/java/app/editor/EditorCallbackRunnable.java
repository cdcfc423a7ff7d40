/*
 * Runs on the UI thread for the load job of ImageSaveThread. Mode 0 shows the task's progress
 * dialog and disables editor controls; any other mode re-enables the controls and dismisses the
 * dialog.
 */
package app.editor;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class EditorCallbackRunnable implements Runnable {

	public final int mode;
	public final ImageSaveThread task;

	public EditorCallbackRunnable(ImageSaveThread task, int mode) {
		this.mode = mode;
		this.task = task;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				task.progressDialog.show();
				int i = ImageEditor.DEFAULT_MODE;
				task.editor.setControlsEnabled(false);
				break;
			default:
				task.getClass();
				int j = ImageEditor.DEFAULT_MODE;
				task.editor.setControlsEnabled(true);
				task.progressDialog.dismiss(3);
				break;
		}
	}
}
