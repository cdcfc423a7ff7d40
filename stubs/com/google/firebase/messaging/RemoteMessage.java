/* Stand-in for firebase-messaging's RemoteMessage (not served here): the message data bundle, as the parcel creator builds it. */
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
