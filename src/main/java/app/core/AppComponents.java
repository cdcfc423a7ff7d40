/*
 * Maps backend names to factory class names read from the meta-data of the
 * TransportBackendDiscovery service, and builds a factory for a name by reflection. findFactory
 * fills the map through discover on its first call and caches it in backendNames, so later calls
 * skip the package manager.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds transport backend factories by name from the "backend:" meta-data of the backend discovery
 * service; kind tells which role the holder plays.
 */
public final class AppComponents {
    public final Context context;
    public final int kind;
    public Map backendNames;

    public AppComponents(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final BackendFactory findFactory(String name) {
        // Filled once; an empty result is cached too, so a missing service is not looked up again.
        if (this.backendNames == null) {
            this.backendNames = discover();
        }
        String className = (String) this.backendNames.get(name);
        if (className == null) {
            return null;
        }
        try {
            // The factory class needs an accessible no-argument constructor; an unknown class, a
            // missing constructor, a constructor that throws, or a class that is not a
            // BackendFactory all give null.
            return Class.forName(className).asSubclass(BackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    // Each "backend:<factory class>" entry names, comma-separated, the backends that class makes.
    public final Map discover() {
        HashMap names = new HashMap();
        Bundle metaData = null;
        try {
            ServiceInfo info = this.context.getPackageManager().getServiceInfo(new ComponentName(this.context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // No discovery service: no backends.
        }
        if (metaData == null) {
            return names;
        }
        for (String key : metaData.keySet()) {
            Object value = metaData.get(key);
            if (value instanceof String && key.startsWith("backend:")) {
                // Example: key "backend:a.F" with value "x, ,y" maps both x and y to a.F; the
                // blank middle piece trims to empty and is skipped. A name listed under two keys
                // keeps whichever key the loop reaches last.
                for (String backend : ((String) value).split(",", -1)) {
                    String trimmed = backend.trim();
                    if (!trimmed.isEmpty()) {
                        names.put(trimmed, key.substring("backend:".length()));
                    }
                }
            }
        }
        return names;
    }
}
