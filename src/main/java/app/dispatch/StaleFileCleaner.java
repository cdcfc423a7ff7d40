/*
 * Runs one of two jobs on the given asset packs object. Mode 0 syncs the pack versions recorded by
 * ShopManager with AssetPackService, with ResultListener on success and TabHelper on failure. Any
 * other mode cleans pack storage in three passes. The first deletes version folders whose
 * stale.tmp marker is older than staleMarkerMaxAge. The second prunes each pack and marks its
 * latest version stale when it differs from the app's version code. The third deletes old entries
 * under _tmp and prunes the rest.
 */
package app.dispatch;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.callbacks.ResultListener;
import app.ui.TabHelper;

public final class StaleFileCleaner implements Runnable {
    public final int mode;
    public final com.google.android.play.core.assetpacks.a_2 manager;

    public StaleFileCleaner(com.google.android.play.core.assetpacks.a_2 assetPacks, int mode) {
        this.mode = mode;
        this.manager = assetPacks;
    }

    @Override
    public final void run() {
        long tmpMaxAge;
        long staleMaxAge;
        switch (this.mode) {
            case 0:
                com.google.android.play.core.assetpacks.a_2 assetPacks = this.manager;
                AssetPackService assetPackService = (AssetPackService) assetPacks.j.get();
                ShopManager shopManager = assetPacks.a;
                assetPackService.syncPacks(shopManager.packVersions()).addOnSuccessListener((Executor) assetPacks.k.get(), new ResultListener(shopManager, 19)).addOnFailureListener((Executor) assetPacks.k.get(), new TabHelper(10));
                return;
            default:
                ShopManager packStore = this.manager.a;
                // Remove version folders whose staleness marker has expired
                for (File packDirectory : (ArrayList<File>) packStore.packDirectories()) {
                    // listFiles is null when the path is not a readable directory, so such entries
                    // are skipped.
                    if (packDirectory.listFiles() != null) {
                        File[] listFiles = packDirectory.listFiles();
                        for (int index = 0; index < listFiles.length; index++) {
                            File versionDirectory = listFiles[index];
                            File marker = new File(versionDirectory, "stale.tmp");
                            if (marker.exists()) {
                                long currentTimeMillis = System.currentTimeMillis();
                                staleMaxAge = ShopManager.staleMarkerMaxAge;
                                // The marker's age is current time minus its modification time.
                                // With a max age of 1000 ms, a marker written 1500 ms ago removes
                                // its whole version folder.
                                if (currentTimeMillis - marker.lastModified() > staleMaxAge) {
                                    ShopManager.deleteRecursively(versionDirectory);
                                }
                            }
                        }
                    }
                }
                // Mark versions that no longer match the app version as stale
                for (File packDirectory : (ArrayList<File>) packStore.packDirectories()) {
                    if (packDirectory.listFiles() != null) {
                        ShopManager.pruneDirectory(packDirectory);
                        long latestVersion = ShopManager.latestVersion(packDirectory, false);
                        // If the app's version code is 12 and the newest folder is 11, a marker is
                        // created at 11/stale.tmp, and a later run deletes that folder once the
                        // marker is old enough.
                        if (packStore.versionCache.getVersionCode() != latestVersion) {
                            File staleMarker = new File(new File(packDirectory, String.valueOf(latestVersion)), "stale.tmp");
                            try {
                                // createNewFile leaves an existing marker untouched, so its age
                                // keeps counting from when it was first created.
                                staleMarker.createNewFile();
                            } catch (IOException e) {
                                ShopManager.logger.warn("Could not write staleness marker.", new Object[0]);
                            }
                        }
                        // Every version folder is pruned whether or not a marker was written.
                        for (File versionDirectory : packDirectory.listFiles()) {
                            ShopManager.pruneDirectory(versionDirectory);
                        }
                    }
                }
                // The _tmp folder under the base directory holds temporary entries. Those older
                // than tmpFileMaxAge are deleted whole, and the others are only pruned.
                if (new File(packStore.baseDirectory(), "_tmp").exists()) {
                    File[] tmpFiles = new File(packStore.baseDirectory(), "_tmp").listFiles();
                    int tmpCount = tmpFiles.length;
                    for (int index = 0; index < tmpCount; index++) {
                        File tmpFile = tmpFiles[index];
                        long currentTimeMillis = System.currentTimeMillis();
                        tmpMaxAge = ShopManager.tmpFileMaxAge;
                        if (currentTimeMillis - tmpFile.lastModified() > tmpMaxAge) {
                            ShopManager.deleteRecursively(tmpFile);
                        } else {
                            ShopManager.pruneDirectory(tmpFile);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
