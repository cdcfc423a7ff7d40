/* Stand-in for play-services-measurement's device flag lookup (the measurement SDK is not served): the instant app
   flag, read through play-services-basement. */
package device;

import android.content.Context;

import com.google.android.gms.common.wrappers.InstantApps;

public final class DeviceFlags {
    private DeviceFlags() {
    }

    public static boolean isSet(Context context) {
        return InstantApps.isInstantApp(context);
    }
}
