/*
 * Sends a per-chunk request over the remote asset module binder. It either reports a chunk as
 * transferred (kind 0) or asks for the chunk's file descriptor (any other kind). The session,
 * module, slice and chunk values captured at construction go into a Bundle that the binder call
 * receives. The reply is routed to a PackDialogManager built with the listener, the result source
 * and a mode number that tells the two requests apart.
 */
package app.dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.remote.AssetModuleBinder;
import tasks.TaskRunnable;

public final class ChunkTransferTask extends TaskRunnable {
    public final int kind;
    public final int chunkNumber;
    public final String moduleName;
    public final int sessionId;
    public final String sliceId;
    public final PackItemListener service;
    public final TaskCompletionSource taskSource;

    /**
     * The first source goes to the TaskRunnable superclass, while resultSource is the one handed
     * to the reply callback and failed on error.
     */
    public ChunkTransferTask(PackItemListener packItemListener, TaskCompletionSource source, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource resultSource, int kind) {
        super(source);
        this.kind = kind;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.taskSource = resultSource;
        this.service = packItemListener;
    }

    @Override
    public final void execute() {
        PackItemListener packItemListener = this.service;
        int session = this.sessionId;
        String module = this.moduleName;
        String slice = this.sliceId;
        int chunk = this.chunkNumber;
        final TaskCompletionSource taskCompletionSource = this.taskSource;
        // Kind 0 selects the transferred notification; every other value falls through to the
        // descriptor request.
        switch (this.kind) {
            case 0:
                try {
                    AssetModuleBinder binder = packItemListener.downloadConnection.service;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", session);
                    bundle.putString("module_name", module);
                    bundle.putString("slice_id", slice);
                    bundle.putInt("chunk_number", chunk);
                    // PackDialogManager mode 2 marks this reply as the chunk-transferred
                    // acknowledgement.
                    binder.notifyChunkTransferred(packItemListener.packageName, bundle, PackItemListener.createOptionsBundle(), new PackDialogManager(packItemListener, taskCompletionSource, 2));
                    return;
                } catch (RemoteException e) {
                    // On failure this branch only logs and returns, so completion of the result
                    // source is left to whatever else holds it.
                    PackItemListener.logger.error(e, "notifyChunkTransferred");
                    return;
                }
            default:
                try {
                    AssetModuleBinder descriptorBinder = packItemListener.downloadConnection.service;
                    Bundle descriptorBundle = new Bundle();
                    descriptorBundle.putInt("session_id", session);
                    descriptorBundle.putString("module_name", module);
                    descriptorBundle.putString("slice_id", slice);
                    descriptorBundle.putInt("chunk_number", chunk);
                    // PackDialogManager mode 1 marks this reply as a file descriptor response for
                    // the same session, module, slice and chunk.
                    descriptorBinder.getChunkFileDescriptor(packItemListener.packageName, descriptorBundle, PackItemListener.createOptionsBundle(), new PackDialogManager(packItemListener, taskCompletionSource, 1));
                    return;
                } catch (RemoteException e) {
                    PackItemListener.logger.warn("getChunkFileDescriptor(%s, %s, %d, session=%d)", module, slice, chunk, session);
                    // Wrapping in RuntimeException fails the pending task; trySetException does
                    // nothing if the source already completed.
                    taskCompletionSource.trySetException(new RuntimeException(e));
                    return;
                }
        }
    }
}
