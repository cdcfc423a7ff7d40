/* Stand-in for play-services-measurement's install referrer state (the measurement SDK is not served). */
package analytics;

import android.content.Intent;

public final class ConsentState {
    public final MeasurementContext host;

    public ConsentState(MeasurementContext host) {
        this.host = host;
    }

    /** Whether the Play Store's install referrer service is on the device. */
    public boolean isSupported() {
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                .setPackage("com.android.vending");
        return !host.appContext.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }

    /** A first open in this run makes any cached referrer stale. */
    public boolean needsReset() {
        return host.prefs.firstOpenTime.get() == host.creationTimestamp;
    }
}
