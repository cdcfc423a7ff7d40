/* Stand-in for play-services-measurement's install referrer service interface (the measurement SDK is not served). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzbz {
    Bundle zza(Bundle request) throws RemoteException;
}
