/* Stand-in for Play Core's notifyModuleCompleted callback (asset delivery is not served): what the service would answer on. */
package app.dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.remote.ServiceStub;

public final class BackPressHandler extends ServiceStub {
    public final PackItemListener service;
    public final TaskCompletionSource source;
    public final int sessionId;
    public final String moduleName;
    public final int moduleStatus;

    public BackPressHandler(PackItemListener service, TaskCompletionSource source, int sessionId, String moduleName, int moduleStatus) {
        this.service = service;
        this.source = source;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.moduleStatus = moduleStatus;
    }
}
