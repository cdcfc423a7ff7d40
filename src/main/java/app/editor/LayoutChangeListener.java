package app.editor;

/** Told when ImageViewTouch is laid out with new bounds. */
public interface LayoutChangeListener {
    void onLayoutChanged(boolean changed, int left, int top, int right, int bottom);
}
