/* Stand-in for Play Core's asset-pack storage (asset delivery is not served): packs live in files/assetpacks/<pack>/<version>/,
   downloads in progress in files/assetpacks/_tmp. */
package app.dispatch;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.logging.DialogHolder;

public final class ShopManager {
    public static final DialogHolder logger = new DialogHolder("AssetPackStorage");
    public static final long staleMarkerMaxAge = TimeUnit.DAYS.toMillis(14);
    public static final long tmpFileMaxAge = TimeUnit.DAYS.toMillis(28);

    public final Context context;
    public final PackageVersionCache versionCache;

    public ShopManager(Context context, PackageVersionCache versionCache) {
        this.context = context;
        this.versionCache = versionCache;
    }

    public File baseDirectory() {
        return new File(context.getFilesDir(), "assetpacks");
    }

    public ArrayList<File> packDirectories() {
        ArrayList<File> directories = new ArrayList<>();
        File[] files = baseDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.getName().equals("_tmp")) {
                    directories.add(file);
                }
            }
        }
        return directories;
    }

    public Map<String, Long> packVersions() {
        HashMap<String, Long> versions = new HashMap<>();
        for (File directory : packDirectories()) {
            long version = latestVersion(directory, true);
            if (version != -1) {
                versions.put(directory.getName(), version);
            }
        }
        return versions;
    }

    /* The highest numbered version folder of a pack, or -1; with complete, only a version that holds files counts. */
    public static long latestVersion(File packDirectory, boolean complete) {
        long latest = -1;
        File[] versions = packDirectory.listFiles();
        if (versions != null) {
            for (File version : versions) {
                try {
                    long number = Long.parseLong(version.getName());
                    String[] content = version.list();
                    if (number > latest && (!complete || (content != null && content.length > 0))) {
                        latest = number;
                    }
                } catch (NumberFormatException e) {
                    // not a version folder
                }
            }
        }
        return latest;
    }

    /* Deletes the empty folders beneath the given one. */
    public static void pruneDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    pruneDirectory(child);
                    String[] left = child.list();
                    if (left != null && left.length == 0) {
                        child.delete();
                    }
                }
            }
        }
    }

    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /* The same storage under the names of the stale-pack cleanup (app.install.MultiHandler.onSuccess). */
    public PackageVersionCache getVersionSource() {
        return versionCache;
    }

    public ArrayList<File> listPackDirs() {
        return packDirectories();
    }

    public static int readVersion(File packDirectory, boolean complete) {
        return (int) latestVersion(packDirectory, complete);
    }

    public static void remove(File file) {
        deleteRecursively(file);
    }
}
