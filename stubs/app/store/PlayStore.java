// Stand-in for the Play Store (a host that cannot be had here): in-app update and review run on the served
// libraries' FakeAppUpdateManager and FakeReviewManager. An update is offered only when the system property
// play.update.version names the version code that is available; without it there is none.
package app.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

public final class PlayStore {
    public static final String UPDATE_VERSION = "play.update.version";

    private PlayStore() {}

    public static AppUpdateManager updateManager(Context context) {
        return new UpdateManager(context);
    }

    public static ReviewManager reviewManager(Context context) {
        return new FakeReviewManager(context);
    }

    static final class UpdateManager extends FakeAppUpdateManager {
        private final Context context;

        UpdateManager(Context context) {
            super(context);
            this.context = context;
            String version = System.getProperty(UPDATE_VERSION, "").trim();
            if (!version.isEmpty()) {
                setUpdateAvailable(Integer.parseInt(version));
            }
        }

        /** Play's update dialog opens through the launcher (its answer comes back there); the user accepts and the update downloads. */
        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher,
                                                AppUpdateOptions options) {
            if (!super.startUpdateFlowForResult(info, launcher, options)) {
                return false;
            }
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            launcher.launch(new IntentSenderRequest.Builder(
                    PendingIntent.getActivity(context, 0, store, PendingIntent.FLAG_IMMUTABLE)).build());
            userAcceptsUpdate();
            downloadStarts();
            downloadCompletes();
            return true;
        }
    }
}
