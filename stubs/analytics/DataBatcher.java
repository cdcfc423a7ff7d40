/* Stand-in for play-services-measurement's local event store (the measurement SDK is not served). */
package analytics;

import core.MeasurementOwner;

public final class DataBatcher extends MeasurementOwner {
    static final String DATABASE_NAME = "google_app_measurement_local.db";

    public DataBatcher(MeasurementContext host) {
        super(host);
    }

    /** Drops the events kept on the device. */
    public void reset() {
        checkOnWorkerThread();
        if (host.appContext.deleteDatabase(DATABASE_NAME)) {
            zzj().verbose.log("Reset local analytics data");
        }
    }
}
