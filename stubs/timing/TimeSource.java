/* Stand-in for datatransport's wall-time clock under its renamed name (kind 9): the time of day in milliseconds. */
package timing;

import com.google.android.datatransport.runtime.time.Clock;

public final class TimeSource implements Clock {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
