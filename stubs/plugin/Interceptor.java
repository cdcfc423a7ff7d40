/* Stand-in for play-services-measurement's event interceptor wrapper (the measurement SDK is not served): hands
   each event to the interceptor a client set. */
package plugin;

import android.os.Bundle;
import android.util.Log;

import analytics.EventInterceptor;

public final class Interceptor implements EventInterceptor {
    private final EventInterceptor target;

    public Interceptor(EventInterceptor target) {
        this.target = target;
    }

    @Override
    public void interceptEvent(String origin, String name, Bundle params, long timestamp) {
        try {
            target.interceptEvent(origin, name, params, timestamp);
        } catch (RuntimeException e) {
            Log.w("FA", "Event interceptor threw exception", e);
        }
    }
}
