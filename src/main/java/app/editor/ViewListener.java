package app.editor;

/** ImageViewTouch's double-tap listener. */
public interface ViewListener {
    void onDoubleTap();
}
