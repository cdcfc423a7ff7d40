/*
 * Presses the main activity's profile button twice. With no skin loaded, a toast appears and the
 * skin gallery stays shown. After a solid green 64x64 PNG is loaded through the presenter, the
 * image editor opens holding a bitmap. Between steps, settle alternates short real sleeps with
 * looper idling, giving any background work time to post its results back.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/** The skin's captured preview opens in the image editor; with no skin there is nothing to capture. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditorCaptureTest {

    private static void settle() throws InterruptedException {
        // Twenty rounds of a 50 ms sleep give about a second of real time. Each round is followed
        // by running the main looper, including posts delayed up to 300 ms.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void capturedPreviewOpensInTheEditor() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.profileButton.performClick();
        settle();
        // With nothing to capture, the toast's text is checked and the view must not change.
        assertEquals(activity.getString(R.string.no_skin_to_save), ShadowToast.getTextOfLatestToast());
        assertEquals("VIEW_SKIN_GALLERY", activity.presenter.currentView);

        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        skin.eraseColor(0xFF00FF00);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        skin.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The skin is fully opaque green. Settling lets the load finish before the second press.
        activity.presenter.loadSkinBytes(png.toByteArray());
        settle();
        activity.binding.profileButton.performClick();
        settle();
        assertEquals("VIEW_IMAGE_EDITOR", activity.presenter.currentView);
        // The editor's view model must now hold the captured bitmap.
        assertNotNull(((ImageEditor) activity.binding.imageEditorLayout.imageEditor).viewModel.image.getValue());
    }
}
