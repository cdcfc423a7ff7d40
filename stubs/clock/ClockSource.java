/* Stand-in for datatransport's monotonic (uptime) clock under its renamed name (kind 9). */
package clock;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

public final class ClockSource implements Clock {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
