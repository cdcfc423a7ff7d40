package app.ads

import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.ump.ConsentRequestParameters

import ru.quavilio.skin_master_for_mcpe.App
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity

import app.callback.AdsCallback
import app.belbenex.AdShowTask as DialogTask
import app.belbenex.ViewActions
import utils.BitmapUtils

class AdsController(activity: MainActivity, val host: ViewActions) {

    @JvmField
    val ads: AdManager
    var pendingAction: Runnable? = null
    @JvmField
    var consentForm: DialogTask? = null

    val timeoutTask = AdsManager(this, 0) // выполняется через 5 секунд ожидания рекламы в showAdThen
    var blocked = false
    val handler = Handler(Looper.getMainLooper())

    init {
        ads = AdManager(activity, AdsCallback(this, 1))
        ads.callback?.rewardedFailedAction = Runnable { hideRewardButton() }
        val mainActivity = ads.activityRef.get()
        if (mainActivity != null) {
            val consentParams = ConsentRequestParameters.Builder().build()
            // Запрашиваем состояние согласия (GDPR/UMP), затем инициализируем AdMob SDK
            val onSuccess = ConsentUpdateListener(mainActivity, ads, 0)
            val onFailure = ConsentFailureListener(0)
            val consent = ads.consentInformation
            consent.requestConsentInfoUpdate(mainActivity, consentParams, onSuccess, onFailure)
            if (consent.canRequestAds()) ads.initialize()
        }
    }

    fun showAdThen(action: Runnable) {
        if (BitmapUtils.isAdsDisabled()) { action.run(); return }
        val cm = App.instance!!.applicationContext.getSystemService("connectivity") as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.activeNetwork?.let { cm.getNetworkCapabilities(it) }
                ?: run { action.run(); return }
        } else {
            if (cm.activeNetworkInfo?.isConnectedOrConnecting != true) { action.run(); return }
        }
        if (blocked) { action.run(); return }

        pendingAction = action
        val ad = ads
        if (ad.interstitialAd != null) { ad.showInterstitial(); return }

        // Показываем индикатор загрузки пока ждём рекламу
        host.controller.activityRef?.let { ref ->
            if (!(ref as MainActivity).isFinishing) {
                ((ref as MainActivity).binding.loadingScreen.root as ConstraintLayout).visibility = 0

                (ref as MainActivity).setSkinToolsVisible(false)
                (ref as MainActivity).showLoadingMessage(
                    (ref as MainActivity).getString(2131886595)
                )
            }
        }
        handler.postDelayed(timeoutTask, 5_000L)
        ad.loadInterstitial()
    }

    /** A rewarded ad that failed to load takes the reward button down again. */
    private fun hideRewardButton() {
        val ref = host.controller.activityRef as MainActivity? ?: return
        if (!ref.isFinishing) {
            ref.binding.controls.rewardButton.visibility = View.GONE
        }
    }

    /** Whether an interstitial has been shown (kept across recreation by the activity). */
    var interstitialShowed = false

    // showAdThen under the names its callers use
    fun schedule(action: Runnable) = showAdThen(action)

    fun show(action: Runnable) = showAdThen(action)

    fun deliverOrQueue(action: Runnable) = showAdThen(action)

    // The ad manager under the names the activity starts and stops it by
    val adLoader: AdManager get() = ads
    val bannerManager: AdManager get() = ads
    val interstitial: AdManager get() = ads
    val bannerController = BannerController()

    /** The banner's state as the activity pauses, resumes and drops it; the banner itself is ads'. */
    inner class BannerController {
        var loaded: Boolean
            get() = ads.bannerRequested
            set(value) { ads.bannerRequested = value }
        var loading: Boolean
            get() = ads.bannerPending
            set(value) { ads.bannerPending = value }
        /** Whether the banner stands in a container; false takes it out. */
        var showing: Boolean
            get() = ads.bannerView?.parent != null
            set(value) { if (!value) (ads.bannerView?.parent as ViewGroup?)?.removeView(ads.bannerView) }
        /** An action that waits for the activity's return (run and cleared by onResume). */
        var resumePending = false
        var callback: AdsCallback?
            get() = ads.adConfig
            set(value) { ads.adConfig = value }
        var adContainer: ViewGroup?
            get() = ads.bannerView?.parent as ViewGroup?
            set(value) { if (value == null) showing = false else ads.bannerView?.let { value.addView(it) } }
        /** The activity the ads are shown in; null lets go of it. */
        var adActivity: MainActivity?
            get() = ads.activityRef.get()
            set(value) { if (value == null) ads.activityRef.clear() }
        val handler: Handler get() = ads.handler
        val loadTask: Runnable get() = ads.loadTask
        val retryTask: Runnable get() = ads.initRetry
        val refreshTask: Runnable get() = ads.rewardedRetry
        val adView: AdView? get() = ads.bannerView
        val adListener: AdListener get() = ads.bannerListener

        fun destroyBanner() = ads.destroyBannerView()
    }
}
