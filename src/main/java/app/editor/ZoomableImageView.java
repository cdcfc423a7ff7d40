/*
 * Displays a drawable through two matrices: a base matrix that fits and centres it in the view,
 * rebuilt at layout when the size, the display type or the drawable changes, and a zoom matrix
 * applied after it that zoomTo and scrollBy change. Both are combined into displayMatrix and set
 * as the image matrix after each change, with keepInView first pulling the zoomed picture back
 * over the view. getScale reads the zoom matrix alone, so 1 means the fitted picture.
 */
package app.editor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The base of ImageViewTouch: shows its drawable through a base matrix, which fits it into the view
 * as displayType asks, followed by a zoom matrix that the user's gestures change.
 */
public class ZoomableImageView extends ImageView {

    public Matrix baseMatrix;
    public Matrix zoomMatrix;
    public Matrix displayMatrix;
    public RectF bitmapRect;
    /**
     * Scratch array for getMatrixScale, reused so no array is made per call.
     */
    public final float[] matrixValues = new float[9];
    /**
     * -1 means not set; getMaxScale and getMinScale then report 1.
     */
    public float maxScale = -1.0F;
    public float minScale = -1.0F;
    /**
     * Size from the last layout; 0 until the first one, and base matrix work waits for both to be
     * above 0.
     */
    public int viewWidth;
    public int viewHeight;
    public DisplayType displayType = DisplayType.FIT_IF_BIGGER;
    public boolean userScaled;
    public boolean displayTypeChanged;
    public boolean drawableChanged;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /** Sets the view up; ImageViewTouch adds its gesture detectors here. */
    protected void init(Context context, AttributeSet attrs, int defStyle) {
        baseMatrix = new Matrix();
        zoomMatrix = new Matrix();
        displayMatrix = new Matrix();
        bitmapRect = new RectF();
        setScaleType(ScaleType.MATRIX);
    }

    /** The drawable goes in with the zoom reset; the base matrix follows at the next layout. */
    public void applyDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before init has made the matrices, only the drawable is set.
        if (zoomMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        userScaled = false;
        drawableChanged = true;
        onDrawableChanged(drawable);
        if (viewWidth > 0 && viewHeight > 0) {
            updateBaseMatrix();
        }
        requestLayout();
    }

    public void onDrawableChanged(Drawable drawable) {
        maxScale = -1.0F;
        minScale = -1.0F;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        boolean resized = width != viewWidth || height != viewHeight;
        viewWidth = width;
        viewHeight = height;
        if (resized || displayTypeChanged || drawableChanged) {
            updateBaseMatrix();
        }
    }

    private void updateBaseMatrix() {
        displayTypeChanged = false;
        drawableChanged = false;
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        // Example: a 2000x1000 drawable in a 1000x1000 view under FIT_IF_BIGGER gets scale 0.5 and
        // moves down 250, filling rows 250 to 750; a 200x100 one keeps scale 1 and sits at (400,
        // 450). Without a drawable or a size, the base stays identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            float scale = 1.0F;
            if (displayType != DisplayType.NONE && width > 0 && height > 0) {
                scale = Math.min(viewWidth / width, viewHeight / height);
                if (displayType == DisplayType.FIT_IF_BIGGER) {
                    scale = Math.min(1.0F, scale);
                }
            }
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((viewWidth - width * scale) / 2.0F, (viewHeight - height * scale) / 2.0F);
        }
        maxScale = -1.0F;
        minScale = -1.0F;
        // A zoom the user has made survives relayout; otherwise the picture returns to the fitted
        // view.
        if (!userScaled) {
            zoomMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    public Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(zoomMatrix);
        return displayMatrix;
    }

    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        bitmapRect.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(bitmapRect);
        return bitmapRect;
    }

    public float getMatrixScale(Matrix matrix) {
        matrix.getValues(matrixValues);
        // The X scale entry equals the scale only while the matrix holds no rotation or skew.
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getScale() {
        return getMatrixScale(zoomMatrix);
    }

    public float getMaxScale() {
        return maxScale == -1.0F ? 1.0F : maxScale;
    }

    public float getMinScale() {
        return minScale == -1.0F ? 1.0F : minScale;
    }

    public PointF getCenter() {
        return new PointF(viewWidth / 2.0F, viewHeight / 2.0F);
    }

    /** Zooms to scale around (centerX, centerY), animated over durationMs when it is above 0. */
    public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float target = Math.max(getMinScale(), Math.min(getMaxScale(), scale));
        if (durationMs <= 0.0F) {
            zoomTo(target, centerX, centerY);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target);
        animator.setDuration((long) durationMs);
        // Each frame passes an absolute scale and the other zoomTo divides by the current one, so
        // going from 1 to 2 via 1.5 applies factors 1.5 then 1.33.
        animator.addUpdateListener(a -> zoomTo((Float) a.getAnimatedValue(), centerX, centerY));
        animator.start();
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        // Not clamped here; the animated zoomTo and the pinch listener clamp before calling.
        float factor = scale / getScale();
        zoomMatrix.postScale(factor, factor, centerX, centerY);
        keepInView();
        setImageMatrix(getImageViewMatrix());
    }

    /** Moves the zoomed image by (dx, dy), kept inside the view. */
    public void scrollBy(float dx, float dy) {
        zoomMatrix.postTranslate(dx, dy);
        keepInView();
        setImageMatrix(getImageViewMatrix());
    }

    // A side smaller than the view is centred on it; a bigger one is kept from leaving a gap.
    private void keepInView() {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return;
        }
        float dx = 0.0F;
        float dy = 0.0F;
        // Example in a 1000-wide view: a picture spanning 100 to 1600 is shifted by -100 to close
        // the left gap; an 800-wide one starting at 50 moves 50 to sit centred from 100 to 900.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2.0F - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2.0F - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        // The shift goes into the zoom matrix so it persists through later gestures.
        zoomMatrix.postTranslate(dx, dy);
    }
}
