package app.net;

/** A call to the server that answers on the caller's executor; the delegate is the call that runs. */
public final class ServerCall {
    public final retrofit2.Call<?> delegate;

    public ServerCall(retrofit2.Call<?> delegate) {
        this.delegate = delegate;
    }
}
