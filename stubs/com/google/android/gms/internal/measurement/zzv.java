/* Stand-in for play-services-measurement's logging callback (not served). */
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List<?> args, boolean isService, boolean isPublic);
}
