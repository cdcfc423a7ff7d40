package app.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageViewTouch;

/**
 * ImageViewTouch's gesture listener: a double tap zooms in by doubleTapScale (back to the minimum
 * past the maximum), a scroll or fling moves a zoomed image.
 */
public class AnimationEndListener extends GestureDetector.SimpleOnGestureListener {
    public final ImageViewTouch view;

    public AnimationEndListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!view.doubleTapEnabled) {
            return false;
        }
        view.userScaled = true;
        float scale = view.getScale() + view.doubleTapScale;
        if (scale > view.getMaxScale()) {
            scale = view.getMinScale();
        }
        view.zoomTo(scale, e.getX(), e.getY(), 200.0F);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!view.scrollEnabled || e2.getPointerCount() > 1 || view.getScale() <= 1.0F) {
            return false;
        }
        view.userScaled = true;
        view.scrollBy(-distanceX, -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!view.scrollEnabled || e2.getPointerCount() > 1 || view.getScale() <= 1.0F) {
            return false;
        }
        // A fling carries on for a tenth of a second at its velocity.
        view.scrollBy(velocityX / 10.0F, velocityY / 10.0F);
        return true;
    }
}
