package jobs;

/** A job that waits in a queue for its turn; done once it has run. */
public final class QueuedJob {
    public final Runnable action;
    public volatile boolean done;

    public QueuedJob(Runnable action) {
        this.action = action;
    }
}
