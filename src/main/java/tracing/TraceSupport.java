/*
 * Reports whether Android system tracing is enabled, through Trace.isEnabled.
 */
package tracing;

import android.os.Trace;

public abstract class TraceSupport {
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
