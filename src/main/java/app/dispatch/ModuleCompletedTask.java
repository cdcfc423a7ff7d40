/*
 * Notifies the remote asset module service that a module in a session has finished. The session id
 * and module name travel in a Bundle. The reply is handled by a BackPressHandler that receives the
 * listener, the result source, the session, the module and the status given at construction. A
 * failed remote call both logs and fails the result source.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.remote.AssetModuleBinder;
import tasks.TaskRunnable;

public final class ModuleCompletedTask extends TaskRunnable {
    public final int moduleStatus;
    public final String moduleName;
    public final PackItemListener service;
    public final int sessionId;
    public final TaskCompletionSource taskSource;

    /**
     * moduleStatus is not sent to the service; it is passed only to the reply handler.
     */
    public ModuleCompletedTask(PackItemListener packItemListener, TaskCompletionSource source, int sessionId, String moduleName, TaskCompletionSource resultSource, int moduleStatus) {
        super(source);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.taskSource = resultSource;
        this.moduleStatus = moduleStatus;
        this.service = packItemListener;
    }

    @Override
    public final void execute() {
        try {
            PackItemListener packItemListener = this.service;
            AssetModuleBinder binder = packItemListener.downloadConnection.service;
            int session = this.sessionId;
            String module = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", session);
            bundle.putString("module_name", module);
            binder.notifyModuleCompleted(packItemListener.packageName, bundle, PackItemListener.createOptionsBundle(), new BackPressHandler(this.service, this.taskSource, this.sessionId, this.moduleName, this.moduleStatus));
        } catch (RemoteException e) {
            PackItemListener.logger.error(e, "notifyModuleCompleted");
            // Failing the result source here lets callers waiting on the task see the
            // RemoteException instead of waiting forever.
            this.taskSource.trySetException(new RuntimeException(e));
        }
    }
}
