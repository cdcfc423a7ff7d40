package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A callback that hands an event on to its target: 0 (RewardedAdCallback) is the rewarded ad's
 * reward listener and marks the reward as granted on the AdManager; 8 (TextSettingsPanel) is
 * the font list's click relay, whose font cells reach the panel through target.
 */
public final class DispatchingCallback implements OnUserEarnedRewardListener {
    public final Object target;
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        if (kind == 0) {
            ((AdManager) target).setRewardedGranted(true);
        }
    }
}
