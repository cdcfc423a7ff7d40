/* Stand-in for Play Core's asset-pack service client (asset delivery is not served): its two connections to the
   Play Store service and the bundles the calls carry. */
package app.dispatch;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.logging.DialogHolder;
import app.remote.AssetModuleBinder;
import tasks.ServiceClient;

public final class PackItemListener {
    public static final DialogHolder logger = new DialogHolder("AssetPackServiceImpl");

    public final String packageName;
    public final ServiceClient<AssetModuleBinder> downloadConnection = new ServiceClient<>("AssetPackService");
    public final ServiceClient<AssetModuleBinder> keepAliveConnection = new ServiceClient<>("AssetPackService-keepAlive");
    public final Object stateTracker;
    public final Object sessionTracker;

    public PackItemListener(String packageName, Object stateTracker, Object sessionTracker) {
        this.packageName = packageName;
        this.stateTracker = stateTracker;
        this.sessionTracker = sessionTracker;
    }

    /**
     * Only the version code goes into this options bundle, while Play Core's own also lists the
     * compression and patch formats it supports.
     */
    public static Bundle createOptionsBundle() {
        Bundle options = new Bundle();
        options.putInt("playcore_version_code", 20002);
        return options;
    }

    public static ArrayList<Bundle> toBundleList(Collection<String> packs) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        for (String pack : packs) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", pack);
            bundles.add(bundle);
        }
        return bundles;
    }

    public static Bundle mapToBundle(Map<String, Long> installed) {
        Bundle bundle = createOptionsBundle();
        ArrayList<Bundle> modules = new ArrayList<>();
        for (Map.Entry<String, Long> entry : installed.entrySet()) {
            Bundle module = new Bundle();
            module.putString("installed_asset_module_name", entry.getKey());
            module.putLong("installed_asset_module_version", entry.getValue());
            modules.add(module);
        }
        bundle.putParcelableArrayList("installed_asset_module", modules);
        return bundle;
    }
}
