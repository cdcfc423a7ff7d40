/*
 * Runs one ad-manager action chosen by caseId, so a single Runnable class can be posted for
 * several jobs. Case 0 loads the banner and case 1 loads the interstitial, but only when
 * BitmapUtils.isPurchased() is false. Case 2 loads the rewarded ad. Any other id calls the
 * target's runAction. Cases 0 to 2 cast the target to AdManager.
 */
package app.ads;

import com.google.android.gms.ads.BaseAdView;

import utils.BitmapUtils;

public final class ActionRunnable implements Runnable {
    public final int caseId;
    public final AdManagerBase target;

    public ActionRunnable(AdManagerBase adManagerBase, int i) {
        this.caseId = i;
        this.target = adManagerBase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                // The cast throws ClassCastException when the target is an AdManagerBase that is
                // not an AdManager.
                AdManager adManager = (AdManager) this.target;
                if (adManager.bannerView != null && !BitmapUtils.isPurchased()) {
                    BaseAdView baseAdView = adManager.bannerView;
                    if (baseAdView != null) {
                        baseAdView.loadAd(AdManager.buildAdRequest());
                    }
                    // adLoaded becomes true once the request has been issued, before any load
                    // result arrives.
                    adManager.adLoaded = true;
                    return;
                }
                return;
            case 1:
                AdManager adManager2 = (AdManager) this.target;
                adManager2.getClass();
                if (!BitmapUtils.isPurchased()) {
                    adManager2.loadInterstitial();
                    return;
                }
                return;
            case 2:
                ((AdManager) this.target).loadRewarded();
                return;
            default:
                // AdManagerBase passes id 3 for cleanupTask, so that task ends up here.
                this.target.runAction();
                return;
        }
    }
}
