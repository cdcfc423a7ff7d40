package app.solranix.ui;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.belbenex.ViewActions;
import app.store.PlayStore;

/**
 * The presenter's in-app update checker: Play's update manager (from the Play Store stand-in), the
 * install-state listener that MainActivity registers on it, and the view actions that show the "update downloaded" view
 * (updateReady, "pending", when there is none yet).
 */
public final class BillingPrefs {
    public final AppUpdateManager updateManager;
    public final InstallStateUpdatedListener updateListener;
    public ViewActions viewActions;
    public boolean updateReady;

    public BillingPrefs(Activity activity, ViewActions viewActions) {
        this.viewActions = viewActions;
        this.updateManager = PlayStore.updateManager(activity);
        PackInstallListener installListener = new PackInstallListener(this, 0);
        this.updateListener = installListener::onUpdate;
    }

    /** updateReady as UpdateSuccessListener names it. */
    public boolean getPending() {
        return updateReady;
    }

    public void setPending(boolean pending) {
        this.updateReady = pending;
    }
}
