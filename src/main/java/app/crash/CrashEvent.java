package app.crash;

/** A crash report ready to send: the crash's stack trace text and the log lines before it. */
public final class CrashEvent {
    public final byte[] stackTrace;
    public final String log;

    public CrashEvent(byte[] stackTrace, String log) {
        this.stackTrace = stackTrace;
        this.log = log;
    }
}
