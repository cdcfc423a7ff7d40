/*
 * Drives the main activity's camera flows end to end under Robolectric with native graphics. The
 * first part takes a background-gallery photo, once after the camera permission is denied and once
 * after it is granted. The second part writes a real JPEG where the presenter expects the photo
 * and runs the UCrop screen on the crop intent. It passes the crop result back, then checks that a
 * crop error shows the error toast.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsCameraTest {
    /** The permission screen's answer to the app's request. */
    static void answerPermission(MainActivity a, int result) {
        // Answers the most recently started for-result activity, so it must be called right after
        // the action that asked for permission. The extras carry the camera permission and one
        // result code, -1 for denied and 0 for granted, as in PackageManager.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void photoBecomesABackgroundAndACroppedSkinSource() throws Exception {
        // Clears FileProvider's cached roots so file uris resolve against this test's app folders.
        DetailsSkinTest.freshFileProvider();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().presenter.navigateTo("VIEW_BACKGROUND_GALLERY", true);
        // The activity is recreated after navigating, and the rest of the test works on the new
        // instance.
        MainActivity a = controller.recreate().get();
        DetailsSkinTest.idle();

        // the camera button, its permission asked (101): denied, then granted
        a.binding.backgroundGallery.findViewById(R.id.background_take_photo_button).performClick();
        answerPermission(a, -1);
        // The denial shows a toast whose text is looked up by numeric resource id.
        assertEquals(a.getString(2131886294), ShadowToast.getTextOfLatestToast());
        a.binding.backgroundGallery.findViewById(R.id.background_take_photo_button).performClick();
        answerPermission(a, 0);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // The presenter's pending file name is read here so the new gallery item can be matched
        // against it.
        String photo = a.presenter.pendingFileName;
        // The camera result carries no data intent; the added gallery item is expected to use the
        // pending file name.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(a.binding.backgroundGallery.adapter.items.contains(new BgGalleryItem(photo, false)));

        // a photo into the cache (102), cropped 1:1 to 256 px and read back (request 69)
        ShadowToast.reset();
        // The request code is set by hand before asking, so the grant that follows is handled as
        // the cropping request.
        a.presenter.notificationRequestCode = 102;
        a.requestPermission(Manifest.permission.CAMERA);
        answerPermission(a, 0);
        camera = shadowOf(a).getNextStartedActivityForResult();
        // A 600x400 JPEG is written to the cache under the pending name, so the crop screen has a
        // real, non-square picture.
        try (FileOutputStream out = new FileOutputStream(new File(a.getCacheDir(), a.presenter.pendingFileName))) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // The camera result must start the crop screen with UCrop's own request code.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // Running UCropActivity on that intent writes the cropped file. A 600x400 source coming
        // out at 256x256 shows that both the square aspect and the size limit took effect.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        Bitmap output = BitmapFactory.decodeFile(UCrop.getOutput(cropped).getPath());
        assertEquals("256x256", output.getWidth() + "x" + output.getHeight());
        // Handing the crop screen's own result code and intent back must not raise the error
        // toast.
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), cropped);
        assertNotEquals(a.getString(2131886284), ShadowToast.getTextOfLatestToast());
        // UCrop.RESULT_ERROR with an empty intent is the failure case, and it must show that error
        // text.
        shadowOf(a).receiveResult(crop.intent, UCrop.RESULT_ERROR, new Intent());
        assertEquals(a.getString(2131886284), ShadowToast.getTextOfLatestToast());
    }
}
