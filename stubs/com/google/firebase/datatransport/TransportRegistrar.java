package com.google.firebase.datatransport;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportRuntime;

import container.ComponentContainer;

/**
 * Stand-in for firebase-datatransport's registrar (not served), under the names of its three component
 * factories: each starts the served transport runtime and hands out a transport factory for its backend.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    private static TransportFactory factory(ComponentContainer container, String backendName) {
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory(backendName);
    }

    /** The legacy backend's factory. */
    public static TransportFactory a(ComponentContainer container) {
        return factory(container, "cct");
    }

    /** The default backend's factory. */
    public static TransportFactory b(ComponentContainer container) {
        return factory(container, "cct");
    }

    /** The factory of the backend the container is set up for. */
    public static TransportFactory c(ComponentContainer container) {
        return factory(container, "cct");
    }
}
