/* Stand-in for the client that MultiHandler's factory builds from the application context (an unidentified library's, not served). */
package client;

import android.content.Context;

public final class ContextClient {
    public final Context context;

    public ContextClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
