/* Stand-in for play-services-measurement's resource package lookup (the measurement SDK is not served). */
package analytics;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceNameResolver {
    private ResourceNameResolver() {
    }

    /** The package that holds the app's resources (that of its label), else the app's package. */
    public static String resolvePackage(Context context) {
        int labelRes = context.getApplicationInfo().labelRes;
        if (labelRes != 0) {
            try {
                return context.getResources().getResourcePackageName(labelRes);
            } catch (Resources.NotFoundException e) {
                return context.getPackageName();
            }
        }
        return context.getPackageName();
    }
}
