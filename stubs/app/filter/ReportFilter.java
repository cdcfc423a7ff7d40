// Stand-in for the crash tracer's report filter (ru.ok.tracer, not served): the plugin keys whose reports are dropped.
package app.filter;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ReportFilter {
    public static final Set<String> excluded = new CopyOnWriteArraySet<>();

    private ReportFilter() {
    }

    public static boolean isExcluded(String key) {
        return excluded.contains(key);
    }
}
