/* Stand-in for Play Core's success listener of syncPacks (asset delivery is not served): logs the packs the service reports. */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import app.dispatch.ShopManager;

public final class ResultListener implements OnSuccessListener<Object> {
    private final ShopManager storage;

    public ResultListener(ShopManager storage, int kind) {
        this.storage = storage;
    }

    @Override
    public void onSuccess(Object activePacks) {
        ShopManager.logger.log("Active asset packs: %s", activePacks);
    }
}
