/*
 * Static wrappers for legacy-mode HTML parsing and for content-URI trigger settings on JobInfo
 * builders; builder helpers change the builder passed in.
 */
package billing;

import android.app.job.JobInfo;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

public abstract class TriggerCompat {
    public static Spanned fromHtml(String source) {
        // Legacy mode separates block-level elements with blank lines.
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    /**
     * Delay and max delay are in milliseconds.
     */
    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long delayMs) {
        builder.setTriggerContentUpdateDelay(delayMs);
    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long maxDelayMs) {
        builder.setTriggerContentMaxDelay(maxDelayMs);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void doNothing() {

    }
}
