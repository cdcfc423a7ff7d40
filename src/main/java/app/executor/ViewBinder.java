package app.executor;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.q_2;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Child-view lookup for the hand-bound dialogs, and the skin gallery's PNG writer. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The view with that id among the root's children and their descendants (not the root itself), or null. */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View rootView, int id) {
        return (T) findChildViewById(rootView, id);
    }

    /** Writes the skin as "<id>.png" in the app's Pictures/"Skin gallery" folder; false when it cannot. */
    public static boolean saveSkinBitmap(Context context, long id, Bitmap skin) {
        if (skin == null) {
            return false;
        }
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Skin gallery");
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, id + ".png"))) {
            return skin.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the saved skin "<id>.png" from the app's Pictures/"Skin gallery" folder; true when it is gone. */
    public static boolean deleteSkinFile(Context context, long id) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Skin gallery");
        return new File(folder, id + ".png").delete();
    }

    /** Makes the directory and its parents; fails when it cannot be there. */
    public static void ensureDirectory(File directory) throws IOException {
        if (!directory.mkdirs() && !directory.isDirectory()) {
            throw new IOException("Cannot create directory " + directory);
        }
    }

    /** The content of the file at the uri, mapped read-only into memory; null when it cannot be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = input.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The emoji font configuration of the system's emoji font provider (a system app that answers the
     * font-loading action), or null when the device has none.
     */
    public static q_2.Config createFontConfig(Context context) {
        PackageManager manager = context.getPackageManager();
        for (ResolveInfo info : manager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                List<byte[]> certificates = new ArrayList<>();
                for (Signature signature : manager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                    certificates.add(signature.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName,
                        "emojicompat-emoji-font", Collections.singletonList(certificates));
                return new q_2.Config(new q_2(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }
}
