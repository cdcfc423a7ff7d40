/*
 * Finds a backend factory by name and builds a TransportBackend from a creation context made of
 * the stored context and clocks. It caches the backend under that name. The method is
 * synchronized, so lookup and cache fill happen under one lock.
 */
package backend;

import app.core.AppComponents;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendRegistry {

    /**
     * Maps a backend name to the backend already built for it; entries are never removed.
     */
    public final HashMap factoryCache = new HashMap();
    public final AppComponents lookup;
    public final BackendComponents creationContext;

    public BackendRegistry(Context context, BackendComponents creationContext) {
        this.lookup = new AppComponents(context, 15);
        this.creationContext = creationContext;
    }

    public final synchronized TransportBackend getOrCreateBackend(String backendName) {

        if (factoryCache.containsKey(backendName)) {
            return (TransportBackend) factoryCache.get(backendName);
        }

        BackendFactory factory = lookup.findFactory(backendName);
        // An unknown name returns null and is not cached, so every later call for it repeats the
        // factory lookup.
        if (factory == null) return null;

        BackendComponents d = creationContext;
        // The clocks go in as method references, so each time read made through the creation
        // context asks the provider at that moment.
        TransportBackend backend =
                factory.create(
                        CreationContext.create(
                                d.appContext,
                                d.wallClock::get,
                                d.monotonicClock::get,
                                backendName));

        factoryCache.put(backendName, backend);
        return backend;
    }
}
