/*
 * Tells the remote asset module service that a download session failed. The session id goes in a
 * Bundle, and the reply goes to PackDialogManager mode 3 along with the result source.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.remote.AssetModuleBinder;
import tasks.TaskRunnable;

public final class SessionFailedTask extends TaskRunnable {
    public final PackItemListener service;
    public final int sessionId;
    public final TaskCompletionSource taskSource;

    public SessionFailedTask(PackItemListener packItemListener, TaskCompletionSource source, int sessionId, TaskCompletionSource resultSource) {
        super(source);
        this.sessionId = sessionId;
        this.taskSource = resultSource;
        this.service = packItemListener;
    }

    @Override
    public final void execute() {
        PackItemListener packItemListener = this.service;
        try {
            AssetModuleBinder binder = packItemListener.downloadConnection.service;
            int session = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", session);
            // Mode 3 marks the reply as the session-failed acknowledgement, as opposed to the
            // chunk modes 1 and 2.
            binder.notifySessionFailed(packItemListener.packageName, bundle, PackItemListener.createOptionsBundle(), new PackDialogManager(packItemListener, this.taskSource, 3));
        } catch (RemoteException e) {
            // This handler only logs, so on failure the result source stays as it is.
            PackItemListener.logger.error(e, "notifySessionFailed");
        }
    }
}
