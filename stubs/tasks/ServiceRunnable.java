/* Stand-in for play-services-measurement's service task (the measurement SDK is not served): kind 20 sends the
   default event parameters to the measurement service. */
package tasks;

import android.os.Bundle;
import android.os.RemoteException;

import analytics.ScreenServiceConnector;

import com.google.android.gms.measurement.internal.zzo;

public final class ServiceRunnable implements Runnable {
    private final ScreenServiceConnector connector;
    private final zzo appData;
    private final Bundle params;
    private final int kind;

    public ServiceRunnable(ScreenServiceConnector connector, zzo appData, Bundle params, int kind) {
        this.connector = connector;
        this.appData = appData;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 20) {
            return;
        }
        if (connector.service == null) {
            connector.zzj().error.log("Failed to send default event parameters to service");
            return;
        }
        try {
            connector.service.setDefaultEventParameters(params, appData);
            connector.onServiceUsed();
        } catch (RemoteException e) {
            connector.zzj().error.logWithArg("Failed to send default event parameters to service", e);
        }
    }
}
