/* Stand-in for play-services-measurement's log channel (not served): one Android log priority under the tag "FA". */
package measurement;

import android.util.Log;

import java.util.Arrays;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message, Object... args) {
        Log.println(priority, "FA", args.length == 0 ? message : message + " " + Arrays.toString(args));
    }
}
