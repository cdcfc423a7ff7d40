/* Stand-in for Play Core's asset-pack service (asset delivery is not served): the sync call the stale-file cleaner makes. */
package app.dispatch;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public interface AssetPackService {
    Task syncPacks(Map<String, Long> installedPacks);
}
