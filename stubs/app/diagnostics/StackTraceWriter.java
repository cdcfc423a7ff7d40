// Stand-in for the crash tracer's stack trace writer (ru.ok.tracer, not served): writes a throwable with its
// suppressed and cause throwables the way Throwable.printStackTrace does, each seen throwable once.
package app.diagnostics;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class StackTraceWriter {
    private StackTraceWriter() {
    }

    /**
     * Writes the caption and the throwable, then its frames less the {@code framesInCommon} last ones that the
     * enclosing trace already showed, then its suppressed throwables and its cause.
     */
    public static void write(Throwable t, Writer out, int depth, String caption, StackTraceElement[] trace,
            int framesInCommon, Map<Throwable, Boolean> seen) throws IOException {
        String indent = "\t".repeat(depth);
        if (seen.put(t, Boolean.TRUE) != null) {
            out.write(indent + caption + "[CIRCULAR REFERENCE: " + t + "]\n");
            return;
        }
        out.write(indent + caption + t + "\n");
        for (int i = 0; i < trace.length - framesInCommon; i++) {
            out.write(indent + "\tat " + trace[i] + "\n");
        }
        if (framesInCommon != 0) {
            out.write(indent + "\t... " + framesInCommon + " more\n");
        }
        for (Throwable suppressed : t.getSuppressed()) {
            writeEnclosed(suppressed, out, depth + 1, "Suppressed: ", trace, seen);
        }
        Throwable cause = t.getCause();
        if (cause != null) {
            writeEnclosed(cause, out, depth, "Caused by: ", trace, seen);
        }
    }

    private static void writeEnclosed(Throwable t, Writer out, int depth, String caption, StackTraceElement[] enclosing,
            Map<Throwable, Boolean> seen) throws IOException {
        StackTraceElement[] trace = t.getStackTrace();
        int m = trace.length - 1;
        int n = enclosing.length - 1;
        while (m >= 0 && n >= 0 && trace[m].equals(enclosing[n])) {
            m--;
            n--;
        }
        write(t, out, depth, caption, trace, trace.length - 1 - m, seen);
    }
}
