/*
 * Observer that shows each bitmap it is notified of in the editor's image view.
 */
package app.editor;

import android.graphics.Bitmap;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class EditorBitmapObserver implements Tagged, androidx.lifecycle.Observer<Bitmap> {

	public final ImageEditor editor;

	public EditorBitmapObserver(ImageEditor imageEditor) {
		editor = imageEditor;
	}

	@Override
	public void onChanged(Bitmap o) {
		editor.imageView.setImageBitmap((Bitmap) o);
	}
}
