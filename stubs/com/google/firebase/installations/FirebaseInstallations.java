package com.google.firebase.installations;

import android.content.Context;

/** Stand-in for the installations service (firebase-installations, not served): it registers nothing. */
public final class FirebaseInstallations {
    public final Context context;

    public FirebaseInstallations(Context context) {
        this.context = context;
    }
}
