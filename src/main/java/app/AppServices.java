package app;

/**
 * The app's debug log switch: ClickAction 16 sets it with PREF_DEBUG_LOGS and shows or hides the
 * debug log view.
 */
public final class AppServices {
    public static final AppServices tabHelper = new AppServices();

    private final DebugLog debugLog = new DebugLog();

    public DebugLog getInstance() {
        return debugLog;
    }

    public static final class DebugLog {
        /** True while debug logging is on. */
        public boolean kind;
    }
}
