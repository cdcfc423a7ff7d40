/*
 * Runs one step of an image load, chosen by type. Types 0 and 1 do the decoding work: they post a
 * started step to the main handler, read the weakly held context, and decode a bitmap from assets
 * (0) or resources (1). They then post either a failure step or a BitmapDeliveryRunnable. Types 2
 * to 7 are those posted steps: each calls the listener's onLoadStarted or onLoadFailed on the
 * handler's thread, and does nothing if no listener is set. Every step goes through the same
 * handler, so listener calls run in the order they were posted.
 */
package imageloader;

import common.AppComponents;

import utils.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.Reference;

public final class ImageLoadRunnable implements Runnable {
    /**
     * Step selector: 0 is an asset load, 1 a resource load, 2 and 5 report started, and 3, 4, 6
     * and 7 report failure.
     */
    public final int type;
    public final ColorPanelState target;

    public ImageLoadRunnable(ColorPanelState target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = type;
        ColorPanelState colorPanelState = target;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException here if the target is null, before
                // anything is posted.
                colorPanelState.getClass();
                ImageLoadRunnable runnable = new ImageLoadRunnable(colorPanelState, 2);
                AppComponents params = colorPanelState.registry;
                // The started step is posted before decoding begins, so the listener hears about
                // the start before any result.
                params.mainHandler.post(runnable);
                Reference contextRef = colorPanelState.contextRef;
                Context tmp2 = (Context) contextRef.get();
                // The context has been collected, so step 3 reports failure and no decode is
                // attempted.
                if (tmp2 == null) {
                    runnable = new ImageLoadRunnable(colorPanelState, 3);
                    params.mainHandler.post(runnable);
                    return;
                }
                // Decoding runs on whichever thread runs this step; only the listener calls move
                // to the main handler.
                Bitmap bitmap =
                        BitmapUtils.decodeSampledAsset(
                                tmp2.getAssets(),
                                colorPanelState.path,
                                colorPanelState.targetHeight,
                                colorPanelState.scale);
                // A null or already recycled bitmap counts as a failure (step 4), so the listener
                // is never handed an unusable bitmap.
                if (bitmap == null || bitmap.isRecycled()) {
                    runnable = new ImageLoadRunnable(colorPanelState, 4);
                    params.mainHandler.post(runnable);
                    return;
                }
                // Delivery type 0 marks an asset result; when run, it calls onBitmapLoaded with
                // this bitmap.
                BitmapDeliveryRunnable delivery =
                        new BitmapDeliveryRunnable(colorPanelState, bitmap, 0);
                params.mainHandler.post(delivery);
                return;
            // Follows the same sequence as type 0, but decodes from app resources with width,
            // height and scale, and uses steps 5, 6 and 7.
            case 1:
                ImageLoadRunnable runnable2 = new ImageLoadRunnable(colorPanelState, 5);
                AppComponents params2 = colorPanelState.registry;
                params2.mainHandler.post(runnable2);
                Reference contextRef2 = colorPanelState.contextRef;
                Context context = (Context) contextRef2.get();
                if (context == null) {
                    runnable2 = new ImageLoadRunnable(colorPanelState, 6);
                    params2.mainHandler.post(runnable2);
                    return;
                }
                Bitmap bitmap2 =
                        BitmapUtils.decodeSampledBitmap(
                                context.getResources(),
                                colorPanelState.targetWidth,
                                colorPanelState.targetHeight,
                                colorPanelState.scale);
                if (bitmap2 == null || bitmap2.isRecycled()) {
                    runnable2 = new ImageLoadRunnable(colorPanelState, 7);
                    params2.mainHandler.post(runnable2);
                    return;
                }
                BitmapDeliveryRunnable delivery2 =
                        new BitmapDeliveryRunnable(colorPanelState, bitmap2, 1);
                params2.mainHandler.post(delivery2);
                return;
            case 2:
                ImageLoadListener listener = colorPanelState.listener;
                if (listener != null) {
                    listener.onLoadStarted();
                    return;
                }
                return;
            case 3:
                ImageLoadListener light4 = colorPanelState.listener;
                if (light4 != null) {
                    light4.onLoadFailed();
                    return;
                }
                return;
            case 4:
                ImageLoadListener listener2 = colorPanelState.listener;
                if (listener2 != null) {
                    listener2.onLoadFailed();
                    return;
                }
                return;
            case 5:
                ImageLoadListener listener3 = colorPanelState.listener;
                if (listener3 != null) {
                    listener3.onLoadStarted();
                    return;
                }
                return;
            case 6:
                ImageLoadListener light2 = colorPanelState.listener;
                if (light2 != null) {
                    light2.onLoadFailed();
                    return;
                }
                return;
            // Type 7, and any other unlisted value, lands here and reports failure.
            default:
                ImageLoadListener failListener = colorPanelState.listener;
                if (failListener != null) {
                    failListener.onLoadFailed();
                    return;
                }
                return;
        }
    }
}
