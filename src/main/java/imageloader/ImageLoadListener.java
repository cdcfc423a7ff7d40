/*
 * Receives image load progress: started, failed, or the decoded bitmap.
 */
package imageloader;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onLoadFailed();
    void onBitmapLoaded(Bitmap bitmap);
    void onLoadStarted();
}
