package threads;

import android.os.Handler;

import java.util.concurrent.Executor;

/** The main-thread executor of the app's executors: runs each task through the main thread's handler. */
public final class PackGalleryHolder implements Executor {
    public final Handler handler;

    public PackGalleryHolder(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
