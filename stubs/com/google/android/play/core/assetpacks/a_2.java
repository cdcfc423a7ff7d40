/* Stand-in for Play Core's asset-pack manager (asset delivery is not served; a_2 is the name the callers use):
   the pack storage, the service and executor it hands work to, and its logger. As the AssetPackManager it finds
   packs in the storage and hands their states to its listener registry (b); a pack that is not on the device is
   fetched by the app's StartDownloadTask through the service client, whose service is app.remote.PackDownloadService. */
package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import app.dispatch.AssetPackService;
import app.dispatch.PackItemListener;
import app.dispatch.StartDownloadTask;
import app.remote.PackDownloadService;
import tasks.ServiceClient;
import app.dispatch.ShopManager;
import app.logging.DialogHolder;

public class a_2 implements AssetPackManager {
    public static final DialogHolder l = new DialogHolder("AssetPackManager");

    public final ShopManager a;
    public final Supplier<AssetPackService> j;
    public final Supplier<Executor> k;
    public final PackStateRegistry b = new PackStateRegistry();
    public final PackItemListener client;

    public a_2(ShopManager storage, Supplier<AssetPackService> service, Supplier<Executor> executor) {
        this.a = storage;
        this.j = service;
        this.k = executor;
        this.client = new PackItemListener(storage.context.getPackageName(), b, null);
        client.downloadConnection.service = new PackDownloadService(storage, b);
    }

    @Override
    public void registerListener(AssetPackStateUpdateListener listener) {
        synchronized (b) {
            b.logger.log("registerListener");
            b.listeners.add(listener);
            b.updateRegistration();
        }
    }

    @Override
    public void unregisterListener(AssetPackStateUpdateListener listener) {
        synchronized (b) {
            b.logger.log("unregisterListener");
            b.listeners.remove(listener);
            b.updateRegistration();
        }
    }

    @Override
    public AssetPackLocation getPackLocation(String packName) {
        File packDirectory = new File(a.baseDirectory(), packName);
        long version = ShopManager.latestVersion(packDirectory, true);
        if (version == -1) {
            return null;
        }
        File versionDirectory = new File(packDirectory, String.valueOf(version));
        return new AssetPackLocation(versionDirectory.getPath(), new File(versionDirectory, "assets").getPath());
    }

    @Override
    public void fetch(List<String> packNames) {
        Handler main = new Handler(Looper.getMainLooper());
        ArrayList<String> missing = new ArrayList<>();
        for (String packName : packNames) {
            if (getPackLocation(packName) == null) {
                missing.add(packName);
                continue;
            }
            AssetPackState state = new bn(packName, 4, 0, 0, 0, 100);
            main.post(() -> b.deliver(state));
        }
        if (!missing.isEmpty()) {
            TaskCompletionSource source = new TaskCompletionSource();
            ServiceClient.submit(client.downloadConnection,
                    new StartDownloadTask(client, source, missing, new HashMap<>(a.packVersions()), source));
        }
    }

    /** There is no Play Store to show the confirmation: the user has not allowed mobile data. */
    @Override
    public Task<Integer> showCellularDataConfirmation(Activity activity) {
        return Tasks.forResult(Activity.RESULT_CANCELED);
    }
}
