/* Stand-in for play-services-measurement's package manager lookup (the measurement SDK is not served), read
   through play-services-basement's wrapper. */
package device;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class ReceiverRegistry {
    private final PackageManagerWrapper packageManager;

    private ReceiverRegistry(PackageManagerWrapper packageManager) {
        this.packageManager = packageManager;
    }

    public static ReceiverRegistry of(Context context) {
        return new ReceiverRegistry(Wrappers.packageManager(context));
    }

    /** An instant app runs without the measurement receiver and service. */
    public boolean isRestricted() {
        return packageManager.isCallerInstantApp();
    }
}
