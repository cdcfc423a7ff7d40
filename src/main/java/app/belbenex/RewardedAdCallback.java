/*
 * Serves two MainController actions: loading a gallery item in the background and showing a
 * rewarded ad. loadGalleryItem detaches any earlier ImageLoader, creates a new one stored on the
 * controller, attaches a GalleryBinding callback and hands an ImageLoadTask to the shared
 * executor. showRewardedAd shows the loaded ad with a DispatchingCallback; if no ad is loaded, it
 * posts AdShowTask action 2 after 200 ms.
 */
package app.belbenex;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.ralnolin.GalleryBinding;
import app.ads.AdManager;
import app.ads.AdsController;
import app.ads.DispatchingCallback;
import contract.ColorPanel;
import common.AppComponents;
import loader.ImageLoader;
import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem;
import tasks.ImageLoadTask;
import app.install.MultiHandler;

public final class RewardedAdCallback implements ColorPanel {
    public final MainController controller;
    /* The presenter, under the name the skin dialog's listeners read (app.ralnolin.ActionClickListener) */
    public final MainController owner;

    public RewardedAdCallback(MainController controller) {
        this.controller = controller;
        this.owner = controller;
    }

    public void loadGalleryItem(final ImageEditorGalleryItem imageEditorGalleryItem) {
        MainController controller = this.controller;
        if (controller.activityRef == null) return;

        ImageLoader imageLoader = controller.imageLoader;
        if (imageLoader != null) {
            ((WeakReference) imageLoader.activityReference).clear();
            imageLoader.callback = null;
        }

        AppComponents appComponents = App.pool;
        MainActivity mainActivity = (MainActivity) controller.activityRef;
        Objects.requireNonNull(mainActivity);

        ImageLoader loader = new ImageLoader(mainActivity, appComponents, 11);
        // The new loader is stored on the controller before it starts, so the next call can detach
        // it in turn.
        controller.imageLoader = loader;
        GalleryBinding callbacks = new GalleryBinding(this, 11);

        // item and callback are set before execute, so the background task sees both when it
        // starts.
        loader.item = imageEditorGalleryItem;
        loader.callback = callbacks;

        Runnable runnable = new ImageLoadTask(loader, 0);
        ExecutorService executor = appComponents.executor;
        executor.execute(runnable);
    }

    public void showRewardedAd() {
        MainController controller = this.controller;
        if (controller.activityRef == null) return;

        AdsController adsController = controller.adsController;
        AdManager adManager = adsController.ads;
        if (adManager.rewardedAd != null) {
            AdShowTask adShowTask = new AdShowTask(this, 1);
            // The AdShowTask is stored on the AdsController before show is called.
            adsController.consentForm = adShowTask;

            Activity activity = (Activity) adManager.activityReference.get();
            // The activity is held weakly and may already have been collected. rewardedAd is read
            // again in case it was cleared in the meantime.
            if (activity != null && adManager.rewardedAd != null) {
                RewardedAd rewardedAd = adManager.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.show(activity, new DispatchingCallback(adManager, 0));
                }
            }
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new AdShowTask(this, 2),
                    200L
            );
        }
    }

    /** loadGalleryItem as the gallery's item listener names it. */
    public void selectGalleryItem(ImageEditorGalleryItem imageEditorGalleryItem) {
        loadGalleryItem(imageEditorGalleryItem);
    }
}
