/*
 * Thin helpers over Android's tracing and process info: beginSection opens a trace section, and
 * currentProcessName takes the platform's own answer on API 28 and later, otherwise matches this
 * process id among the running processes.
 */
package support;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.Trace;

/** Trace sections and the current process's name. */
public final class ParcelReader {
    private ParcelReader() {
    }

    /**
     * Each section opened here must be ended on the same thread by Trace.endSection.
     */
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    /** The name of this process ("package" for the main one, "package:name" for others). */
    public static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Reached when the service is absent or no entry matches; the package name is the main
        // process's name.
        return context.getPackageName();
    }
}
