package app.logging;

import android.util.Log;

/** Writes the crash reporter's messages to the Android log at the level given. */
public final class ResponseLogger {
    private ResponseLogger() {
    }

    public static void log(String message, int level, Throwable error) {
        Log.println(level, "Tracer", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }
}
