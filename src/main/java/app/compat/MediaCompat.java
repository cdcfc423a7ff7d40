/*
 * Static wrappers that each forward to a single framework call: a MediaRecorder bound to the
 * recording service, the top rounded corners of window insets, APK checksum requests, and
 * ContentInfo and JobInfo builder settings. No state is shared. Builder helpers change the builder
 * passed in, so the caller must still call build() afterwards.
 */
package app.compat;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzatu;
import com.google.android.gms.internal.ads.zzaxt;

import io.github.japskiddin.screenrecorder.service.ScreenRecorderService;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class MediaCompat {
    /**
     * The recording service is the Context the recorder is created with.
     */
    public static MediaRecorder createMediaRecorder(ScreenRecorderService context) {
        return new MediaRecorder(context);
    }

    /**
     * May return null when the display has no rounded corner at that position; the top-right
     * lookup below follows the same rule.
     */
    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /**
     * Split APKs are excluded, so only the base APK is checked. Results arrive later through the
     * listener, while a package that isn't installed throws NameNotFoundException at once.
     */
    public static void requestApkChecksums(
            PackageManager packageManager,
            String packageName,
            ArrayList trustedInstallers,
            zzatu listener
    ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        boolean includeSplits = false;
        packageManager.requestChecksums(
                packageName,
                includeSplits,
                8,
                trustedInstallers,
                listener
        );
    }

    /**
     * Same request as requestApkChecksums; only the listener type differs.
     */
    public static void requestApkChecksumsV2(
            PackageManager packageManager,
            String packageName,
            ArrayList trustedInstallers,
            zzaxt listener
    ) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        boolean includeSplits = false;
        packageManager.requestChecksums(
                packageName,
                includeSplits,
                8,
                trustedInstallers,
                listener
        );
    }

    /**
     * Clip and source are fixed when the builder is created; flags, link URI and extras are
     * optional and set through the helpers below.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void markExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
