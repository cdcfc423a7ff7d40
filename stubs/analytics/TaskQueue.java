/* Stand-in for play-services-measurement's worker scheduler (the measurement SDK is not served):
   one background thread that runs the measurement tasks in order. */
package analytics;

import android.os.Handler;
import android.os.HandlerThread;

import core.MeasurementOwner;

public final class TaskQueue extends MeasurementOwner {
    private final HandlerThread worker = new HandlerThread("Measurement Worker");
    private final Handler handler;

    public TaskQueue(MeasurementContext host) {
        super(host);
        worker.start();
        handler = new Handler(worker.getLooper());
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
