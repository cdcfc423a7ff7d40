/*
 * Turns pinch gestures into zoom steps on ImageViewTouch, marking the zoom as the user's own.
 */
package app.editor;

import android.view.ScaleGestureDetector;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageViewTouch;

/** ImageViewTouch's pinch listener: zooms around the focus point while scaling is enabled. */
public class GalleryListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ImageViewTouch view;

    public GalleryListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!view.scaleEnabled) {
            return false;
        }
        view.userScaled = true;
        float scale = view.getScale() * detector.getScaleFactor();
        // Example: scale 1.5 times factor 1.2 is 1.8, then clamped; with no limits set, both
        // getters give 1, so the scale is pinned to 1.
        scale = Math.max(view.getMinScale(), Math.min(view.getMaxScale(), scale));
        view.zoomTo(scale, detector.getFocusX(), detector.getFocusY());
        return true;
    }
}
