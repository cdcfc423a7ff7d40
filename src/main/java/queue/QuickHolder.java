package queue;

import jobs.QueuedJob;

/** Runs the queued jobs whose turn has come. */
public final class QuickHolder {
    private QuickHolder() {
    }

    /** Runs the job once; a job that has already run is left alone. */
    public static void handle(QueuedJob job) {
        synchronized (job) {
            if (job.done) {
                return;
            }
            job.done = true;
        }
        job.action.run();
    }
}
