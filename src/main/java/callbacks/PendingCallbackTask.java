package callbacks;

import android.app.Application;

import compat.RelaunchCallbacks;

/**
 * A step of the activity relaunch that is posted to the main thread: kind 1 hands the relaunched
 * activity's token to the lifecycle callbacks, kind 2 unregisters the callbacks from the application.
 */
public final class PendingCallbackTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PendingCallbackTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((RelaunchCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RelaunchCallbacks) second);
        }
    }
}
