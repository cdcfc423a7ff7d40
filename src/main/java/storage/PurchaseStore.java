package storage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the tasks handed to it one at a time, in the order they came. */
public final class PurchaseStore {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable task) {
        executor.execute(task);
    }
}
