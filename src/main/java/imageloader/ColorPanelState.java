/*
 * Holds the inputs and callback of one image request: asset path, target sizes, scale, listener,
 * and the shared components whose main handler delivers results.
 */
package imageloader;

import common.AppComponents;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ColorPanelState {
    public final AppComponents registry;
    public final WeakReference contextRef;
    public String path;
    public ImageLoadListener listener;
    public int targetWidth;
    public int targetHeight;

    public int scale;

    public ColorPanelState(Context context, AppComponents params) {
        // The context is held weakly, so a pending load does not keep it alive; once it is
        // cleared, the load reports failure.
        this.contextRef = new WeakReference(context);
        this.registry = params;
    }
}
