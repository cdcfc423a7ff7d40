/* Stand-in for the resolver that androidx.concurrent's CallbackToFutureAdapter hands its completer to (a library lambda, not public): delegate holds the completer. */
package app.common;

public final class AdsCallback {
    public final Object delegate;

    public AdsCallback(Object delegate) {
        this.delegate = delegate;
    }
}
