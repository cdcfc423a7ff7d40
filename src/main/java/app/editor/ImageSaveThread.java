/*
 * Background thread whose job depends on mode. Mode 0 loads the editor's image file into the view
 * model; any other mode writes the view model's bitmap to a PNG in app storage. It never touches
 * views directly: each UI step is posted through ImageEditor.runOnUi, as EditorCallbackRunnable
 * for loading, GalleryRunnable for saving, or WalkDirection for load errors. The progress dialog
 * all these runnables use is created in the constructor, and its label is the save text only for
 * mode 1.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

import app.bitmaps.MainBinding;
import app.files.ParcelReader;
import utils.BitmapUtils;
import app.progress.SkinSaveListener;
import app.ui.task.WalkDirection;

public final class ImageSaveThread extends Thread {

	public final int mode;
	public final ImageEditor editor;
	/**
	 * Built on the constructing thread, so it exists before any posted runnable shows or dismisses
	 * it.
	 */
	public final SkinSaveListener progressDialog;

	public ImageSaveThread(ImageEditor imageEditor, int mode) {
		this.mode = mode;
		editor = imageEditor;
		switch (mode) {
			case 1:
				progressDialog = SkinSaveListener.make(editor,
						editor.getContext().getString(R.string.save_loading));
				break;
			default:
				progressDialog = SkinSaveListener.make(editor,
						editor.getContext().getString(R.string.loading));
				break;
		}
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0:
				ImageEditor.runOnUi(editor, new EditorCallbackRunnable(this, 0));
				File imageFile = ParcelReader.getImageFile(editor.getContext(),
						editor.imageName);
				if (imageFile != null && imageFile.exists()) {
					// The decode is capped at half the screen size; a 1080x1920 screen gives a
					// 540x960 limit.
					int maxWidth = BitmapUtils.getScreenWidth() / 2;
					int maxHeight = BitmapUtils.getScreenHeight() / 2;
					Bitmap bmp = MainBinding.decodeSampledBitmap(editor.getContext(),
							Uri.fromFile(imageFile), maxWidth, maxHeight);
					if (bmp == null) {
						ImageEditor.runOnUi(editor, new WalkDirection(this, R.string.image_editor_load_failed, 2));
					} else {
						// Only results 0 and 2 post a follow-up from here.
						int result = editor.viewModel.setBitmap(bmp);
						if (result == 2) {
							ImageEditor.runOnUi(editor, new WalkDirection(this, R.string.image_editor_max_size, 2));
						} else if (result == 0) {
							ImageEditor.runOnUi(editor, new EditorCallbackRunnable(this, 1));
						}
					}
				} else {
					ImageEditor.runOnUi(editor, new WalkDirection(this, R.string.image_editor_load_failed, 2));
				}
				break;
			default:
				ImageEditor.runOnUi(editor, new GalleryRunnable(this, 0));
				File image;
				ImageEditor imageEditor = editor;
				// A new image gets a file in the "Image editor gallery" directory under the app
				// files dir, named from the current time as day_month_year_hour_minute_second with
				// no extension; a named image reuses its existing file.
				if (imageEditor.imageName == null) {
					Context ctx = imageEditor.getContext();
					if (ctx != null) {
						File baseDir = new File(ctx.getFilesDir(), "Image editor gallery");
						if (baseDir.exists() || baseDir.mkdirs()) {
							String dateString = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
							image = new File(baseDir, dateString);
						} else {
							image = null;
						}
					} else {
						image = null;
					}
				} else {
					image = ParcelReader.getImageFile(imageEditor.getContext(), imageEditor.imageName);
				}
				// Any break out of this block falls through to posting mode 1.
				saving:
				{
					if (image != null) {
						if (imageEditor.imageName == null) {
							// The name is stored before writing, so later saves overwrite the same
							// file.
							imageEditor.imageName = image.getName();
						}
						Bitmap bmp = (Bitmap) imageEditor.viewModel.bitmap.getValue();
						if (bmp != null) {
							try (FileOutputStream out = new FileOutputStream(image)) {
								// PNG is lossless, so the quality value of 100 is ignored.
								bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
							} catch (IOException e) {
								break saving;
							} catch (OutOfMemoryError e) {
								// Out of memory posts the max-size toast and then still falls
								// through to mode 1.
								ImageEditor.runOnUi(imageEditor, new GalleryRunnable(this, 2));
								break saving;
							}
							// Success posts mode 3 and returns, so mode 1 is not posted.
							ImageEditor.runOnUi(imageEditor, new GalleryRunnable(this, 3));
							return;
						}
					}
				}
				ImageEditor.runOnUi(imageEditor, new GalleryRunnable(this, 1));
		}
	}
}
