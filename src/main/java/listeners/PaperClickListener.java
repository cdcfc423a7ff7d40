/*
 * Handles three actions on a PaperView, picked by kind: 0 exports the image, 1 shares the
 * presenter's bitmap as a PNG through a chooser, and any other value prints it. Export is handed
 * to MainActivity. On API 29 and above it opens a folder picker after recording exportTarget 0.
 * Below that it either requests storage write permission, after recording request code 107, or
 * saves directly. Sharing and printing take the bitmap from the PaperView's ShareController and
 * return without a message when it is null.
 */
package listeners;

import app.ralnolin.GalleryBinding;

import app.belbenex.MainController;
import app.belbenex.ShareController;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.core.content.PermissionChecker;

import contracts.ActivityContextHolder;
import contract.ActivityRef;
import contracts.ClickAction;

import printing.BitmapPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.PaperView;

public final class PaperClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 is export, 1 is share, and any other value is print.
     */
    public final int kind;
    public final PaperView paperView;

    public PaperClickListener(PaperView paperView, int i) {
        this.kind = i;
        this.paperView = paperView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ClickAction eventListener = this.paperView.listener;
                if (eventListener == null) {
                    return;
                }
                // The listener must be a GalleryBinding whose owner is a MainController, or
                // the cast throws.
                MainController presenter = (MainController) ((GalleryBinding) eventListener).owner;
                ActivityRef activityRef = presenter.activityRef;
                // With no attached activity, export does nothing.
                if (activityRef == null) {
                    return;
                }
                // API 29 is Android 10. From there on, the save location is picked through a
                // folder picker instead of a runtime storage permission.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 29) {
                    // ShareClickListener's video export sets 1 on this same field before launching
                    // the same picker, so the field tells which export is in progress.
                    presenter.exportTarget = 0;
                    MainActivity activity = (MainActivity) activityRef;
                    try {
                        activity.folderPickerLauncher.launch(null);
                    } catch (ActivityNotFoundException e) {
                        // If no app can handle the folder picker, a long toast shows the string
                        // resource instead of failing the click.
                        Toast.makeText(activity.getApplicationContext(), 2131886283, Toast.LENGTH_LONG).show();
                    }
                } else {
                    MainActivity activity = (MainActivity) activityRef;
                    // checkSelfPermission returns 0 when the permission is granted. Any other
                    // result triggers a request instead of a save.
                    if (sdkInt >= 29 || PermissionChecker.checkSelfPermission(activity,
                            "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        // The code 107 is stored before the request. Video export stores 108 on
                        // the same field.
                        presenter.notificationRequestCode = 107;
                        ((MainActivity) presenter.activityRef).requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                    } else {
                        ((MainActivity) presenter.activityRef).saveImage();
                    }
                }
                return;
            }
            case 1: {
                ShareController shareController = this.paperView.presenter;
                Bitmap bitmap = (Bitmap) shareController.bitmap;
                if (bitmap == null) {
                    return;
                }
                // The presenter's view must be an ActivityContextHolder. A null view ends the
                // share quietly.
                ActivityContextHolder contextHolder = (ActivityContextHolder) shareController.view;
                if (contextHolder == null) {
                    return;
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/png");
                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content URI.
                intent.addFlags(1);
                // Every share writes to the same cache path, images/shared_image.png, and
                // overwrites the previous file.
                File file = new File(contextHolder.getActivityContext().getCacheDir(), "images");
                try {
                    file.mkdirs();
                    File file2 = new File(file, "shared_image.png");
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // The authority is the package name plus ".fileprovider" and must match a
                    // FileProvider declared for the app, or getUriForFile fails.
                    Uri uri = FileProvider.getUriForFile(contextHolder.getActivityContext(), contextHolder.getActivityContext().getPackageName() + ".fileprovider", file2);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    try {
                        contextHolder.getActivityContext().startActivity(Intent.createChooser(intent, contextHolder.getActivityContext().getString(R.string.share_image)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e2) {
                    // A write failure is logged, and no chooser is shown.
                    e2.printStackTrace();
                }
                return;
            }
            default: {
                ShareController shareController = this.paperView.presenter;
                // The PaperView's context must be an Activity. Printing is skipped when there is
                // no bitmap or the activity is finishing.
                Activity activity = (Activity) this.paperView.getActivityContext();
                Bitmap bitmap = (Bitmap) shareController.bitmap;
                if (bitmap == null || activity.isFinishing()) {
                    return;
                }
                BitmapPrinter printer = new BitmapPrinter(activity);
                printer.scaleMode = 1;
                try {
                    printer.printBitmap((Bitmap) shareController.bitmap);
                    return;
                } catch (ActivityNotFoundException e6) {
                    // If no component can handle printing, the error is logged and the click ends
                    // without a message.
                    e6.printStackTrace();
                    return;
                }
            }
        }
    }
}
