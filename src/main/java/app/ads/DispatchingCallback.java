package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A callback that hands an event on to its [target], chosen by [kind]: 0 the rewarded ad's reward listener
 * (target the AdManager, which records that the reward was earned); 8 the text panel's font-list relay
 * (target the TextSettingsPanel, read by the font cells' click listener).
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
            ((AdManagerBase) target).rewardEarned = true;
        }
    }
}
