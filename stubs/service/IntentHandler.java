package service;

import android.content.Intent;

/** Stand-in for firebase-messaging's EnhancedIntentService as its completion listener calls it. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
