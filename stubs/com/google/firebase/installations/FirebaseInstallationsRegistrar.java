package com.google.firebase.installations;

import android.content.Context;

import container.ComponentContainer;

/**
 * Stand-in for firebase-installations' registrar (not served), under the name of its component factory:
 * it makes the installations service for the app's context.
 */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static FirebaseInstallations a(ComponentContainer container) {
        return new FirebaseInstallations(container.get(Context.class));
    }
}
