// Stand-in for the crash tracer's report sender (ru.ok.tracer, not served; its server cannot be had):
// it sends nothing; it keeps the reports handed to it and writes each to the Android log.
package app.crash;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ErrorReporter {
    public static final List<String> reports = new ArrayList<>();

    public static void report(String report) {
        synchronized (reports) {
            reports.add(report);
        }
        Log.e("Tracer", report);
    }
}
