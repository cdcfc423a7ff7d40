/* Stand-in for play-services-measurement's upload scheduler (the measurement SDK is not served): nothing is uploaded here. */
package analytics;

import core.MeasurementOwner;

public final class UploadScheduler extends MeasurementOwner {
    public UploadScheduler(MeasurementContext host) {
        super(host);
    }

    public void start() {
        initialize();
        zzj().verbose.log("Upload scheduler started; there is no upload service here");
    }
}
