/* Stand-in for play-services-measurement's event interceptor interface (the measurement SDK is not served). */
package analytics;

import android.os.Bundle;

public interface EventInterceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
