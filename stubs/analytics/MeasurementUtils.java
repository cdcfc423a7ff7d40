/* Stand-in for play-services-measurement's utilities (the measurement SDK is not served): name checks,
   permission and component checks, and the random id. */
package analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ext.SdkExtensions;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.measurement.zzdo;

import java.util.concurrent.atomic.AtomicLong;

import core.MeasurementOwner;

public final class MeasurementUtils extends MeasurementOwner {
    public final AtomicLong randomId = new AtomicLong();

    public MeasurementUtils(MeasurementContext host) {
        super(host);
    }

    /** An event or parameter name: a letter, then letters, digits or underscores, at most 40 in all. */
    public boolean isValidName(String kind, String name) {
        if (name == null || name.isEmpty()) {
            zzj().error.logWithArg("Name is required and can't be null. Type", kind);
            return false;
        }
        // The limit of 40 applies to every kind passed in here, whereas Firebase Analytics allows
        // user property names only 24 characters, so a user property name of 25 to 40 characters
        // passes this check.
        if (name.length() > 40 || !Character.isLetter(name.charAt(0))) {
            zzj().error.logWithArgs(kind, "Name is too long or does not start with a letter. Type, name", name);
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                zzj().error.logWithArgs(kind, "Name must consist of letters, digits or _ (underscores). Type, name", name);
                return false;
            }
        }
        return true;
    }

    public boolean isDebugApp(String appId, String debugApp) {
        return !TextUtils.isEmpty(debugApp) && debugApp.equals(appId);
    }

    /** Whether the stored app ids differ from the current ones (a first value is no change). */
    public static boolean appIdsChanged(String gmpAppId, String previousGmpAppId, String admobAppId, String previousAdmobAppId) {
        if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(previousGmpAppId)) {
            return !gmpAppId.equals(previousGmpAppId);
        }
        if (!TextUtils.isEmpty(admobAppId) && !TextUtils.isEmpty(previousAdmobAppId)) {
            return !admobAppId.equals(previousAdmobAppId);
        }
        return false;
    }

    /** 1 when the device's ad services extension can deliver triggers, else 0. */
    public long getTriggerSupport() {
        if (Build.VERSION.SDK_INT < 30) {
            return 0L;
        }
        return SdkExtensions.getExtensionVersion(1000000) >= 4 ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        return host.appContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void sendLong(zzdo callback, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            callback.zza(bundle);
        } catch (RemoteException e) {
            zzj().warning.logWithArg("Error returning long value to wrapper", e);
        }
    }

    /** The installed Google Play services version, in thousands. */
    public int getGmsVersion() {
        return GoogleApiAvailabilityLight.getInstance().getApkVersion(host.appContext) / 1000;
    }
}
