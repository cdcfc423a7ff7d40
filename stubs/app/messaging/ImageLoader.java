/* Stand-in for firebase-messaging's intent-handling service (not built here): handleIntent handles one delivered intent. */
package app.messaging;

import android.content.Intent;

public interface ImageLoader {
    void handleIntent(Intent intent);
}
