/* Stand-in for play-services-measurement's log level writer (the measurement SDK is not served): writes to the Android log. */
package analytics;

import android.util.Log;

public final class LogWriter {
    private final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(String message, Object arg) {
        log(message + ": " + arg);
    }

    public void logWithArgs(Object first, String message, Object second) {
        log(message + ": " + first + ", " + second);
    }
}
