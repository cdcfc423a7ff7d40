/* Stand-in for firebase-components' OptionalProvider (package-private there): the provider once set (state), and the deferred handler waiting for it. */
package app.components;

import com.google.firebase.inject.Deferred;

public final class DeferredHolder {
    /** The state before a provider is set. */
    public static final Object UNSET = new Object();

    public Object state = UNSET;
    public Deferred.DeferredHandler<Object> listener;
}
