/*
 * Runs one of three actions picked by kind. Kind 0 asks the download service to cancel downloads
 * for a list of packs. Kind 1 asks it to sync packs from a map. Kind 2, set only by the
 * ServiceClient constructor, registers the result source with the client and submits a wrapped
 * task. owner and payload are typed Object and cast per branch, so each kind must be paired with
 * the matching constructor.
 */
package app.dispatch;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tasks.TaskRunnable;
import tasks.ServiceClient;
import app.tasks.CompletionCallback;

public final class MultiActionTask extends TaskRunnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final TaskCompletionSource taskSource;

    /**
     * The caller supplies kind: 0 expects payload to be a List of packs and 1 a HashMap.
     */
    public MultiActionTask(PackItemListener packItemListener, TaskCompletionSource source, Object payload, TaskCompletionSource resultSource, int kind) {
        super(source);
        this.kind = kind;
        this.payload = payload;
        this.taskSource = resultSource;
        this.owner = packItemListener;
    }

    /**
     * Fixes kind at 2 and stores the inner task as payload, which the default branch casts back to
     * TaskRunnable.
     */
    public MultiActionTask(ServiceClient manager, TaskCompletionSource source, TaskCompletionSource resultSource, TaskRunnable task) {
        super(source);
        this.kind = 2;
        this.taskSource = resultSource;
        this.payload = task;
        this.owner = manager;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                PackItemListener packItemListener = (PackItemListener) this.owner;
                List list = (List) this.payload;
                // Pack names are converted to bundles before the try, so a conversion error is not
                // caught by the RemoteException handler.
                ArrayList packBundles = PackItemListener.toBundleList(list);
                try {
                    packItemListener.downloadConnection.service.cancelDownloads(packItemListener.packageName, packBundles, PackItemListener.createOptionsBundle(), new PackDialogManager(packItemListener, this.taskSource, 0));
                    return;
                } catch (RemoteException e) {
                    PackItemListener.logger.error(e, "cancelDownloads(%s)", list);
                    this.taskSource.trySetException(new RuntimeException(e));
                    return;
                }
            case 1:
                TaskCompletionSource syncSource = this.taskSource;
                PackItemListener syncService = (PackItemListener) this.owner;
                try {
                    // The map is flattened into a Bundle, and the reply goes to WalkDirection mode
                    // 0 with the result source.
                    syncService.downloadConnection.service.syncPacks(syncService.packageName, PackItemListener.mapToBundle((HashMap) this.payload), new WalkDirection(syncService, syncSource, 0));
                    return;
                } catch (RemoteException e) {
                    PackItemListener.logger.error(e, "syncPacks");
                    syncSource.trySetException(new RuntimeException(e));
                    return;
                }
            default:
                // Holding the client's lock keeps adding to pendingSources, counting and
                // submitting atomically with respect to other users of that lock.
                synchronized (((ServiceClient) this.owner).lock) {
                    ServiceClient manager = (ServiceClient) this.owner;
                    TaskCompletionSource resultSource = this.taskSource;
                    manager.pendingSources.add(resultSource);
                    // The CompletionCallback is attached right after registration so the source
                    // can be handled by the client once the task finishes.
                    resultSource.getTask().addOnCompleteListener(new CompletionCallback(manager, resultSource, 2, false));
                    // getAndIncrement returns the count before the increment, so a value above 0
                    // means an earlier user already counted a connection. The count rises either
                    // way.
                    if (((ServiceClient) this.owner).connectionCount.getAndIncrement() > 0) {
                        ((ServiceClient) this.owner).logger.debug("Already connected to the service.");
                    }
                    // The wrapped task is submitted whether or not a connection was already
                    // counted.
                    ServiceClient.submit((ServiceClient) this.owner, (TaskRunnable) this.payload);
                }
                return;
        }
    }
}
