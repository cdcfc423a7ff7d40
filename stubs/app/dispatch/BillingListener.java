/* Stand-in for Play Core's startDownload callback (asset delivery is not served): the service answers on it. */
package app.dispatch;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.remote.ServiceStub;

public final class BillingListener extends ServiceStub {
    public final PackItemListener service;
    public final TaskCompletionSource source;
    public final Object stateTracker;
    public final Object sessionTracker;

    public BillingListener(PackItemListener service, TaskCompletionSource source, Object stateTracker, Object sessionTracker) {
        this.service = service;
        this.source = source;
        this.stateTracker = stateTracker;
        this.sessionTracker = sessionTracker;
    }

    /** The service took the download: the task completes with the session it answered. */
    public void onStartDownload(Bundle session) {
        source.trySetResult(session);
    }
}
