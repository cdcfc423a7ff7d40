/*
 * Bundles the application context with a wall-clock provider and a monotonic-clock provider, so a
 * backend creator receives all three in one immutable holder.
 */
package backend;

import android.content.Context;

import app.timing.LongProvider;

public final class BackendComponents {
    public final Context appContext;
    public final LongProvider wallClock;
    public final LongProvider monotonicClock;

    public BackendComponents(
            Context appContext, LongProvider wallClock, LongProvider monotonicClock) {
        this.appContext = appContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
