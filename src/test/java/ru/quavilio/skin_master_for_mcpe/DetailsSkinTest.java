/*
 * Walks the main activity's skin details screen under Robolectric and hosts helpers that other
 * screen tests call. The helpers run pending looper work, clear FileProvider's root cache, open a
 * blank new skin, recolour through the picker, and read the intent a chooser wraps. The first test
 * changes the skin type, recolours, saves to the media store and shares through the app's
 * FileProvider. The second shares an image and then text, and checks that reset restores the
 * original pixel.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import androidx.core.content.FileProvider;
import io.github.japskiddin.colorpickerview.ColorPickerView;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsSkinTest {
    static void idle() {
        // Runs what is due now, then advances the clock 300 ms so posts delayed up to that long
        // also run.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** FileProvider keeps its roots for the process: each test's app has its own folders. */
    static void freshFileProvider() throws Exception {
        // Reflection reaches FileProvider's private static sCache map; clearing it forces roots to
        // be rebuilt from the current app's directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The started app, a blank new skin added from the add-skin dialog and its details shown. */
    static MainActivity openNewSkin() throws Exception {
        freshFileProvider();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        a.presenter.packActions.showSelectionDialog();
        // The dialog's option is found by numeric view id. Idling afterwards lets the navigation
        // finish before the view name is checked.
        ShadowDialog.getLatestDialog().findViewById(2131296329).performClick();
        idle();
        assertEquals("VIEW_SKIN_DETAILS", a.presenter.currentView);
        return a;
    }

    /** The colour picker for the current part (pending action 1), a colour picked and applied. */
    static int recolour(MainActivity a, int color) {
        // The history button opens the colour picker. The colour is set and its listener fired as
        // a user pick would be, then the paste button applies it.
        a.binding.skinDetails.historyButton.performClick();
        ColorPickerView picker = (ColorPickerView) a.binding.colorPicker.colorPickerView;
        picker.setPureColor(color);
        picker.fireColorListener(color, true);
        ((View) a.binding.colorPicker.colorPasteButton).performClick();
        // Returns the surface pixel at (8, 8), the point the tests compare before and after a
        // change.
        return a.binding.skinDetails.skinSurface.getBitmap().getPixel(8, 8);
    }

    /** What the started chooser shares. */
    static Intent shared(MainActivity a) {
        // Reads the next started activity, so each call uses up one started intent; it must be a
        // chooser wrapping the real intent in EXTRA_INTENT.
        return shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void typeIsChangedAPartRecolouredAndTheSkinSavedAndShared() throws Exception {
        MainActivity a = openNewSkin();
        // The install and delete buttons change the selected skin type, first to pants and then
        // back to skin.
        a.binding.skinDetails.installButton.performClick();
        assertTrue(a.binding.skinTypes.pantsButton.isSelected());
        a.binding.skinDetails.deleteButton.performClick();
        assertTrue(a.binding.skinTypes.skinButton.isSelected());
        int after = recolour(a, Color.RED);
        // Red's green channel is 0, and applying the colour also hides the picker's container.
        assertEquals(0, Color.green(after));
        assertEquals(View.GONE, ((View) a.binding.colorPicker.container).getVisibility());

        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Output written to this media uri, expected to be the one the first insert returns, is
        // captured in memory.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        a.binding.skinDetails.viewControls.playIcon.performClick();
        // The dialog item with this id saves to the gallery, and its insert must use the relative
        // path asserted next.
        ShadowDialog.getLatestDialog().findViewById(R.id.itemCancel).performClick();
        assertEquals("Pictures/Skin Master/", resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // Decoding the captured bytes must give back the recoloured pixel.
        assertEquals(after, BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()).getPixel(8, 8));

        a.binding.skinDetails.viewControls.playIcon.performClick();
        // The other dialog item shares instead, with a stream uri under the app's FileProvider
        // authority.
        ShadowDialog.getLatestDialog().findViewById(R.id.itemRate).performClick();
        assertEquals("ru.quavilio.skin_master_for_mcpe.fileprovider",
                ((Uri) shared(a).getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void theAppTextAndQrCodeAreSharedAndResetGoesBackToTheDefaultSkin() throws Exception {
        MainActivity a = openNewSkin();
        // The help dialog's positive button shares an image and its neutral button shares plain
        // text; idling lets each share start.
        a.binding.helpButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("image/png", shared(a).getType());
        a.binding.helpButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("text/plain", shared(a).getType());

        // The pixel at (8, 8) is kept before recolouring to blue; the reset dialog's neutral
        // button must bring it back.
        int original = a.binding.skinDetails.skinSurface.getBitmap().getPixel(8, 8);
        assertNotEquals(original, recolour(a, Color.BLUE));
        a.binding.resetButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(original, a.binding.skinDetails.skinSurface.getBitmap().getPixel(8, 8));
    }
}
