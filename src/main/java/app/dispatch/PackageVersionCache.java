/*
 * Reads the app's own versionCode from PackageManager once and keeps it for later calls. -1 is the
 * not-yet-read marker.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.PackageManager;

import app.logging.DialogHolder;

public final class PackageVersionCache {
    public static final DialogHolder LOGGER = new DialogHolder("PackageStateCache");
    public final Context context;
    public int cachedVersionCode = -1;

    public PackageVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls query PackageManager only once. If the lookup fails,
     * -1 is returned and the next call tries again.
     */
    public final synchronized int getVersionCode() {
        if (this.cachedVersionCode == -1) {
            try {
                this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LOGGER.warn("The current version of the app could not be retrieved");
            }
        }
        return this.cachedVersionCode;
    }
}
