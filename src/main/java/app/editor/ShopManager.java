package app.editor;

/** ImageViewTouch's single-tap listener. */
public interface ShopManager {
    void onSingleTapConfirmed();
}
