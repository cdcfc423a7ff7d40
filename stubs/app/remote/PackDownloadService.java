/* Stand-in for the Play Store's asset-module service (asset delivery is not served and there is no Play Store here):
   startDownload answers the app's callback with a session, then copies the placeholder skins that the app's assets
   hold (asset_pack_placeholder/) into the pack storage as the pack's maps/packs/<pack> folder, and reports each
   state to the pack manager's listeners on the main thread: pending, downloading with its bytes, completed; failed
   (network error -6) with no connected network, 6 (which the app reads as not enough space) when the storage has
   too little room, and waiting for Wi-Fi on a mobile network for a pack over 150 MB. The other calls answer nothing. */
package app.remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.play.core.assetpacks.PackStateRegistry;
import com.google.android.play.core.assetpacks.bn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.dispatch.BillingListener;
import app.dispatch.ShopManager;

public final class PackDownloadService implements AssetModuleBinder {
    static final String SOURCE = "asset_pack_placeholder";
    static final long WIFI_ONLY_BYTES = 150L * 1024 * 1024;

    private final ShopManager storage;
    private final PackStateRegistry registry;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int sessions;

    public PackDownloadService(ShopManager storage, PackStateRegistry registry) {
        this.storage = storage;
        this.registry = registry;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void startDownload(String packageName, List<Bundle> packs, Bundle installed, ServiceStub callback) {
        Bundle session = new Bundle();
        session.putInt("session_id", ++sessions);
        ((BillingListener) callback).onStartDownload(session);
        for (Bundle pack : packs) {
            String name = pack.getString("module_name");
            executor.execute(() -> download(name));
        }
    }

    private void report(String pack, int status, int error, long done, long total) {
        bn state = new bn(pack, status, error, done, total, status == 4 ? 100 : 0);
        main.post(() -> registry.deliver(state));
    }

    void download(String pack) {
        Context context = storage.context;
        try {
            String[] files = context.getAssets().list(SOURCE);
            byte[][] skins = new byte[files.length][];
            long total = 0;
            for (int i = 0; i < files.length; i++) {
                try (InputStream in = context.getAssets().open(SOURCE + "/" + files[i])) {
                    skins[i] = in.readAllBytes();
                }
                total += skins[i].length;
            }
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            File base = storage.baseDirectory();
            base.mkdirs();
            if (network == null || !network.isConnected()) {
                report(pack, 5, -6, 0, total);
            } else if (base.getUsableSpace() < total) {
                report(pack, 6, -10, 0, total);
            } else if (network.getType() != ConnectivityManager.TYPE_WIFI && total > WIFI_ONLY_BYTES) {
                report(pack, 7, 0, 0, total);
            } else {
                report(pack, 1, 0, 0, total);
                File tmp = new File(base, "_tmp/" + pack);
                File folder = new File(tmp, "assets/maps/packs/" + pack);
                folder.mkdirs();
                long done = 0;
                for (int i = 0; i < files.length; i++) {
                    try (OutputStream out = new FileOutputStream(new File(folder, files[i]))) {
                        out.write(skins[i]);
                    }
                    done += skins[i].length;
                    report(pack, 2, 0, done, total);
                }
                File version = new File(base, pack + "/" + storage.versionCache.getVersionCode());
                version.getParentFile().mkdirs();
                if (!tmp.renameTo(version)) {
                    throw new IOException("Could not move " + tmp + " to " + version);
                }
                report(pack, 4, 0, total, total);
            }
        } catch (IOException e) {
            ShopManager.logger.error(e, "download(%s)", pack);
            report(pack, 5, -100, 0, 0);
        }
    }

    @Override
    public void cancelDownloads(String packageName, List<Bundle> packs, Bundle options, ServiceStub callback) {
    }

    @Override
    public void syncPacks(String packageName, Bundle installed, ServiceStub callback) {
    }

    @Override
    public void keepAlive(String packageName, Bundle options, ServiceStub callback) {
    }

    @Override
    public void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, ServiceStub callback) {
    }

    @Override
    public void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, ServiceStub callback) {
    }

    @Override
    public void notifyModuleCompleted(String packageName, Bundle module, Bundle options, ServiceStub callback) {
    }

    @Override
    public void notifySessionFailed(String packageName, Bundle session, Bundle options, ServiceStub callback) {
    }
}
