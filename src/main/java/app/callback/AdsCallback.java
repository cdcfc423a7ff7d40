package app.callback;

/**
 * What the ad manager reports back to its owner (kind 1: the AdsController that made it, which
 * sets the action run when a rewarded ad fails to load).
 */
public final class AdsCallback {
    public final Object owner;
    public final int kind;
    public Runnable rewardedFailedAction;

    public AdsCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onRewardedFailed() {
        Runnable action = rewardedFailedAction;
        if (action != null) {
            action.run();
        }
    }
}
