package app.crash;

import android.util.Log;

/** The crash reporter's settings: the log level its own messages are written at. */
public final class ReportDefaults {
    public static final ReportDefaults instance = new ReportDefaults(Log.INFO);
    public final int level;

    public ReportDefaults(int level) {
        this.level = level;
    }
}
