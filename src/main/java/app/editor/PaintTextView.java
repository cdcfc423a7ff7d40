/*
 * Text view that draws its text into an offscreen bitmap through a NoClipCanvas, so float clipRect
 * calls made while drawing do not cut the text, then copies that bitmap to the real canvas. The
 * buffer and its canvas are rebuilt whenever the size changes.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class PaintTextView extends AppCompatTextView {

	public NoClipCanvas bufferCanvas;
	public Bitmap drawBuffer;

	public PaintTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// Clears the previous frame, because the buffer is reused between draws.
		bufferCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		super.onDraw(bufferCanvas);
		canvas.drawBitmap(drawBuffer, 0, 0, null);
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
			// Each side is at least 1 because Bitmap.createBitmap rejects a zero width or height.
			drawBuffer = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
			bufferCanvas = new NoClipCanvas(drawBuffer);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
