/*
 * Builds a share panel: the constructor inflates a layout, binds three required child views into
 * an ImageLoader holder, and adds one button for each of three target apps it finds installed.
 * Every button click goes through ClickAction to a ShareClickListener with a numeric kind.
 * setVideoData must run before any share, because copyVideoToCache, shareToApp and getVideoUri all
 * read videoPath. shareToApp checks that the target package exists, copies the video into the
 * cache, and exposes it as a FileProvider content Uri. It then starts an ACTION_SEND intent aimed
 * at that one package, showing the share_error toast on any failure.
 */
package ru.quavilio.skin_master_for_mcpe.customview;

import listeners.ShareClickListener;
import listeners.DismissClickListener;
import listeners.EventListener2;

import app.executor.ViewBinder;

import app.utils.AppUtilsKt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.core.content.ContextCompat;

import app.compat.PackageManagerCompat;

import utils.BitmapUtils;

import databinding.ImageLoader;

import ru.quavilio.skin_master_for_mcpe.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class ShareView extends LinearLayout {

    /**
     * Insertion index for addAppButton, so each new button goes in front of the ones already in
     * listApp.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holder for the inflated layout and its three required children; it is assigned once in the
     * constructor, which throws before assignment if a child is missing.
     */
    public final ImageLoader binding;

    public EventListener2 listener;

    public String videoPath = null;
    /**
     * Duration read by setVideoData, in the unit MediaPlayer.getDuration reports; it stays -1
     * until a player can be created for a path, and keeps its old value if a later path fails.
     */
    public int videoDuration = -1;

    public ShareView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // the single child of this LinearLayout and is what binding.root refers to.
        View view = inflater.inflate(R.layout.app_view_share, this, false);
        addView(view);

        // i always holds the ID of the lookup in progress, so when one fails the exception below
        // names exactly that view; for example, a missing button_menu_popular leaves i at
        // R.id.button_menu_popular.
        int i = R.id.button_menu_fav;
        ImageView buttonMenuFav = (ImageView) ViewBinder.findChildViewById(view, i);
        if (buttonMenuFav != null) {
            i = R.id.button_menu_popular;
            ImageView buttonMenuPopular = (ImageView) ViewBinder.findChildViewById(view, i);
            if (buttonMenuPopular != null) {
                i = R.id.listApp;
                LinearLayout listApp = (LinearLayout) ViewBinder.findChildViewById(view, i);
                if (listApp != null) {
                    ImageLoader root = new ImageLoader((LinearLayout) view, buttonMenuFav, buttonMenuPopular, listApp);

                    binding = root;

                    // Each button is inserted at index 0, so the last one added ends up first:
                    // with all three apps installed the order in listApp is TikTok, YouTube,
                    // Instagram. The checks run only at construction, so an app installed later
                    // gets no button until the view is recreated.
                    if (AppUtilsKt.isAppInstalled(context, "com.instagram.android")) {
                        addAppButton(1);
                    }
                    if (AppUtilsKt.isAppInstalled(context, "com.google.android.youtube")) {
                        addAppButton(0);
                    }
                    if (AppUtilsKt.isAppInstalled(context, "com.zhiliaoapp.musically")) {
                        addAppButton(2);
                    }
                    // Kinds used here and in addAppButton are root 1, popular 2, fav 3, YouTube 4,
                    // Instagram 5 and TikTok 0; listApp itself gets a DismissClickListener
                    // instead.
                    binding.root.setOnClickListener(new ClickAction(this, 1));
                    binding.listApp.setOnClickListener(new DismissClickListener(0));
                    binding.buttonMenuPopular.setOnClickListener(new ClickAction(this, 2));
                    binding.buttonMenuFav.setOnClickListener(new ClickAction(this, 3));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form of the missing ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // type: 0 = YouTube, 1 = Instagram, 2 = TikTok
    public final void addAppButton(int type) {
        // Builds a padded, wrap-width, match-height image button for one app and prepends it to
        // listApp. A type outside 0 to 2 still adds a button, but with no image and no click
        // listener.
        ImageButton appButton = new ImageButton(getContext());
        appButton.setContentDescription(null);
        appButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.action_button));
        appButton.setPadding(BitmapUtils.dpToPx(8), BitmapUtils.dpToPx(8), BitmapUtils.dpToPx(8), BitmapUtils.dpToPx(8));
        appButton.setAdjustViewBounds(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(BitmapUtils.dpToPx(4), BitmapUtils.dpToPx(4), BitmapUtils.dpToPx(4), BitmapUtils.dpToPx(4));
        appButton.setLayoutParams(lp);

        switch (type) {
            case 1:
                try {
                    // A sample sized to a quarter of the screen keeps the decode small; if it
                    // still runs out of memory, the button is kept without an image rather than
                    // failing construction.
                    appButton.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.button_instagram, BitmapUtils.getScreenWidth()/4, BitmapUtils.getScreenHeight()/4));
                } catch (OutOfMemoryError e) {}
                appButton.setOnClickListener(new ClickAction(this, 5));
                break;
            case 0:
                try {
                    appButton.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.button_youtube, BitmapUtils.getScreenWidth()/4, BitmapUtils.getScreenHeight()/4));
                } catch (OutOfMemoryError e) {}
                appButton.setOnClickListener(new ClickAction(this, 4));
                break;
            case 2:
                try {
                    appButton.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.button_tiktok, BitmapUtils.getScreenWidth()/4, BitmapUtils.getScreenHeight()/4));
                } catch (OutOfMemoryError e) {}
                appButton.setOnClickListener(new ClickAction(this, 0));
                break;
        }

        ((LinearLayout) binding.listApp).addView(appButton, DEFAULT_INDEX);
    }

    public void setListener(EventListener2 listener) {
        this.listener = listener;
    }

    /**
     * Must be called before any share, because copyVideoToCache builds a File from videoPath and a
     * null path throws. The MediaPlayer is created only to read the duration and is released right
     * away; create returns null when the file cannot be opened.
     */
    public void setVideoData(String path) {
        this.videoPath = path;
        MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), Uri.fromFile(new File(path)));
        if (mediaPlayer != null) {
            videoDuration = mediaPlayer.getDuration();
            mediaPlayer.release();
        }
    }

    public static Intent createShareIntent(String packageName) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the intent start from a non-Activity context, and the read grant lets the
        // target app open the content Uri passed in EXTRA_STREAM.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("video/*");
        // Restricting the intent to one package means no chooser is shown; if that app has no
        // matching activity, resolution fails and shareToApp shows its error toast.
        shareIntent.setPackage(packageName);
        return shareIntent;
    }

    /**
     * Returns null when the cache subfolder cannot be created or any I/O fails. Every call
     * overwrites the same shared_video.mp4, so a Uri handed out earlier points at the latest copy.
     */
    public final Uri copyVideoToCache(Context context) {
        File videoSrc = new File(videoPath);
        File cacheDir = new File(context.getCacheDir(), "videos");
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) return null;
        }

        File videoDst = new File(cacheDir, "shared_video.mp4");
        InputStream in = null;
        FileOutputStream out = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                in = Files.newInputStream(videoSrc.toPath());
            } else {
                in = new FileInputStream(videoSrc);
            }
            out = new FileOutputStream(videoDst);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream and never returns 0 with a non-empty buffer, so the
            // > 0 test stops only at the end.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            // The authority must match a FileProvider declared for this package with a path
            // covering cache/videos; otherwise getUriForFile throws IllegalArgumentException,
            // which is not caught here.
            return FileProvider.getUriForFile(
                    context, context.getPackageName() + ".fileprovider",
                    videoDst
            );
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and the failure path; a close failure is only logged and
            // does not change the returned Uri.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each failure path (package missing, copy failed, no matching activity) ends in the same
     * share_error toast.
     */
    public final void shareToApp(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Both branches only probe for the package: a missing one throws
                // NameNotFoundException, caught below, before any file is copied.
                PackageManagerCompat.requirePackageInfo(pm, packageName, PackageManagerCompat.packageInfoFlags());
            } else {
                pm.getPackageInfo(packageName, 0);
            }

            Intent shareIntent = createShareIntent(packageName);
            Uri videoUri = copyVideoToCache(context);

            if (videoUri != null) {
                // For TikTok, buildShareText is told to build different text. YouTube instead gets
                // its own fixed description in EXTRA_TEXT, though EXTRA_SUBJECT still carries the
                // built text.
                boolean isTiktok = packageName.equals("com.zhiliaoapp.musically");
                String shareDescription = AppUtilsKt.buildShareText(context, isTiktok);

                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                shareIntent.putExtra(Intent.EXTRA_TITLE, context.getString(R.string.share_title));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareDescription);

                if (packageName.equals("com.google.android.youtube")) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.youtube_share_description));
                } else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareDescription);
                }

                if (shareIntent.resolveActivity(pm) != null) {
                    context.startActivity(shareIntent);
                } else {
                    Toast.makeText(context, R.string.share_error, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, R.string.share_error, Toast.LENGTH_LONG).show();
            }

        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.share_error, Toast.LENGTH_LONG).show();
        }
    }

    /** The recorded video as a shareable content Uri (copied into the cache first). */
    public final Uri getVideoUri(Context context) {
        // Copies the file again on each call, so calling it twice copies it twice; it returns null
        // in the same cases as copyVideoToCache.
        return copyVideoToCache(context);
    }

    /** The panel's buttons' listener as this view registers it: each click runs ShareClickListener of the same kind. */
    private static final class ClickAction implements View.OnClickListener {
        /**
         * Created once per button, so each ClickAction wraps its own ShareClickListener bound to
         * this view and one kind number.
         */
        private final ShareClickListener action;

        ClickAction(ShareView shareView, int kind) {
            this.action = new ShareClickListener(shareView, kind);
        }

        @Override
        public void onClick(View view) {
            action.onClick(view);
        }
    }
}
