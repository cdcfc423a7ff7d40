/* Stand-in for Play Core's background thread factory (not served): background threads named after their kind. */
package compat;

import java.util.concurrent.ThreadFactory;

public final class CompatThreadFactory implements ThreadFactory {
    private final int kind;

    public CompatThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "PlayCoreBackground-" + kind);
        thread.setDaemon(true);
        return thread;
    }
}
