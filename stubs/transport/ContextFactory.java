/* Stand-in for datatransport's CreationContextFactory (package-private there): the application context and the two clocks that each backend's creation context gets. */
package transport;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class ContextFactory {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public ContextFactory(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
