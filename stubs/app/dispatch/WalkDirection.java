/* Stand-in for a Play Core asset-module service callback (asset delivery is not served): what the service would answer on. */
package app.dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.remote.ServiceStub;

public final class WalkDirection extends ServiceStub {
    public final PackItemListener service;
    public final TaskCompletionSource source;
    public final int kind;

    public WalkDirection(PackItemListener service, TaskCompletionSource source, int kind) {
        this.service = service;
        this.source = source;
        this.kind = kind;
    }
}
