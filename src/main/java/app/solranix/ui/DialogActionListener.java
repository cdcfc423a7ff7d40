/*
 * Routes clicks from the buttons of a SkinDialog: each listener is built with the owning dialog
 * and an action number, and onClick switches on that number. Most actions reach the MainController
 * through the owner's presenter and the controller's activityRef, which is cast to MainActivity
 * for permission checks, pickers, toasts and navigation. An action that needs a permission either
 * runs its task at once or stores a request code on the controller and passes the permission name
 * to the activity's openUrl. Every action then asks for the dialog to close, either through the
 * owner's dismiss or by dismissing its Dialog directly.
 */
package app.solranix.ui;

import app.belbenex.MainController;
import app.belbenex.RewardedAdCallback;

import androidx.core.content.PermissionChecker;
import app.utils.AppUtilsKt;
import app.prefs.AppPreferences;
import contract.ActivityRef;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/**
 * One instance serves one button: the action value fixed at construction selects the branch of
 * onClick, and any value not listed in the switch falls to the default confirm branch.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    /**
     * The dialog whose presenter, Dialog and dismiss the actions use; its fields are read at click
     * time, so they reflect the dialog's state then, not at construction.
     */
    public final SkinDialog owner;

    public DialogActionListener(SkinDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SkinDialog owner = this.owner;
        switch (action) {
            // Camera action: when the activity holds CAMERA the controller takes the photo;
            // otherwise request code 101 is stored on the controller before CAMERA is handed to
            // openUrl.
            case 0:
                if (owner.presenter != null) {
                    MainController controller = owner.presenter.controller;
                    ActivityRef ref = controller.activityRef;
                    if (ref != null) {
                        MainActivity activity = (MainActivity) ref;
                        if (PermissionChecker.checkSelfPermission(
                                activity, android.Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                            controller.takePhoto();
                        } else {
                            controller.notificationRequestCode = 101;
                            ((MainActivity) controller.activityRef)
                                    .openUrl(android.Manifest.permission.CAMERA);
                        }
                    }
                }
                // The Dialog is closed even when the presenter or activity was missing; dismissing
                // it directly, rather than through owner.dismiss, leaves owner.dialog set and does
                // not remove the handler callback here.
                Dialog cameraDialog = owner.dialog;
                if (cameraDialog != null) {
                    cameraDialog.dismiss();
                    return;
                }
                return;
            // Close-only actions use owner.dismiss, which also removes the pending dismiss task,
            // nulls owner.dialog and lets the activity window take touches again.
            case 1:
            case 4:
            case 5:
                owner.dismiss();
                return;
            // Gallery action: the permission checked depends on the running API level,
            // READ_MEDIA_IMAGES from 33 on and READ_EXTERNAL_STORAGE below it.
            case 2:
                if (owner.presenter != null) {
                    MainController controller = owner.presenter.controller;
                    ActivityRef ref = controller.activityRef;
                    if (ref != null) {
                        MainActivity activity = (MainActivity) ref;
                        boolean granted;
                        if (Build.VERSION.SDK_INT >= 33) {
                            granted = PermissionChecker.checkSelfPermission(
                                    activity, android.Manifest.permission.READ_MEDIA_IMAGES)
                                    == PackageManager.PERMISSION_GRANTED;
                        } else {
                            granted = PermissionChecker.checkSelfPermission(
                                    activity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED;
                        }

                        // When granted, the controller's pickMode is set to 1 before the activity
                        // opens its image picker; when not, request code 103 is stored and the
                        // permission name chosen through isAndroid13OrNewer goes to openUrl.
                        if (granted) {
                            controller.pickMode = 1;
                            ((MainActivity) controller.activityRef).openImagePicker();
                        } else {
                            controller.notificationRequestCode = 103;
                            String permission = AppUtilsKt.isAndroid13OrNewer()
                                    ? android.Manifest.permission.READ_MEDIA_IMAGES
                                    : android.Manifest.permission.READ_EXTERNAL_STORAGE;
                            ((MainActivity) controller.activityRef).openUrl(permission);
                        }
                    }
                }
                Dialog pickerDialog = owner.dialog;
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                    return;
                }
                return;
            // These actions only dismiss the Dialog, leaving owner.dialog set and the activity
            // window flags unchanged by this branch.
            case 3:
            case 9:
            case 10:
                Dialog openDialog = owner.dialog;
                if (openDialog != null) {
                    openDialog.dismiss();
                    return;
                }
                return;
            case 6:
                owner.dismiss();
                return;
            // Editor gallery action: the dialog is dismissed first, then the current view is kept
            // in imageEditorGalleryReturnView before navigateTo runs with false.
            case 7:
                owner.dismiss();
                RewardedAdCallback presenter = owner.presenter;
                MainController controller2 = presenter.controller;
                if (controller2.activityRef != null) {
                    controller2.imageEditorGalleryReturnView = controller2.currentView;
                    controller2.navigateTo("VIEW_IMAGE_EDITOR_GALLERY", false);
                    return;
                }
                return;
            // Back action: dismisses, then lets the controller handle a back press when an
            // activity is attached.
            case 8:
                owner.dismiss();
                RewardedAdCallback presenter2 = owner.presenter;
                MainController controller3 = presenter2.controller;
                if (controller3.activityRef != null) {
                    controller3.onBackPressed();
                    return;
                }
                return;
            // Save-skin action: from API 29 the bitmap is written straight into MediaStore under a
            // relative path with no storage permission check; below 29 WRITE_EXTERNAL_STORAGE is
            // checked and the controller's saveScreenshot does the work, or request code 106 is
            // stored and the permission goes to openUrl.
            case 11:
                if (owner.presenter != null) {
                    MainController controller4 = owner.presenter.controller;
                    ActivityRef ref2 = controller4.activityRef;
                    if (ref2 != null) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            if (ref2 != null) {
                                ImageBuffer imageBuffer = controller4.belbeNexState;
                                // An empty buffer ends the action with no message; a buffer whose
                                // getBitmap returns null shows the build-error toast instead.
                                if (!imageBuffer.isEmpty()) {
                                    Bitmap currentSkinBitmap = imageBuffer.getBitmap();
                                    if (currentSkinBitmap == null) {
                                        ((MainActivity) controller4.activityRef)
                                                .showToastResource(
                                                        R.string.msg_error_screenshot_build);
                                    } else {
                                        Context context = (MainActivity) controller4.activityRef;
                                        Uri uri =
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                        long currentTimeMillis = System.currentTimeMillis();
                                        // The display name is solranix_ plus the local time as
                                        // yyyyMMdd_HHmmss plus .png, so two saves within the same
                                        // second ask for the same name.
                                        String bitmapName =
                                                "solranix_"
                                                        + new SimpleDateFormat(
                                                                "yyyyMMdd_HHmmss",
                                                                Locale.getDefault())
                                                                .format(new Date())
                                                        + ".png";
                                        // relativePath ends with a separator, e.g. Pictures/Skin
                                        // Master/ where the separator is a slash, so the display
                                        // name can be appended directly for the saved message.
                                        String dirPath =
                                                Environment.DIRECTORY_PICTURES
                                                        + File.separator
                                                        + "Skin Master";
                                        String relativePath = dirPath + File.separator;
                                        // Insert as pending so the file stays hidden until it is written
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, bitmapName);
                                        contentValues.put(
                                                MediaStore.Images.Media.MIME_TYPE, "image/png");
                                        // the media store keeps these dates in seconds
                                        contentValues.put(MediaStore.Images.Media.DATE_ADDED, Long.valueOf(currentTimeMillis / 1000));
                                        // As with DATE_ADDED, the integer division truncates, e.g.
                                        // 5999 ms is stored as 5.
                                        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, Long.valueOf(currentTimeMillis / 1000));
                                        contentValues.put(MediaStore.Images.Media.SIZE, Integer.valueOf(currentSkinBitmap.getByteCount()));
                                        contentValues.put(MediaStore.Images.Media.WIDTH, Integer.valueOf(currentSkinBitmap.getWidth()));
                                        contentValues.put(MediaStore.Images.Media.HEIGHT, Integer.valueOf(currentSkinBitmap.getHeight()));
                                        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
                                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);
                                        // insert returns the URI of the new pending row; that same
                                        // URI is opened for writing and then either updated or
                                        // deleted below.
                                        Uri itemUri =
                                                context.getContentResolver().insert(uri, contentValues);
                                        // written stays false if opening or writing the stream
                                        // throws IOException or compress reports failure;
                                        // try-with-resources closes the stream before the pending
                                        // flag is changed.
                                        boolean written = false;
                                        try (OutputStream outputStream =
                                                     context.getContentResolver()
                                                             .openOutputStream(itemUri)) {
                                            written = currentSkinBitmap.compress(
                                                    Bitmap.CompressFormat.PNG, 100, outputStream);
                                        } catch (IOException ignored) {
                                        }
                                        // Clearing the values first makes the update change only
                                        // IS_PENDING, which makes the finished file visible.
                                        contentValues.clear();
                                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                                        if (written) {
                                            context.getContentResolver()
                                                    .update(itemUri, contentValues, null, null);
                                        } else {
                                            // the pending entry holds no picture: it goes, and the error is shown
                                            context.getContentResolver().delete(itemUri, null, null);
                                        }
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(relativePath);
                                        sb.append(bitmapName);
                                        // savedPath is the relative path plus the display name,
                                        // e.g. Pictures/Skin Master/solranix_<time>.png, and null
                                        // when writing failed, which selects the error toast.
                                        String savedPath = written ? sb.toString() : null;
                                        if (savedPath != null) {
                                            // The rate flag is set only after a successful save.
                                            AppPreferences.getInstance().putBoolean2("PREF_RATE_SKIN_SAVED", true);
                                            MainActivity activity =
                                                    (MainActivity)
                                                            controller4.activityRef;
                                            activity.showToastMessage(
                                                    activity.getString(
                                                            R.string.msg_screenshot_saved,
                                                            savedPath));
                                        } else {
                                            ((MainActivity)
                                                            controller4.activityRef)
                                                    .showToastResource(
                                                            R.string.msg_error_screenshot_build);
                                        }
                                    }
                                }
                            }
                        } else {
                            MainActivity act = (MainActivity) ref2;
                            if (PermissionChecker.checkSelfPermission(act, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                controller4.saveScreenshot();
                            } else {
                                controller4.notificationRequestCode = 106;
                                ((MainActivity) controller4.activityRef).openUrl(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }
                    }
                }
                // As in the other permission branches, the Dialog is dismissed even when nothing
                // was saved.
                Dialog saveDialog = owner.dialog;
                if (saveDialog != null) {
                    saveDialog.dismiss();
                    return;
                }
                return;
            // Any other action value counts as a confirmation: onDialogConfirmed runs when an
            // activity is attached, then the Dialog is closed.
            default:
                if (owner.presenter != null) {
                    MainController controller5 = owner.presenter.controller;
                    if (controller5.activityRef != null) {
                        MainController.onDialogConfirmed(controller5);
                    }
                }
                Dialog actionDialog = owner.dialog;
                if (actionDialog != null) {
                    actionDialog.dismiss();
                    return;
                }
                return;
        }
    }

}
