/*
 * Handles the buttons of the video share panel, with kind picking the action: TikTok, close, the
 * system share sheet, save video, YouTube, and Instagram for any other value. Each share path
 * needs ShareView.videoPath to be set, and shows the save_video message otherwise. TikTok also
 * rejects a known duration of at most 1000, and Instagram one of at most 3000. Close and save use
 * the MainController held by ShareView's listener, which must be an EventListenerHolder or the
 * cast throws.
 */
package listeners;

import app.belbenex.EventListenerHolder;
import app.belbenex.MainController;

import app.utils.AppUtilsKt;

import androidx.core.content.PermissionChecker;

import contract.ActivityRef;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Locale;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.ShareView;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Selects the action: values 0 to 4 have their own cases, and any other value shares to
     * Instagram.
     */
    public final int kind;
    public final ShareView shareView;

    public ShareClickListener(ShareView shareView, int i) {
        this.kind = i;
        this.shareView = shareView;
    }

    @Override
    public final void onClick(View view) {
        ShareView shareView = this.shareView;
        switch (kind) {
            case 0: // TikTok
                if (shareView.videoPath != null) {
                    int duration = shareView.videoDuration;
                    // A duration of -1 means none is known, so the check is skipped. For example,
                    // a duration of 800 shows the message formatted with 1, while 1500 goes on to
                    // share.
                    if (duration != -1 && duration <= 1000) {
                        // copyOf of a one-element array gives the same single argument, so "%d"
                        // formats the integer 1 in the default locale and inserts it into the
                        // string resource.
                        Toast.makeText(shareView.getContext(),
                                shareView.getContext().getString(2131886301,
                                        String.format(Locale.getDefault(), "%d",
                                                Arrays.copyOf(new Object[]{Integer.valueOf(1)}, 1))),
                                Toast.LENGTH_LONG).show();
                    } else {
                        shareView.shareToApp(view.getContext(), "com.zhiliaoapp.musically");
                    }
                } else {
                    Toast.makeText(shareView.getContext(), R.string.save_video, Toast.LENGTH_LONG).show();
                }
                return;
            case 1: { // Close
                // Clearing the path and duration makes later share clicks show the save prompt
                // until a new video is set.
                shareView.videoDuration = -1;
                shareView.videoPath = null;
                MainController presenter = ((EventListenerHolder) shareView.listener).controller;
                ActivityRef activityRef = presenter.activityRef;
                if (activityRef != null) {
                    ((MainActivity) activityRef).binding.shareView.setVisibility(View.GONE);
                    // currentView must be non-null here, or equals throws. The skin tools come
                    // back only when the skin details screen is current.
                    if (presenter.currentView.equals("VIEW_SKIN_DETAILS")) {
                        ((MainActivity) presenter.activityRef).setSkinToolsVisible(true);
                    }
                }
                return;
            }
            case 2: // More
                if (shareView.videoPath != null) {
                    Context context = view.getContext();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    // Flag 1 grants the receiving app read access to the content URI.
                    intent.addFlags(1);
                    Uri uri = shareView.getVideoUri(context);
                    // getVideoUri may return null, and then no chooser opens.
                    if (uri != null) {
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        // buildShareText receives false. Its text goes with the video as
                        // EXTRA_TEXT.
                        intent.putExtra("android.intent.extra.TEXT", AppUtilsKt.buildShareText(context, false));
                        try {
                            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_image)));
                        } catch (ActivityNotFoundException e) {
                            // If no app accepts the chooser intent, a short toast is shown instead
                            // of a crash.
                            Toast.makeText(context, R.string.save_video, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, R.string.save_video, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(shareView.getContext(), R.string.save_video, Toast.LENGTH_LONG).show();
                }
                return;
            case 3: { // Save video
                MainController presenter2 = ((EventListenerHolder) shareView.listener).controller;
                ActivityRef activityRef = presenter2.activityRef;
                if (activityRef == null) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 29) {
                    // exportTarget 1 marks a video export, while PaperClickListener sets 0 for an
                    // image before launching the same folder picker.
                    presenter2.exportTarget = 1;
                    MainActivity activity = (MainActivity) activityRef;
                    try {
                        activity.folderPickerLauncher.launch(null);
                    } catch (ActivityNotFoundException e) {
                        // A long toast is shown when no app can handle the folder picker.
                        Toast.makeText(activity.getApplicationContext(), 2131886283, Toast.LENGTH_LONG).show();
                    }
                } else {
                    MainActivity activity = (MainActivity) activityRef;
                    // A result other than 0 (not granted) requests the permission. Otherwise the
                    // video is saved at once.
                    if (sdkInt >= 29 || PermissionChecker.checkSelfPermission(activity,
                            "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // Request code 108 is stored before asking. The image export uses 107 on
                        // the same field.
                        presenter2.notificationRequestCode = 108;
                        ((MainActivity) presenter2.activityRef).requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {
                        ((MainActivity) presenter2.activityRef).saveVideo();
                    }
                }
                return;
            }
            case 4: // YouTube
                if (shareView.videoPath != null) {
                    // YouTube has no minimum duration check, unlike TikTok and Instagram.
                    shareView.shareToApp(view.getContext(), "com.google.android.youtube");
                } else {
                    Toast.makeText(shareView.getContext(), R.string.save_video, Toast.LENGTH_LONG).show();
                }
                return;
            default: // Instagram
                if (shareView.videoPath != null) {
                    int duration = shareView.videoDuration;
                    // Instagram uses a threshold of 3000 and formats 3 into the message. For
                    // example, a duration of 2500 is rejected and 3500 is shared.
                    if (duration != -1 && duration <= 3000) {
                        Toast.makeText(shareView.getContext(),
                                shareView.getContext().getString(2131886301,
                                        String.format(Locale.getDefault(), "%d",
                                                Arrays.copyOf(new Object[]{Integer.valueOf(3)}, 1))),
                                Toast.LENGTH_LONG).show();
                    } else {
                        shareView.shareToApp(view.getContext(), "com.instagram.android");
                    }
                } else {
                    Toast.makeText(shareView.getContext(), R.string.save_video, Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
