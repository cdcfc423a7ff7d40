// Stand-in for the crash tracer's crash plugin (ru.ok.tracer, not served): the key it is registered and filtered under.
package app.crash;

public final class UnlockRunnable {
    public static final String key = "crash_report";

    private UnlockRunnable() {
    }
}
