/* Stand-in for play-services-measurement's receiver relay (the measurement SDK is not served): hands a received
   intent to its handler. */
package app.dispatch;

import android.content.Intent;

public final class IntentRelay {
    public final Handler handler;

    public IntentRelay(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Intent intent);
    }
}
