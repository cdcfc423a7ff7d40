/* Stand-in for play-services-measurement's bundle receiver interface (the measurement SDK is not served). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdo {
    void zza(Bundle result) throws RemoteException;
}
