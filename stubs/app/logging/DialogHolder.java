/* Stand-in for Play Core's internal logger (asset delivery is not served): formats a message and writes it to the Android log under its tag. */
package app.logging;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class DialogHolder {
    private final String tag;

    public DialogHolder(String tag) {
        this.tag = "PlayCore:" + tag;
    }

    private static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(Locale.US, message, args);
        } catch (IllegalFormatException e) {
            return message;
        }
    }

    public void log(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void debug(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public void warn(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public void error(Throwable error, String message, Object... args) {
        Log.e(tag, format(message, args), error);
    }
}
