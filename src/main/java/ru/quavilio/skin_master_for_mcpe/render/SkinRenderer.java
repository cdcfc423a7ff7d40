// Stands in for the app's 3D skin renderer (an OpenGL renderer, which is not rebuilt here): it keeps only
// the capture request and the captured frame that the app sets and reads; SkinRenderSurfaceView fills them.
package ru.quavilio.skin_master_for_mcpe.render;

import android.graphics.Bitmap;

public class SkinRenderer {
    public volatile boolean captureRequested;
    public volatile Bitmap capturedImage;
}
