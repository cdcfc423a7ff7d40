/* Stand-in for play-services-measurement's component base (not served): each component reaches the shared logger. */
package base;

import android.util.Log;

import measurement.LogChannel;

public abstract class BaseComponent {

    /** The measurement logger: one channel per level, service and internal errors and warnings apart. */
    public static final class Logger {
        public final LogChannel debug = new LogChannel(Log.DEBUG);
        public final LogChannel verbose = new LogChannel(Log.VERBOSE);
        public final LogChannel info = new LogChannel(Log.INFO);
        public final LogChannel warn = new LogChannel(Log.WARN);
        public final LogChannel internalWarn = new LogChannel(Log.WARN);
        public final LogChannel serviceWarn = new LogChannel(Log.WARN);
        public final LogChannel error = new LogChannel(Log.ERROR);
        public final LogChannel internalError = new LogChannel(Log.ERROR);
        public final LogChannel serviceError = new LogChannel(Log.ERROR);
    }

    public abstract Logger getLogger();
}
