/*
 * Handles the result of a rewarded-ad load started by AdManager.loadRewarded. On success it clears
 * the loading flag and stores the ad with a kind 1 FullScreenAdCallback. If the owning
 * AdsController's activity is still alive, it also notifies the activity, animates the reward
 * panel and icon, and shows the reward button. On failure it clears the flag and the ad, notifies
 * the AdsCallback, and on a network error posts a retry after 10 s.
 */
package app.ads

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity

import app.anim.FadeAnimationListener
import app.anim.ScaleAnimationListener
import app.belbenex.AnimationUpdater
import app.belbenex.AnimationVisibilityListener
import utils.BitmapUtils

class RewardedLoadListener(val adManager: AdManager) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        // The flag is cleared first so loadRewarded can run again. Kind 1 makes the ad's end hand
        // out an earned reward.
        adManager.rewardedLoading = false
        adManager.rewardedAd = rewardedAd
        rewardedAd.fullScreenContentCallback = FullScreenAdCallback(adManager, 1)
        // Реклама загрузилась — запускаем анимацию в интерфейсе
        val callback = adManager.callback
        if (callback != null) {
            // The owner is cast to AdsController, and the activity is reached through its host's
            // controller.
            val controller = (callback.owner as AdsController).host.controller
            val view = controller.activityRef
            if (view != null && !(view as MainActivity).isFinishing) {
                val mainActivity = controller.activityRef as MainActivity
                mainActivity.onRewardedAdLoaded()

                // This 0 to 1 animator targets rewardGlow and is not started here. It goes,
                // together with pulse, to the icon set's listener.
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.setInterpolator(AccelerateDecelerateInterpolator())
                animator.setDuration(1200L)
                animator.setTarget(mainActivity.binding.rewardGlow)
                animator.addUpdateListener(AnimationUpdater(mainActivity, 2))

                // Shrinks to half size about the view's centre over 600 ms. Reverse mode with one
                // repeat plays it down and back up, 1200 ms in all.
                val pulse: Animation = ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f)
                pulse.setDuration(600L)
                pulse.setInterpolator(AccelerateDecelerateInterpolator())
                pulse.setRepeatMode(2)
                pulse.setRepeatCount(1)

                // An AnimationSet built with true shares its interpolator with its children, and
                // the set's 1200 ms duration applies to them.
                val iconSet = AnimationSet(true)
                iconSet.setInterpolator(LinearInterpolator())
                iconSet.setDuration(1200L)
                val iconFade: Animation = AlphaAnimation(0.0f, 1.0f)
                iconFade.setDuration(1200L)
                iconFade.setInterpolator(AccelerateDecelerateInterpolator())
                iconFade.setRepeatMode(2)
                iconFade.setRepeatCount(1)
                val iconScale: Animation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f)
                iconScale.setDuration(1200L)
                iconScale.setInterpolator(AccelerateDecelerateInterpolator())
                iconSet.addAnimation(iconFade)
                iconSet.addAnimation(iconScale)
                iconSet.setAnimationListener(ScaleAnimationListener(mainActivity, animator, pulse, 0))
                mainActivity.binding.rewardIcon.startAnimation(iconSet)

                // The chain is built back to front: secondFade exists before firstFade's listener
                // takes it, and firstFade exists before panelSet's listener takes it.
                val secondFade = AlphaAnimation(0.0f, 1.0f)
                secondFade.setInterpolator(AccelerateInterpolator())
                secondFade.setDuration(500L)
                secondFade.setAnimationListener(AnimationVisibilityListener(mainActivity, 1))
                val firstFade = AlphaAnimation(0.0f, 1.0f)
                firstFade.setInterpolator(AccelerateInterpolator())
                firstFade.setDuration(500L)
                firstFade.setAnimationListener(FadeAnimationListener(mainActivity, secondFade, 0))

                val panelSet = AnimationSet(true)
                panelSet.setInterpolator(AccelerateInterpolator())
                panelSet.setDuration(1000L)
                val panelFade: Animation = AlphaAnimation(0.0f, 1.0f)
                panelFade.setDuration(1000L)
                panelFade.setInterpolator(AccelerateInterpolator())
                panelFade.setRepeatMode(2)
                panelFade.setRepeatCount(1)
                val panelScale: Animation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f)
                panelScale.setDuration(1000L)
                panelScale.setInterpolator(AccelerateInterpolator())
                panelSet.addAnimation(panelFade)
                panelSet.addAnimation(panelScale)
                panelSet.setAnimationListener(FadeAnimationListener(mainActivity, firstFade, 1))
                // The panel layout is made visible before its image starts animating; the reward
                // button is made visible afterwards.
                mainActivity.binding.rewardPanel.layout.visibility = 0
                mainActivity.binding.rewardPanel.image.startAnimation(panelSet)
                mainActivity.binding.controls.rewardButton.visibility = 0
            }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        adManager.rewardedLoading = false
        BitmapUtils.log("AdmobAds Rewarded failed to load, error - ${loadAdError.message}")
        // The ad is dropped on failure, so loadRewarded's guard allows a new request.
        adManager.rewardedAd = null
        adManager.callback?.onRewardedFailed()
        // Автоматический повтор если сеть временно недоступна
        if (loadAdError.code == 2) {
            adManager.handler.postDelayed(adManager.rewardedRetry, 10_000L)
        }
    }
}
