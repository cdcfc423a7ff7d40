/*
 * Keeps a process-wide list of skin image file names from the app's external Pictures folder under
 * Skin gallery. The single instance is built lazily with double-checked locking on a volatile
 * field; its constructor lists the folder, saves one starter skin on the first run and sorts the
 * names. saveSkin writes a bitmap through ViewBinder and records its file name only when that
 * write succeeds.
 */
package app.solranix.ui;

import app.executor.ViewBinder;

import app.prefs.AppPreferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.model.SkinModel;

public final class SkinGallery {
    public static volatile SkinGallery instance;

    public final ArrayList files;
    public SkinGallery() {
        Context context = App.instance.getApplicationContext();

        files = new ArrayList<>();

        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Skin gallery");

        // If the folder is missing and cannot be created, the list starts empty instead of
        // failing.
        if (!folder.exists() && !folder.mkdirs()) {
            folder = null;
        }

        ArrayList<String> output;

        if (folder == null) {
            output = new ArrayList<>();
        } else {
            output = new ArrayList<>();

            String[] names = folder.list();

            // File.list returns null when the folder cannot be read, which also leaves the list
            // empty.
            if (names != null) {
                output.addAll(Arrays.asList(names));
            }
        }

        files.addAll(output);

        // Store one starter skin on the first launch
        if (AppPreferences.getInstance().prefs.getBoolean("PREF_FIRST_RUN", true)) {
            // The starter skin takes a fresh ID and is saved before the sort, so its name is
            // sorted in with the others.
            SkinModel sKin = new SkinModel(GalleryIdGenerator
                    .getInstance().nextId());
            saveSkin(context, sKin.getId(), sKin.getMap(SkinModel.MapType.TEMP));
            AppPreferences.getInstance().putBoolean2("PREF_FIRST_RUN", false);
        }

        // Names sort as strings, not numbers, e.g. 10.png comes before 9.png.
        Collections.sort(files);
    }

    public static SkinGallery getInstance() {
        SkinGallery galle = instance;

        if (galle == null) {
            synchronized (SkinGallery.class) {
                galle = instance;

                if (galle == null) {
                    instance = galle = new SkinGallery();
                }
            }
        }

        return galle;
    }

    /**
     * IDs -100 and -1 are never written to disk.
     */
    public static boolean isSpecialId(long id) {
        return id == -100 || id == -1;
    }

    public final void saveSkin(Context context, long id, Bitmap skinData) {
        if (isSpecialId(id)) {
            return;
        }

        String fileName = id + ".png";

        if (ViewBinder.saveSkinBitmap(context, id, skinData)) {
            // The name is appended after the sorted ones without re-sorting.
            files.add(fileName);
        }
    }
}
