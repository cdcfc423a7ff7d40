/*
 * Shared base for ad managers. It keeps per-ad status flags, a main-looper Handler, a weak
 * reference to the activity and the consent callback. It also builds four ActionRunnables up
 * front, one for each case id 0 to 3, so the same objects can be posted and removed on the
 * handler.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import app.callback.AdsCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public abstract class AdManagerBase {
    public boolean adClicked;
    public boolean adClosed;
    public AdsCallback adConfig;
    public boolean adFailed;
    public boolean adLoaded;
    public boolean adShown;
    /**
     * Held weakly so the activity can still be collected; callers must handle get() returning
     * null.
     */
    public final WeakReference<MainActivity> activityRef;
    public final ActionRunnable cleanupTask;
    public final ActionRunnable destroyTask;
    public final Handler handler;
    public final AtomicBoolean loading;
    public final ActionRunnable loadTask;
    public boolean rewardEarned;
    public final ActionRunnable showTask;
    public boolean isDestroyed = false;
    public boolean isCleanedUp = false;

    public AdManagerBase(MainActivity mainActivity, AdsCallback adsCallback) {
        this.adConfig = adsCallback;
        // Bound to the main looper, so anything posted here runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.activityRef = new WeakReference(mainActivity);
        this.loading = new AtomicBoolean(false);
        // Ids 0 to 2 cast this object to AdManager when they run; id 3 falls through to runAction.
        this.loadTask = new ActionRunnable(this, 0);
        this.showTask = new ActionRunnable(this, 1);
        this.destroyTask = new ActionRunnable(this, 2);
        this.cleanupTask = new ActionRunnable(this, 3);
    }

    public abstract void runAction();

    /** Starts the ads SDK; runAction, run once consent allows ads, starts it too. */
    public abstract void initialize();
}
