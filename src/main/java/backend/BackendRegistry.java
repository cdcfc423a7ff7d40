package backend;

import app.core.AppComponents;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {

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

        CctBackendFactory factory = lookup.findFactory(backendName);
        if (factory == null) return null;

        BackendComponents d = creationContext;
        TransportBackend backend =
                factory.create(
                        new TransportContext(
                                d.appContext,
                                d.wallClock,
                                d.monotonicClock,
                                backendName));

        factoryCache.put(backendName, backend);
        return backend;
    }
}
