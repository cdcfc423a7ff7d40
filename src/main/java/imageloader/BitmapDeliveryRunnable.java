/*
 * Runs on the main handler after a successful decode and hands the bitmap to the listener of a
 * ColorPanelState; ImageLoadRunnable builds and posts it.
 */
package imageloader;

import android.graphics.Bitmap;

public final class BitmapDeliveryRunnable implements Runnable {
    public final int type;
    public final ColorPanelState target;
    public final Bitmap bitmap;

    public BitmapDeliveryRunnable(ColorPanelState target, Bitmap bitmap, int type) {
        this.type = type;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int i = type;
        Bitmap bitmap = this.bitmap;
        // Both branches act the same way. Type 0 comes from an asset decode and type 1 from a
        // resource decode, and a null listener drops the bitmap without a callback.
        switch (i) {
            case 0:
                ImageLoadListener light2 = target.listener;
                if (light2 != null) {
                    light2.onBitmapLoaded(bitmap);
                    return;
                }
                return;
            default:
                ImageLoadListener light3 = target.listener;
                if (light3 != null) {
                    light3.onBitmapLoaded(bitmap);
                    return;
                }
                return;
        }
    }
}
