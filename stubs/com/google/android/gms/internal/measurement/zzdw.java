/* Stand-in for play-services-measurement's initialization parameters (the measurement SDK is not served):
   the origin (zze) and the consent bundle (zzg). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdw {
    public final String zze;
    public final Bundle zzg;

    public zzdw(String zze, Bundle zzg) {
        this.zze = zze;
        this.zzg = zzg;
    }
}
