/*
 * Routes the answers to MainActivity's launched requests, using the mode chosen at construction to
 * decide the follow-up work. The cases are an update flow's outcome, a picked image, a Boolean
 * answer after a photo request, an export folder for an image or video, a screen-capture grant and
 * a general permission answer. Each branch casts the result Object to the type its launcher
 * delivers (ActivityResult, Uri or Boolean). It then reads the request state kept on the
 * activity's MainController, such as photoSource, exportTarget, pendingFileName and
 * notificationRequestCode. That state must be set before the launch, and most branches reset it to
 * -1 once handled.
 */
package app.anim;

import app.belbenex.MainController;
import app.belbenex.ShareController;
import app.belbenex.MainActions;
import contracts.ActivityContextHolder;
import app.context.ContextSource;
import app.ads.AdsCallback;
import app.prefs.AppPreferences;
import app.drawer.DrawerController;
import listeners.ActionListener;
import app.callback.ActivityResultCallback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import android.os.ResultReceiver;
import io.github.japskiddin.screenrecorder.service.ScreenRecorderService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.ShareView;

/**
 * Handles activity result callbacks for MainActivity.
 */
public final class ActivityResultHandler implements ActionListener, ActivityResultCallback {

    /**
     * Selects the branch of onResult: 2 and 3 picked images, 4 the photo answer, 5 the export
     * folder, 6 screen capture, 7 the permission answer; any other value goes to the default
     * update branch.
     */
    public final int mode;
    /**
     * Activity whose presenter holds the request state that every branch reads.
     */
    public final MainActivity activity;

    /**
     * Creates a new ActivityResultHandler.
     *
     * @param activity The MainActivity instance.
     * @param mode The mode identifier.
     */
    public ActivityResultHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The default label is written first but only matches values not listed below, so modes 2
        // to 7 never reach it.
        switch (mode) {
            default: {
                MainActivity mainActivity = activity;
                ActivityResult result0 = (ActivityResult) result;
                MainController presenter = mainActivity.presenter;

                int result0Code = result0.getResultCode();
                // With no attached activity the branch stops before the preferences are written.
                if (presenter.activityRef == null) break;

                // Marks the update prompt as answered and stores the fixed value 61 under
                // PREF_LAST_UPDATE_VERSION; putInt2 takes the value before the key.
                AppPreferences.getInstance().putBoolean2("PREF_ASK_UPDATE_APP", false);
                AppPreferences.getInstance().putInt2(61, "PREF_LAST_UPDATE_VERSION");

                // RESULT_OK (-1) shows the success text, RESULT_CANCELED (0) and RESULT_FIRST_USER
                // (1) the failure text; any other code shows nothing.
                switch (result0Code) {
                    case Activity.RESULT_OK:
                        Toast.makeText(((MainActivity) presenter.activityRef).getApplicationContext(),
                                R.string.update_app_success, Toast.LENGTH_LONG).show();
                        break;
                    case Activity.RESULT_CANCELED:
                    case Activity.RESULT_FIRST_USER:
                        Toast.makeText(((MainActivity) presenter.activityRef).getApplicationContext(),
                                R.string.update_app_failure, Toast.LENGTH_LONG).show();
                        break;
                }

                break;
            }
            // Modes 2 and 3 do the same thing: the picked Uri goes straight to the controller.
            case 2: {
                MainActivity mainActivity3 = activity;
                Uri result2 = (Uri) result;
                mainActivity3.presenter.handlePickedImage(result2);
                break;
            }
            case 3: {
                MainActivity mainActivity = activity;
                Uri result2 = (Uri) result;
                mainActivity.presenter.handlePickedImage(result2);
                break;
            }
            case 4: {
                MainActivity mainActivity = activity;
                Boolean result4 = (Boolean) result;
                MainController presenter2 = mainActivity.presenter;

                // Unboxing means a null Boolean result would throw NullPointerException here.
                boolean isGranted4 = result4;

                if (presenter2.activityRef == null) {
                    break;
                }

                // A denied answer only shows a string resource; photoSource is left as it was.
                if (!isGranted4) {
                    ((MainActivity) presenter2.activityRef).showToastResource(2131886300);
                } else {
                    // photoSource 0 adds the pending file to the background list only while
                    // VIEW_BACKGROUND_GALLERY is shown, and clears the name either way.
                    switch (presenter2.photoSource) {
                        case 0:
                            if (presenter2.pendingFileName != null) {
                                if (presenter2.currentView.equals("VIEW_BACKGROUND_GALLERY")) {
                                    ((MainActivity) presenter2.activityRef).addBackgroundItem(presenter2.pendingFileName);
                                }
                                presenter2.pendingFileName = null;
                            }
                            break;
                        case 1:
                            if (presenter2.pendingFileName != null) {
                                // The crop input is the file saved under pendingFileName in the
                                // cache dir; the output name ends in the current millis, so each
                                // crop gets a new file.
                                File cropInput = new File(((MainActivity) presenter2.activityRef).getCacheDir(), presenter2.pendingFileName);
                                File cropOutput = new File(((MainActivity) presenter2.activityRef).getCacheDir(), "cropped" + System.currentTimeMillis());

                                UCrop.Options options = new UCrop.Options();
                                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                                options.setCompressionQuality(90);

                                // Crops to a square of at most 256 by 256 pixels, written as JPEG
                                // at quality 90.
                                UCrop cropper = UCrop.of(Uri.fromFile(cropInput), Uri.fromFile(cropOutput))
                                                     .withAspectRatio(1, 1)
                                                     .withMaxResultSize(256, 256)
                                                     .withOptions(options);

                                // The crop is started from MainActivity itself, so its answer is
                                // delivered to that activity.
                                cropper.start((MainActivity) presenter2.activityRef);
                                presenter2.pendingFileName = null;
                            }
                            break;
                        // An unknown photoSource shows the same string resource as a denial.
                        default:
                            ((MainActivity) presenter2.activityRef).showToastResource(2131886300);
                            break;
                    }
                    // Reset only on the granted path, after any photoSource value was handled.
                    presenter2.photoSource = -1;
                }
                break;
            }
            case 5: {
                MainActivity mainActivity = activity;
                Uri result2 = (Uri) result;
                MainController presenter2 = mainActivity.presenter;

                // A null activityRef leaves the whole mode, so exportTarget is not reset in that
                // case.
                if (presenter2.activityRef == null) break;

                final Uri treeUri = result2;
                // exportTarget 0 saves the skin bitmap as PNG, 1 copies the recorded video as MP4,
                // and any other value shows the failure text.
                switch (presenter2.exportTarget) {
                    case 0: {
                        ShareController skinAdapter = ((MainActivity) presenter2.activityRef).binding.paper.presenter;
                        // With no bitmap, no view or no folder Uri the image export ends without
                        // any message.
                        if ((Bitmap) skinAdapter.bitmap != null) {
                            ContextSource contextSource = (ActivityContextHolder) skinAdapter.view;
                            if (contextSource != null && treeUri != null) {
                                Context context = contextSource.getActivityContext();
                                // createDocument needs a document Uri. A picked tree Uri that is
                                // already a document Uri keeps its own document id; otherwise the
                                // tree's root id is used.
                                String id = DocumentsContract.getTreeDocumentId(treeUri);
                                boolean isDoc = DocumentsContract.isDocumentUri(context, treeUri);
                                Uri docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, isDoc ? DocumentsContract.getDocumentId(treeUri) : id);

                                // Grants and persists read and write access to the folder; a
                                // failure here is logged and the save still goes on.
                                try {
                                    ((ActivityContextHolder) skinAdapter.view)
                                            .getActivityContext()
                                            .grantUriPermission(((ActivityContextHolder) skinAdapter.view).getActivityContext().getPackageName(), treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                    ((ActivityContextHolder) skinAdapter.view)
                                            .getActivityContext()
                                            .getContentResolver()
                                            .takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                } catch (Exception e) { e.printStackTrace(); }

                                // The pattern yyyyMMdd_HHmmss yields 8 digits, an underscore and 6
                                // digits between the prefix and ".png".
                                String fileName3 = "solranix_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
                                ContentResolver cr = context.getContentResolver();
                                Uri newUri = null;
                                try {
                                    // If the document cannot be created, newUri stays null and the
                                    // save counts as failed.
                                    newUri = DocumentsContract.createDocument(cr, docUri, "image/png", fileName3);
                                } catch (Exception ignored) { }

                                boolean saved = false;
                                if (newUri != null) {
                                    AdsCallback holder = new AdsCallback(context, newUri);
                                    ParcelFileDescriptor pfd = null;
                                    FileOutputStream fos = null;
                                    try {
                                        // Opens the new document for writing through holder.target
                                        // and writes the bitmap as PNG into that descriptor.
                                        pfd = ((ActivityContextHolder) skinAdapter.view).getActivityContext().getContentResolver().openFileDescriptor((Uri) holder.target, "w");
                                        fos = new FileOutputStream(pfd.getFileDescriptor());
                                        ((Bitmap) skinAdapter.bitmap).compress(Bitmap.CompressFormat.PNG, 100, fos);
                                        // Set only after compress returns without throwing, so any
                                        // exception leaves saved false.
                                        saved = true;
                                    } catch (IOException | SecurityException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Close errors are logged and do not change the saved
                                        // flag.
                                        try {
                                            if (pfd != null) {
                                                pfd.close();
                                            }
                                            if (fos != null) {
                                                fos.flush();
                                                fos.close();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                if (!saved) {
                                    // a document that could not be made or written is not left behind
                                    try {
                                        if (newUri != null) DocumentsContract.deleteDocument(cr, newUri);
                                    } catch (Exception ignored) { }
                                    ((MainActivity) presenter2.activityRef).showToastResource(R.string.failed_to_save_skin);
                                }
                            }
                        }
                        break;
                    }
                    case 1: {
                        ShareView shareView = ((MainActivity) presenter2.activityRef).binding.shareView;
                        Context context2 = shareView.getContext();

                        // Without a recorded video path or a folder, the export shows the failure
                        // text and leaves the inner switch; exportTarget is still reset below.
                        if (shareView.videoPath == null || treeUri == null) {
                            Toast.makeText(context2.getApplicationContext(), R.string.failed_to_save_skin, Toast.LENGTH_LONG).show();
                            break;
                        }

                        // Same document Uri derivation as the image branch, so the new file goes
                        // directly into the picked folder.
                        String stringMask = DocumentsContract.getTreeDocumentId(treeUri);
                        boolean isCondition = DocumentsContract.isDocumentUri(context2, treeUri);
                        Uri stringNumber = DocumentsContract.buildDocumentUriUsingTree(treeUri, isCondition ? DocumentsContract.getDocumentId(treeUri) : stringMask);

                        // Grants and persists folder access as the image branch does, here outside
                        // any try block.
                        context2.grantUriPermission(context2.getPackageName(), treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        context2.getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        // Same timestamped name as the PNG export, with the ".mp4" extension.
                        String fileName4 = "solranix_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".mp4";
                        ContentResolver cr2 = context2.getContentResolver();
                        Uri newUri2 = null;
                        try {
                            newUri2 = DocumentsContract.createDocument(cr2, stringNumber, "video/mp4", fileName4);
                        } catch (Exception ignored) { }

                        // A failed createDocument shows the failure text, and the null check below
                        // ends the branch.
                        AdsCallback adsCallback = null;
                        if (newUri2 != null) {
                            adsCallback = new AdsCallback(context2, newUri2);
                        } else {
                            Toast.makeText(context2.getApplicationContext(), R.string.failed_to_save_skin, Toast.LENGTH_LONG).show();
                        }
                        if (adsCallback == null) break;

                        ParcelFileDescriptor outPfd = null;
                        InputStream inputStream = null;
                        FileOutputStream outputStream = null;
                        boolean copied = false;

                        try {
                            outPfd = context2.getContentResolver().openFileDescriptor((Uri) adsCallback.target, "w");
                            outputStream = new FileOutputStream(outPfd.getFileDescriptor());

                            // Files.newInputStream exists from API 26 (O); older devices read the
                            // file through FileInputStream.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                inputStream = Files.newInputStream(Paths.get(shareView.videoPath, new String[0]));
                            } else {
                                inputStream = new FileInputStream(shareView.videoPath);
                            }

                            // Copies in 1024-byte chunks until read returns -1. A 2500-byte video
                            // goes as 1024, 1024 and 452 bytes.
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                            // Reached only when the whole loop ran without an IOException.
                            copied = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                if (outPfd != null) {
                                    outPfd.close();
                                }
                                if (outputStream != null) {
                                    outputStream.flush();
                                    outputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!copied) {
                            // the unfinished document is not left behind
                            try {
                                DocumentsContract.deleteDocument(cr2, newUri2);
                            } catch (Exception ignored) { }
                            Toast.makeText(context2.getApplicationContext(), R.string.failed_to_save_skin, Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    default:
                        ((MainActivity) presenter2.activityRef).showToastResource(R.string.failed_to_save_skin);
                        break;
                }
                // Reset after every export target, including the early exits from the inner
                // switch.
                presenter2.exportTarget = -1;
                break;
            }
            case 6: {
                MainActivity mainActivity = activity;
                ActivityResult result6 = (ActivityResult) result;

                MainController presenter2 = mainActivity.presenter;
                int resultCode6 = result6.getResultCode();

                // Only RESULT_OK with an attached activity and non-null data starts recording;
                // every other answer is dropped silently.
                if (resultCode6 == Activity.RESULT_OK && presenter2.activityRef != null) {
                    Intent data6 = result6.getData();
                    if (data6 != null) {
                        DrawerController drawerCtrl = presenter2.drawerController;
                        Context recorderContext = (Context) drawerCtrl.context;

                        try {
                            // Passes the grant's result code, its data Intent and the drawer
                            // controller's ResultReceiver to ScreenRecorderService.
                            Intent serviceIntent = new Intent(recorderContext, ScreenRecorderService.class);
                            serviceIntent.putExtra("EXTRA_RESULT_CODE_KEY", resultCode6);
                            serviceIntent.putExtra("EXTRA_RESULT_DATA_KEY", data6);
                            serviceIntent.putExtra("EXTRA_BUNDLED_LISTENER", (ResultReceiver) drawerCtrl.receiver);
                            recorderContext.startService(serviceIntent);
                        } catch (Exception e) {
                            MainActions actions6 = (MainActions) drawerCtrl.listener;
                            if (actions6 != null) {
                                actions6.showFailureToast();
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                MainActivity mainActivity = activity;
                Boolean result7 = (Boolean) result;
                MainController presenter3 = mainActivity.presenter;

                boolean isGranted = result7;

                if (presenter3.activityRef == null) {
                    break;
                }

                AppPreferences prefs;
                // On a denial, request code 111 also hides the preview and turns notifications off
                // both in memory and in the stored preference. Every denial shows a string
                // resource.
                if (!isGranted) {
                    if (presenter3.notificationRequestCode == 111) {
                        ((MainActivity) presenter3.activityRef).setPreviewImageVisible(false);
                        prefs = AppPreferences.getInstance();
                        prefs.showNotifications = false;
                        prefs.putBoolean2("PREF_SHOW_NOTIFICATIONS", false);
                    }
                    ((MainActivity) presenter3.activityRef).showToastResource(2131886294);
                    presenter3.notificationRequestCode = -1;
                    break;
                }

                // Granted answers are dispatched on the request code stored before the permission
                // was asked.
                switch (presenter3.notificationRequestCode) {
                    case 111:
                        ((MainActivity) presenter3.activityRef).setPreviewImageVisible(true);
                        prefs = AppPreferences.getInstance();
                        prefs.showNotifications = true;
                        prefs.putBoolean2("PREF_SHOW_NOTIFICATIONS", true);
                        break;
                    case 108:
                        ((MainActivity) presenter3.activityRef).exportVideoToMovies();
                        break;
                    case 107:
                        ((MainActivity) presenter3.activityRef).saveImageToGallery();
                        break;
                    case 106:
                        presenter3.saveScreenshot();
                        break;
                    case 105:
                        // Codes 103, 104, 105 and 109 differ only in the pickMode (1, 0, 2 and 3)
                        // set before the image picker opens.
                        presenter3.pickMode = 2;
                        ((MainActivity) presenter3.activityRef).openImagePicker();
                        break;
                    case 104:
                        presenter3.pickMode = 0;
                        ((MainActivity) presenter3.activityRef).openImagePicker();
                        break;
                    case 103:
                        presenter3.pickMode = 1;
                        ((MainActivity) presenter3.activityRef).openImagePicker();
                        break;
                    case 102: {
                        // Names the photo with the yyyy-MM-dd_HH-mm-ss pattern plus ".jpg" in the
                        // cache dir. The name is kept in pendingFileName so the mode 4 branch can
                        // find the file.
                        String fileName8 = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date()) + ".jpg";
                        File photoFile8 = new File(((MainActivity) presenter3.activityRef).getCacheDir(), fileName8);
                        presenter3.pendingFileName = fileName8;

                        Uri photoUri = null;
                        try {
                            // The FileProvider authority is the package name plus ".fileprovider".
                            // An IllegalArgumentException leaves the switch silently, with
                            // pendingFileName already set.
                            photoUri = FileProvider.getUriForFile((MainActivity) presenter3.activityRef, ((MainActivity) presenter3.activityRef).getPackageName() + ".fileprovider", photoFile8);
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                        // photoSource 1 makes the later mode 4 answer send this file to the
                        // cropper.
                        presenter3.photoSource = 1;
                        // If no activity can handle the launch, a string resource is shown as a
                        // toast.
                        try {
                            ((MainActivity) presenter3.activityRef).permissionLauncher.launch(photoUri);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(((MainActivity) presenter3.activityRef).getApplicationContext(), 2131886283, Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                    case 101:
                        presenter3.takePhoto();
                        break;
                    case 109:
                        presenter3.pickMode = 3;
                        ((MainActivity) presenter3.activityRef).openImagePicker();
                        break;
                    // Code 110 needs no follow-up; like the default case, it still falls through
                    // to the reset below.
                    case 110:
                        break;
                    default:
                        ((MainActivity) presenter3.activityRef).showToastResource(2131886294);
                        break;
                    case 112:
                        presenter3.startRecording();
                        break;
                }
                // Reset after every granted code, so one answer cannot trigger a request twice.
                presenter3.notificationRequestCode = -1;
                break;
            }
        }
    }
}
