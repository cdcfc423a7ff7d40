/* Stand-in for play-services-measurement's thread check (the measurement SDK is not served): work found on the
   main thread is deferred to the worker. */
package ui;

import android.os.Looper;

public final class UiFlags {
    private UiFlags() {
    }

    public static boolean shouldDefer() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
