/* Stand-in for play-services-measurement's logger (the measurement SDK is not served): one writer per level. */
package analytics;

import android.util.Log;

import core.MeasurementOwner;

public final class MeasurementLogger extends MeasurementOwner {
    public final LogWriter error = new LogWriter(Log.ERROR);
    public final LogWriter internalError = new LogWriter(Log.ERROR);
    public final LogWriter warning = new LogWriter(Log.WARN);
    public final LogWriter notice = new LogWriter(Log.WARN);
    public final LogWriter info = new LogWriter(Log.INFO);
    public final LogWriter debug = new LogWriter(Log.DEBUG);
    public final LogWriter verbose = new LogWriter(Log.VERBOSE);

    public MeasurementLogger(MeasurementContext host) {
        super(host);
    }

    public static AppIdLogValue wrapAppId(String appId) {
        return appId == null ? null : new AppIdLogValue(appId);
    }
}
