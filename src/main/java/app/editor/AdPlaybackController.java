/*
 * Receives a fling's two motion events and its horizontal and vertical velocities.
 */
package app.editor;

import android.view.MotionEvent;

/** ImageViewTouch's fling listener. */
public interface AdPlaybackController {
    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
