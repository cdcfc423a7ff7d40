/* Stand-in for Play Core's pack-session notifier (asset delivery is not served): keeps the status last reported for each session. */
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

import app.logging.DialogHolder;
import app.modules.ModuleException;

public final class ModuleNotifier {
    public static final DialogHolder logger = new DialogHolder("ModuleNotifier");

    public final Map<Integer, Integer> statuses = new HashMap<>();

    public void notifyModule(int sessionId, int status, String moduleName) throws ModuleException {
        synchronized (statuses) {
            statuses.put(sessionId, status);
        }
        logger.debug("Session %d, module %s: status %d", sessionId, moduleName, status);
    }
}
