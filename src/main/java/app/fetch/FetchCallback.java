package app.fetch;

/** Told when an upload has been taken by the server; counts the uploads taken. */
public final class FetchCallback {
    public int successes;

    public synchronized void onSuccess() {
        successes++;
    }
}
