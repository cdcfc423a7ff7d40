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

class AdManager(
    activity: MainActivity,
    callback: AdsCallback?
) : AdManagerBase(activity, callback) {

    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    var bannerView: AdView? = null
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null

    val bannerListener = BannerAdListener(this)
    val interstitialListener = InterstitialLoadCallback(this)
    val rewardedListener = RewardedLoadListener(this)

    override fun initialize() {
        if (initStarted.getAndSet(true)) return
        val context = activityRef.get()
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
            MobileAds.initialize(activity2, AdsInitListener(this))
        } catch (e: Exception) {
            sdkReady = false
            BitmapUtils.log("AdmobAds MobileAds not initialized | error: ${e.message}")
            handler.postDelayed(initRetry, 3_000L)
        }
    }

    fun destroyBannerView() {
        bannerView?.destroy()
        bannerView?.removeAllViews()
        bannerView = null
    }

    fun getProcessName(): String? {
        val activity = activityRef.get() ?: return null
        val pid = android.os.Process.myPid()
        val activityManager =
            activity.getSystemService("activity") as ActivityManager
        return activityManager.runningAppProcesses
            .find { it.pid == pid }?.processName
    }

    fun loadBanner() {
        if (BitmapUtils.isAdsDisabled()) return
        if (!sdkReady) { bannerPending = true; return }
        if (bannerRequested) return

        destroyBannerView()
        val activity = activityRef.get() ?: return
        if (BitmapUtils.isAdsDisabled()) { bannerView = null; return }

        val activity2 = activityRef.get()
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
                descendantFocusability = android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS
                layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = 17
                }
            }
        }
        bannerView = adView
        adView ?: return
        adView.loadAd(buildAdRequest())
        bannerRequested = true
    }

    fun loadInterstitial() {
        val activity = activityRef.get() ?: return
        if (BitmapUtils.isAdsDisabled()) return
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
        val ad = interstitialAd ?: return
        if (BitmapUtils.isAdsDisabled()) return
        ad.show(activity)
    }

    companion object {
        fun buildAdRequest(): AdRequest = AdRequest.Builder().build()
    }
}
