package app.rewards;

import java.nio.charset.StandardCharsets;

import app.crash.CrashEvent;

/** Turns a crash report into the text that is sent: the stack trace, then the log. */
public final class DailyRewardUtils {
    private DailyRewardUtils() {
    }

    public static String toReport(CrashEvent event) {
        return new String(event.stackTrace, StandardCharsets.UTF_8) + "\n" + event.log;
    }
}
