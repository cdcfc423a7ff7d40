/*
 * Canvas over a bitmap whose float clipRect override ignores every clip request and reports a
 * non-empty clip.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class NoClipCanvas extends Canvas {

	@Override
	public final boolean clipRect(float left, float top, float right, float bottom) {
		// Clipping requests are ignored
		return true;
    }

	public NoClipCanvas(Bitmap bitmap) {
		super(bitmap);
	}
}
