package app.stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One sticker on the image editor's overlay (BankTouchView): its centre (offsetX, offsetY), scale
 * and rotation in degrees. draw lays out bounds (the unrotated frame on screen) and, while the
 * item is focused, the two handles: the delete icon at the frame's top-left corner and the
 * scale-and-rotate icon at its bottom-right, in screen coordinates (deleteRect, rotateRect).
 */
public class StickerItem {
    public final Bitmap bitmap;
    public final Rect bounds = new Rect();
    public final RectF deleteRect = new RectF();
    public final RectF rotateRect = new RectF();
    public int offsetX;
    public int offsetY;
    public float scale = 1.0F;
    public float rotation;
    public boolean focused = true;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** An image sticker, centred in the area (left, top, width, height) and fitted into half of it. */
    public StickerItem(Bitmap bitmap, int left, int top, int width, int height) {
        this.bitmap = bitmap;
        offsetX = left + width / 2;
        offsetY = top + height / 2;
        if (bitmap != null && width > 0 && height > 0) {
            float fit = Math.min(width / 2.0F / bitmap.getWidth(), height / 2.0F / bitmap.getHeight());
            scale = Math.min(1.0F, fit);
        }
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(3.0F);
    }

    public int getContentWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public int getContentHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    public void drawContent(Canvas canvas, Rect frame) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, frame, null);
        }
    }

    public void draw(Canvas canvas, Context context, Bitmap startIcon, Bitmap endIcon) {
        int halfWidth = Math.round(getContentWidth() * scale / 2.0F);
        int halfHeight = Math.round(getContentHeight() * scale / 2.0F);
        bounds.set(offsetX - halfWidth, offsetY - halfHeight, offsetX + halfWidth, offsetY + halfHeight);
        canvas.save();
        canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
        drawContent(canvas, bounds);
        if (focused) {
            canvas.drawRect(bounds, framePaint);
        }
        canvas.restore();
        if (!focused) {
            deleteRect.setEmpty();
            rotateRect.setEmpty();
            return;
        }
        // The corners turn with the item; the icons stay upright on them.
        float[] corners = {bounds.left, bounds.top, bounds.right, bounds.bottom};
        Matrix turn = new Matrix();
        turn.setRotate(rotation, bounds.centerX(), bounds.centerY());
        turn.mapPoints(corners);
        placeIcon(canvas, startIcon, corners[0], corners[1], deleteRect);
        placeIcon(canvas, endIcon, corners[2], corners[3], rotateRect);
    }

    private static void placeIcon(Canvas canvas, Bitmap icon, float x, float y, RectF rect) {
        float half = icon.getWidth() / 2.0F;
        rect.set(x - half, y - half, x + half, y + half);
        canvas.drawBitmap(icon, null, rect, null);
    }
}
