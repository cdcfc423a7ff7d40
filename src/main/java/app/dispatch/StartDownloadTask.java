/*
 * Asks the remote download service to start downloading a list of packs, with extra entries passed
 * as a Bundle built from the map. The reply goes to a BillingListener that also receives the
 * listener's state tracker and session tracker. A failed remote call logs the pack list and fails
 * the result source.
 */
package app.dispatch;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;

import tasks.TaskRunnable;

public final class StartDownloadTask extends TaskRunnable {
    public final ArrayList packList;
    public final HashMap packMap;
    public final PackItemListener service;
    public final TaskCompletionSource taskSource;

    /**
     * The first source goes to the TaskRunnable superclass; resultSource is the one the
     * BillingListener completes.
     */
    public StartDownloadTask(PackItemListener packItemListener, TaskCompletionSource source, ArrayList packs, HashMap packEntries, TaskCompletionSource resultSource) {
        super(source);
        this.packList = packs;
        this.packMap = packEntries;
        this.taskSource = resultSource;
        this.service = packItemListener;
    }

    @Override
    public final void execute() {
        final TaskCompletionSource taskCompletionSource = this.taskSource;
        final PackItemListener packItemListener = this.service;
        ArrayList packs = this.packList;
        // Converted before the try, so errors here propagate instead of failing the result source.
        ArrayList packBundles = PackItemListener.toBundleList(packs);
        try {
            packItemListener.downloadConnection.service.startDownload(packItemListener.packageName, packBundles, PackItemListener.mapToBundle(this.packMap), new BillingListener(packItemListener, taskCompletionSource, packItemListener.stateTracker, packItemListener.sessionTracker));
        } catch (RemoteException e) {
            PackItemListener.logger.error(e, "startDownload(%s)", packs);
            // trySetException has no effect if the source was already completed.
            taskCompletionSource.trySetException(new RuntimeException(e));
        }
    }
}
