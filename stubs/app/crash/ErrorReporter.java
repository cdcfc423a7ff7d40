// Stand-in for the crash tracer's report sender (ru.ok.tracer, not served; its server cannot be had):
// it sends nothing; it keeps the reports handed to it and writes each to the Android log.
package app.crash;

import android.os.ConditionVariable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.Registry;

public final class ErrorReporter implements MainView {
    public static final List<String> reports = new ArrayList<>();

    public static void report(String report) {
        synchronized (reports) {
            reports.add(report);
        }
        Log.e("Tracer", report);
    }

    /** The registered reporter whose state the crash handler reads; null until one registers. */
    public static volatile ErrorReporter owner;

    public final CrashLog crashLog = new CrashLog();
    public final Strategy strategy = new Strategy();
    public final Session session = new Session();
    public final Attachments attachments = new Attachments();
    public final Gate gate = new Gate();

    @Override
    public void register() {
        Registry.all().put(UnlockRunnable.key, this);
        owner = this;
    }

    /** The log lines kept for a report: appended lines wait until a flush of their level moves them into the text. */
    public static final class CrashLog {
        private final StringBuilder text = new StringBuilder();
        private final List<Object[]> pending = new ArrayList<>();

        public synchronized void append(int level, String line) {
            pending.add(new Object[] {level, line});
        }

        /** Moves the waiting lines of at least the given level into the text, and drops the rest. */
        public synchronized void flush(int minLevel) {
            for (Object[] entry : pending) {
                if ((Integer) entry[0] >= minLevel) {
                    text.append(entry[1]).append('\n');
                }
            }
            pending.clear();
        }

        public synchronized String snapshot() {
            return text.toString();
        }
    }

    /** Makes the report of a crash (kind 1) from its stack trace, the log, the session lines, the threads and the attachments. */
    public static final class Strategy {
        public CrashEvent createReport(int kind, byte[] stackTrace, String log, List<String> sessionLines,
                Map<Thread, StackTraceElement[]> threads, List<Object> extra) {
            if (kind != 1) {
                return null;
            }
            StringBuilder text = new StringBuilder(log);
            for (String line : sessionLines) {
                text.append(line).append('\n');
            }
            text.append("threads: ").append(threads.size()).append('\n');
            for (Object item : extra) {
                text.append(item).append('\n');
            }
            return new CrashEvent(stackTrace, text.toString());
        }
    }

    /** The lines of the running session. */
    public static final class Session {
        public final List<String> entries = new ArrayList<>();
    }

    /** Extra items handed on with each report. */
    public static final class Attachments {
        public final List<Object> items = new ArrayList<>();
    }

    /** Opened when the reporter may send; null when there is nothing to wait for. */
    public static final class Gate {
        public ConditionVariable condition;
    }
}
