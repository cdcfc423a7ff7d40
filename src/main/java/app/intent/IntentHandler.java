package app.intent;

import android.content.Intent;

/** Handles an intent that a service was started with, on the service's worker thread. */
public interface IntentHandler {
    void handle(Intent intent);
}
