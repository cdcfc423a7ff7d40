/*
 * Runs the Google Mobile Ads side of MainActivity: it starts the SDK once, then loads an adaptive
 * banner, an interstitial and a rewarded ad, and keeps each loaded ad until it is shown. A load
 * asked for before the SDK reports ready only sets a pending flag, and AdsInitListener replays
 * those loads when MobileAds finishes. The listener classes write back into this manager's fields:
 * they clear the loading flags, store or drop the ad, and post follow-up tasks on the base class's
 * handler. Several properties give the base class's state (loading, adLoaded, rewardEarned,
 * cleanupTask, destroyTask, adConfig) a second name, so one flag is read under two names.
 */
package app.ads

import android.app.ActivityManager
import android.os.Build
import android.webkit.WebView
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity

import app.callback.AdsCallback
import utils.BitmapUtils
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdManager(
    activity: MainActivity,
    callback: AdsCallback?
) : AdManagerBase(activity, callback) {

    /**
     * UMP consent state for the activity; prepare checks canRequestAds on it before starting the
     * SDK.
     */
    @JvmField
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    /**
     * The current banner, or null. loadBanner destroys the old one before building a new one, so
     * at most one is held.
     */
    @JvmField
    var bannerView: AdView? = null
    /**
     * Non-null means an interstitial is loaded and ready for showInterstitial. It is cleared when
     * the ad ends or a load fails.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var rewardedAd: RewardedAd? = null

    /**
     * The listeners are built once and reused for every load; each keeps this manager so it can
     * write the results back.
     */
    val bannerListener = BannerAdListener(this)
    val interstitialListener = InterstitialLoadCallback(this)
    val rewardedListener = RewardedLoadListener(this)

    override fun initialize() {
        // getAndSet lets only the first call through. Later calls from prepare or runAction return
        // until the failure path resets the flag.
        if (initStarted.getAndSet(true)) return
        val context = activityRef.get()
        // setDataDirectorySuffix needs API 28+. Only a process whose name differs from the package
        // gets its own WebView directory, e.g. process pkg:remote uses suffix pkg:remote.webview.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = getProcessName()
                if (context.packageName != processName) {
                    WebView.setDataDirectorySuffix("${processName}.webview")
                }
            } catch (e: Exception) {
                // ошибки при установке суффикса игнорируются
            }
        }
        val activity2 = activityRef.get() ?: return
        try {
            // Initialization finishes asynchronously; AdsInitListener then sets sdkReady and
            // replays the pending loads.
            MobileAds.initialize(activity2, AdsInitListener(this))
        } catch (e: Exception) {
            sdkReady = false
            BitmapUtils.log("AdmobAds MobileAds not initialized | error: ${e.message}")
            // The flag is reset before the 3 s retry is posted, so the next initialize call can
            // pass the getAndSet guard.
            initStarted.set(false)
            handler.postDelayed(initRetry, 3_000L)
        }
    }

    /**
     * Releases the banner and drops the reference; loadBanner calls it before building a
     * replacement.
     */
    fun destroyBannerView() {
        bannerView?.destroy()
        bannerView?.removeAllViews()
        bannerView = null
    }

    /**
     * Finds this process's name by matching its pid against the running processes; returns null
     * when the activity is gone or no entry matches.
     */
    fun getProcessName(): String? {
        val activity = activityRef.get() ?: return null
        val pid = android.os.Process.myPid()
        val activityManager =
            activity.getSystemService("activity") as ActivityManager
        return activityManager.runningAppProcesses
            .find { it.pid == pid }?.processName
    }

    fun loadBanner() {
        // The checks run in order: ads switched off, then SDK not ready (the banner is queued as
        // pending), then already requested. bannerRequested stays true until BannerAdListener sees
        // a failure.
        if (BitmapUtils.isAdsDisabled()) return
        if (!sdkReady) { bannerPending = true; return }
        if (bannerRequested) return

        destroyBannerView()
        val activity = activityRef.get() ?: return
        if (BitmapUtils.isAdsDisabled()) { bannerView = null; return }

        val activity2 = activityRef.get()
        // The adaptive size needs the width in dp, e.g. 1080 px at density 2.75 gives 392 dp after
        // truncation. On API 30+ the window bounds are used instead of displayMetrics.
        val adSize = if (activity2 == null) null else {
            val dm = activity2.resources.displayMetrics
            val widthPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                activity2.windowManager.currentWindowMetrics.bounds.width()
            else dm.widthPixels
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity2, (widthPx / dm.density).toInt()
            )
        }

        val adView: AdView? = adSize?.let {
            AdView(activity).apply {
                setAdSize(it)
                setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
                adListener = bannerListener
                // Stops the ad's child views from taking focus.
                descendantFocusability = android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS
                layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = 17
                }
            }
        }
        // bannerView is set before loadAd, so BannerAdListener.onAdLoaded can find the banner it
        // must place.
        bannerView = adView
        adView ?: return
        adView.loadAd(buildAdRequest())
        bannerRequested = true
    }

    fun loadInterstitial() {
        val activity = activityRef.get() ?: return
        if (BitmapUtils.isAdsDisabled()) return
        // A load already running or an ad already held means no second request;
        // InterstitialLoadCallback clears interstitialLoading on both outcomes.
        if (!sdkReady) { interstitialPending = true; return }
        if (interstitialLoading || interstitialAd != null) return
        interstitialLoading = true
        InterstitialAd.load(
            activity,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            buildAdRequest(),
            interstitialListener
        )
    }

    fun loadRewarded() {
        val activity = activityRef.get() ?: return
        if (!sdkReady) { rewardedPending = true; return }
        if (rewardedLoading || rewardedAd != null) return
        rewardedLoading = true
        // Cleared for every new rewarded ad; FullScreenAdCallback runs the stored reward action
        // only if this flag is true when the ad ends.
        rewardedGranted = false
        RewardedAd.load(
            activity,
            "YOUR_REWARDED_AD_UNIT_ID",
            buildAdRequest(),
            rewardedListener
        )
    }

    fun showInterstitial() {
        val activity = activityRef.get() ?: return
        // Without a loaded ad this does nothing. The ad stays in interstitialAd until
        // FullScreenAdCallback clears it.
        val ad = interstitialAd ?: return
        if (BitmapUtils.isAdsDisabled()) return
        ad.show(activity)
    }

    // The SDK's state and the loads waiting for it
    var sdkReady = false
    /**
     * Each pending flag records a load asked for before sdkReady; AdsInitListener clears it and
     * runs the load.
     */
    var bannerPending = false
    var interstitialPending = false
    var interstitialLoading = false
    var rewardedPending = false
    var rewardedLoading = false

    // The base's state under the names used here
    val initStarted get() = loading
    var bannerRequested: Boolean
        get() = adLoaded
        set(value) { adLoaded = value }
    var rewardedGranted: Boolean
        get() = rewardEarned
        set(value) { rewardEarned = value }
    val initRetry get() = cleanupTask
    val rewardedRetry get() = destroyTask
    val callback: AdsCallback? get() = adConfig

    @JvmField
    val activityReference: java.lang.ref.WeakReference<MainActivity> = activityRef

    /**
     * The base class's action hook just starts the SDK.
     */
    override fun runAction() = initialize()

    // The loads under the names the activity calls at its start
    /** The interstitial's first load. */
    fun load() = loadInterstitial()

    /** Starts the SDK once consent allows ads. */
    fun prepare() {
        if (consentInformation.canRequestAds()) initialize()
    }

    fun loadAds() = loadBanner()

    /** The rewarded ad's load (not gated by the ads switch). */
    fun refresh() = loadRewarded()

    /** Drops the loaded interstitial and its callback. */
    fun release() {
        // The callback is detached first, so the dropped ad no longer reports back to this
        // manager.
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
    }

    companion object {
        /**
         * Each load gets a new default request.
         */
        @JvmStatic
        fun buildAdRequest(): AdRequest = AdRequest.Builder().build()
    }
}

/** MobileAds is ready: the banner, interstitial and rewarded loads asked for before now start. */
class AdsInitListener(val manager: AdManager) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // sdkReady must be set first, because each load called below would otherwise mark itself
        // pending again and return.
        manager.sdkReady = true
        if (manager.bannerPending) {
            manager.bannerPending = false
            manager.loadBanner()
        }
        if (manager.interstitialPending) {
            manager.interstitialPending = false
            manager.loadInterstitial()
        }
        if (manager.rewardedPending) {
            manager.rewardedPending = false
            manager.loadRewarded()
        }
    }
}

/**
 * The banner's events: a loaded banner goes into the activity's banner container; a failed one
 * may be asked for again, after 10 s when the network was down.
 */
class BannerAdListener(val manager: AdManager) : AdListener() {
    override fun onAdLoaded() {
        val banner = manager.bannerView ?: return
        val activity = manager.activityRef.get() ?: return
        // A finishing activity gets no banner, and a banner that already has a parent is not added
        // a second time.
        if (activity.isFinishing || banner.parent != null) return
        activity.addBanner(banner)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        BitmapUtils.log("AdmobAds Banner failed to load, error - ${error.message}")
        // Resetting the flag lets the next loadBanner request again. The failed banner is also
        // taken out of its container.
        manager.bannerRequested = false
        (manager.bannerView?.parent as ViewGroup?)?.removeView(manager.bannerView)
        if (error.code == 2) {
            manager.handler.postDelayed(manager.loadTask, 10_000L)
        }
    }
}

/**
 * The interstitial's load: the ad is kept, and shown at once when an action already waits for it
 * (AdsController.showAdThen's loading view is up).
 */
class InterstitialLoadCallback(val manager: AdManager) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        manager.interstitialLoading = false
        manager.interstitialAd = ad
        // Kind 0 routes the ad's end to the interstitial branch of FullScreenAdCallback.
        ad.fullScreenContentCallback = FullScreenAdCallback(manager, 0)
        val controller = manager.callback?.owner as AdsController? ?: return
        if (controller.pendingAction != null) {
            // The same timeoutTask is run when the ad ends, so its 5 s post is cancelled here to
            // keep it from firing while the ad is on screen.
            controller.handler.removeCallbacks(controller.timeoutTask)
            manager.showInterstitial()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.interstitialLoading = false
        // Unlike the banner and rewarded paths, a failed interstitial posts no retry.
        manager.interstitialAd = null
        BitmapUtils.log("AdmobAds Interstitial failed to load, error - ${error.message}")
    }
}

/**
 * A full-screen ad's end: kind 0 the interstitial (the loading view goes and the action that
 * waited for the ad runs), kind 1 the rewarded ad (an earned reward is handed out). Either way
 * the next ad of its kind is loaded.
 */
class FullScreenAdCallback(val manager: AdManager, val kind: Int) : FullScreenContentCallback() {
    private val controller: AdsController?
        get() = manager.callback?.owner as AdsController?

    override fun onAdShowedFullScreenContent() {
        if (kind == 0) {
            controller?.interstitialShowed = true
        }
    }

    override fun onAdDismissedFullScreenContent() = finish()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = finish()

    private fun finish() {
        // The controller is read once, so both branches use the same owner.
        val controller = controller
        when (kind) {
            0 -> {
                manager.interstitialAd = null
                if (controller != null) {
                    // The delayed post is removed and the task is run at once, so the waiting
                    // action runs exactly one time.
                    controller.handler.removeCallbacks(controller.timeoutTask)
                    controller.timeoutTask.run()
                }
                manager.handler.post(manager.showTask)
            }
            else -> {
                manager.rewardedAd = null
                // The reward action is taken and cleared even when no reward was earned. It runs
                // only if rewardedGranted is true, and that flag is reset first.
                val reward = controller?.consentForm
                controller?.consentForm = null
                if (manager.rewardedGranted) {
                    manager.rewardedGranted = false
                    reward?.run()
                }
                manager.handler.post(manager.rewardedRetry)
            }
        }
    }
}
