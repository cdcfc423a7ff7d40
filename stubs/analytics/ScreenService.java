/* Stand-in for play-services-measurement's measurement service interface (the measurement SDK is not served). */
package analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

public interface ScreenService {
    void setCurrentScreen(String screenName, String screenClass, String packageName, long screenId) throws RemoteException;

    void setDefaultEventParameters(Bundle params, zzo appData) throws RemoteException;
}
