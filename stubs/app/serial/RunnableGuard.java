/* Stand-in for androidx.work's SerialExecutor (work-runtime is not used here): its tasks wait in order and run one at a time on the wrapped executor; each task (UiTask kind 22) schedules the next when it ends. */
package app.serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class RunnableGuard {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public RunnableGuard(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
