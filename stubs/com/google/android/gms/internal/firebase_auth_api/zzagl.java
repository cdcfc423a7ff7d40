// Stand-in for firebase-auth's internal token response (not served) that SignInCallback hands on.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzagl {
}
