/* Stand-in for the completer holder of a callback future (a library class, not public): hands the result or the failure to androidx.concurrent's Completer. */
package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompletionHolder {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public CompletionHolder(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean set(Object value) {
        return completer.set(value);
    }

    public boolean setException(Throwable t) {
        return completer.setException(t);
    }
}
