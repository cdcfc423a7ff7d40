/*
 * Checks screen recording and video sharing, the volume setting and developer dialog, the
 * notification permission, and the community glue against MainActivity. Before each test, the
 * static root cache of FileProvider is cleared so each test's app uses its own folders. Folder is
 * a content provider registered under the authority "folder", which writes any new document to
 * files/picked.mp4 when the user exports to a picked folder. start builds the activity and idles,
 * and answer completes a pending notification permission request the way the system would, by
 * granting it on the application shadow when needed.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import io.github.japskiddin.screenrecorder.service.ScreenRecorderService;
import ru.quavilio.skin_community.ApiManager;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.ShareView;

/** Jobs 15 (video share), 16 (settings, developer dialog) and 17 (community glue) from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SharingJobsTest {
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";

    /** FileProvider keeps its roots by authority across tests; each test's app has its own folders. */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The folder the user picks: each new document is written to files/picked.mp4. */
    public static final class Folder extends ContentProvider {
        /**
         * DocumentsContract.createDocument reads the new document's uri from the "uri" entry of
         * the returned bundle, so every created document gets this same uri.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable("uri", Uri.parse("content://folder/document/new"));
            return out;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every uri opens the same file, in the mode the caller asks for, so the copied video
            // can be compared by length.
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "picked.mp4"), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Answers the app's last permission request. */
    private static void answer(MainActivity a, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // The only request these tests answer is for notifications; anything else fails here.
        assertEquals(NOTIFY, request.requestedPermissions[0]);
        if (granted) shadowOf(a.getApplication()).grantPermissions(NOTIFY);
        // the system's dispatch, not called here, clears this
        ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false);
        // The result codes are PackageManager's granted (0) and denied (-1) values for the one
        // requested permission.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{granted ? 0 : -1});
        idle();
    }

    @Test
    public void recordingStartedStoppedSharedAndSaved() {
        MainActivity a = start();
        // The export button first asks for notifications; after the grant, the screen-capture
        // intent is started for a result.
        a.binding.exportButton.performClick();
        answer(a, true);
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The service is built from the intent the activity actually started, then created and
        // given start id 1, so it sees the capture data that was passed.
        ServiceController<ScreenRecorderService> recorder =
                Robolectric.buildService(ScreenRecorderService.class, shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
        idle();
        assertTrue(a.presenter.drawerController.isRecording());

        // A second press stops the recorder; destroying the service afterwards finishes the file
        // that the share view then shows.
        a.binding.exportButton.performClick();
        assertEquals(ScreenRecorderService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        recorder.destroy();
        idle();
        ShareView share = a.binding.shareView;
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(new File(share.videoPath).length() > 0);

        share.binding.buttonMenuPopular.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The stream extra sits on the intent wrapped inside the chooser, not on the chooser
        // itself.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // The favourite button sets export target 1 and opens the document-tree picker.
        share.binding.buttonMenuFav.performClick();
        assertEquals(1, a.presenter.exportTarget);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The provider must be registered before the picker result arrives, because handling that
        // result creates and writes the document at once.
        Robolectric.setupContentProvider(Folder.class, "folder");
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://folder/tree/movies")));
        assertEquals(new File(share.videoPath).length(), new File(a.getFilesDir(), "picked.mp4").length());
        a.exportVideoToMovies();
        // Saving to Movies puts exactly one file in the "Skin Master" folder, with a name starting
        // with skin_master_.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Skin Master").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("skin_master_") && saved[0].length() > 0);
    }

    @Test
    public void appsMinimumLengthsAndNoVideo() throws Exception {
        // Both packages are installed before start so the share view lists them as app targets.
        for (String app : new String[]{"com.instagram.android", "com.zhiliaoapp.musically"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        MainActivity a = start();
        ShareView share = a.binding.shareView;
        File video = new File(a.getCacheDir(), "two_seconds.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[64]);
        }
        // The media shadow reports a duration of 2000 ms for this file, which sets which apps'
        // minimum lengths it meets.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Uri.fromFile(video)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        share.setVideoData(video.getPath());

        share.binding.listApp.getChildAt(1).performClick(); // Instagram: more than 3 s
        assertEquals(a.getString(R.string.video_too_short, "3"), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        share.binding.listApp.getChildAt(0).performClick(); // TikTok: more than 1 s, so it goes on to share
        // The assertion only rules out the too-short message; what the share then does is not
        // checked.
        assertNotEquals(a.getString(R.string.video_too_short, "1"), ShadowToast.getTextOfLatestToast());

        share.binding.root.performClick(); // close: the video is dropped
        assertEquals(View.GONE, share.getVisibility());
        share.binding.buttonMenuPopular.performClick();
        // With the video dropped, the popular button shows the save-video toast instead of
        // sharing.
        assertEquals(a.getString(R.string.save_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeAndDeveloperDialog() {
        MainActivity a = start();
        SeekBar volume = a.binding.settings.seekBar;
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 7, true);
        // Progress 7 is stored as volume 0.7 and shown as 70% in the label.
        assertEquals(0.7f, AppPreferences.getInstance().prefs.getFloat("PREF_SOUND_VOLUME", 0f), 0.001f);
        assertTrue(a.binding.settings.soundVolumeLabel.getText().toString().endsWith("70%"));
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume); // plays the sample sound

        // Four taps open nothing; the fifth tap on the version text opens the developer dialog.
        for (int i = 0; i < 4; i++) a.binding.menu.versionText.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        a.binding.menu.versionText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        SwitchCompat daily = dialog.findViewById(R.id.switch_debug_daily_diamonds);
        boolean dailyWas = daily.isChecked();
        daily.performClick();
        // The earlier value is used as the default, so the assertion fails unless the flipped
        // value was actually written.
        assertEquals(!dailyWas, AppPreferences.getInstance().prefs.getBoolean("PREF_DEBUG_DAILY_DIAMONDS", dailyWas));

        // The switch is looked up by a numeric view id; it is the one that toggles
        // PREF_DEBUG_LOGS.
        SwitchCompat logs = dialog.findViewById(2131297195);
        boolean logsWas = AppPreferences.getInstance().debugLogs;
        logs.performClick();
        assertEquals(!logsWas, AppPreferences.getInstance().prefs.getBoolean("PREF_DEBUG_LOGS", logsWas));
        // The toast and the log view both follow the new value: OFF and gone when logs were on
        // before, ON and visible otherwise.
        assertEquals(logsWas ? "Debug log: OFF" : "Debug log: ON", ShadowToast.getTextOfLatestToast());
        assertEquals(logsWas ? View.GONE : View.VISIBLE, a.binding.debugLogView.getVisibility());

        dialog.findViewById(R.id.text_dev_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notificationsFollowThePermissionAnswer() {
        MainActivity a = start();
        // Opening the community screen asks for the notification permission, which is answered
        // below.
        a.binding.menuButton.performClick(); // the community screen asks for notifications
        idle();
        assertEquals("VIEW_COMMUNITY", a.presenter.currentView);
        answer(a, false);
        // After a denial, PREF_SHOW_NOTIFICATIONS reads false even with true as the default, so
        // the value was written, and the denied toast shows.
        assertFalse(AppPreferences.getInstance().prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", true));
        assertEquals(a.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        a.presenter.requestNotificationPermission();
        answer(a, true);
        assertTrue(AppPreferences.getInstance().prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", false));
        // Once granted, the tick image in the editor panel gets a drawable.
        assertNotNull(a.binding.editorPanel.previewImage.getDrawable());
    }

    @Test
    public void tokenFetchedAndSignInErrorsShownAsToasts() {
        MainActivity a = start();
        ApiManager community = null; // the observer MainActivity registered
        // The lifecycle registry's observer map yields entries keyed by observer, and this picks
        // out the ApiManager among them.
        for (Object entry : (Iterable<?>) ReflectionHelpers.getField(a.getLifecycle(), "observerMap")) {
            Object observer = ((Map.Entry<?, ?>) entry).getKey();
            if (observer instanceof ApiManager) community = (ApiManager) observer;
        }
        // The token fetched at startup is kept on the manager as pendingToken.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), community.pendingToken);

        // Each known auth or network error shows its own string as a toast.
        ApiManager.handleAuthError(new FirebaseAuthInvalidUserException("ERROR_USER_DISABLED", "disabled"));
        assertEquals(a.getString(R.string.error_user_disabled), ShadowToast.getTextOfLatestToast());
        ApiManager.handleAuthError(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "in use"));
        assertEquals(a.getString(R.string.error_email_already_in_use), ShadowToast.getTextOfLatestToast());
        ApiManager.handleAuthError(new FirebaseNetworkException("offline"));
        assertEquals(a.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
        // The toast record is reset first, so a null latest toast proves the unknown error code
        // showed nothing.
        ShadowToast.reset();
        ApiManager.handleAuthError(new FirebaseAuthInvalidUserException("ERROR_OTHER", "other"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
