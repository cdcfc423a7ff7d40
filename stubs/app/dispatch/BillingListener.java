/* Stand-in for Play Core's startDownload callback (asset delivery is not served): what the service would answer on. */
package app.dispatch;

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
}
