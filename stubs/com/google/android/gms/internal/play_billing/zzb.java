/* Stand-in for the Play Billing library's internal logger (billing is not served): warnings go to the Android log. */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private zzb() {
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
