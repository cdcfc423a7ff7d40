package app.ui;

/** Work handed to the main thread: run at once, or posted when it arrives during another run. */
public interface PendingAction {
    void run();
}
