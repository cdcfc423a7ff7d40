/*
 * Imports a device picture into the image editor. The test writes a blue 120x80 PNG, opens the
 * editor gallery and presses import. It then answers the media permission request and returns the
 * photo's file uri from the document picker. The editor must show the picture as modified.
 * Pressing back and confirming saves it. After the editor's thread is joined, the first gallery
 * item must name a file in the gallery folder.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.prefs.AppPreferences;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem;

/** A picture from the device opens in the image editor through its import task and saves to its gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorImportTest {
    /**
     * The media-read permission that the import button asks for.
     */
    static final String READ = "android.permission.READ_MEDIA_IMAGES";

    /**
     * Four rounds of a 100 ms real sleep, each followed by running the main looper and posts due
     * within 300 ms, give background work time to post back.
     */
    static void idle() throws Exception {
        for (int i = 0; i < 4; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theGalleryControlImportsADevicePictureIntoTheEditor() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        File photo = new File(a.getCacheDir(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.binding.moreButton.performClick();
        idle();
        a.binding.imageEditorGallery.importImageButton.performClick();

        // the permission is asked first (request 104); once granted the picker opens
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(READ, request.requestedPermissions[0]);
        // Granting at the application level makes later permission checks report granted, matching
        // the 0 passed as the result.
        shadowOf(a.getApplication()).grantPermissions(READ);
        // Activity sets this field while a permission request is open and clears it when the
        // result is dispatched. The result here is delivered by calling onRequestPermissionsResult
        // directly, so the field is cleared by hand to keep later requests from being refused.
        ReflectionHelpers.setField(a, "mHasCurrentPermissionsRequest", false);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idle();
        Intent picker = shadowOf(a).getNextStartedActivity();
        // The picker must be ACTION_OPEN_DOCUMENT; it is answered with a file uri pointing at the
        // blue picture.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();

        ImageEditor editor = (ImageEditor) a.binding.imageEditorLayout.imageEditor;
        assertEquals("VIEW_IMAGE_EDITOR", a.presenter.currentView);
        Bitmap opened = editor.viewModel.image.getValue();
        // The opened bitmap keeps the source's 120 px width, its centre (60, 40) is blue, and an
        // import counts as an unsaved change.
        assertEquals(120, opened.getWidth());
        assertEquals(Color.BLUE, opened.getPixel(60, 40));
        assertTrue(editor.modified);

        // back asks; save puts the picture into the image-editor gallery
        a.presenter.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        idle();
        // Saving runs on the editor's own thread, joined for up to 5 s; a last idle runs whatever
        // it posted to the main looper.
        editor.thread.join(5000);
        idle();
        assertFalse(editor.modified);
        // The saved entry is the first item of the gallery list in AppPreferences. Its image name
        // must exist in the gallery folder under the app's files directory.
        ImageEditorGalleryItem item = (ImageEditorGalleryItem) AppPreferences.getInstance().galleryItems.get(0);
        assertTrue(new File(new File(a.getFilesDir(), "Image editor gallery"), item.getImage()).exists());
    }
}
