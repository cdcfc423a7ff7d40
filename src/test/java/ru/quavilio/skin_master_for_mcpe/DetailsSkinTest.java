package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.github.japskiddin.colorpickerview.ColorPickerView;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsSkinTest {
    static void idle() {
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** FileProvider keeps its roots for the process: each test's app has its own folders. */
    static void freshFileProvider() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The started app, with a blank new skin added from the add-skin dialog and its details shown. */
    static MainActivity openNewSkin() throws Exception {
        freshFileProvider();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        a.presenter.packActions.showSelectionDialog();
        ShadowDialog.getLatestDialog().findViewById(2131296329).performClick();
        idle();
        assertEquals("VIEW_SKIN_DETAILS", a.presenter.currentView);
        return a;
    }

    @Test
    public void typeIsChangedAPartRecolouredAndTheSkinSavedAndShared() throws Exception {
        MainActivity a = openNewSkin();
        a.binding.skinDetails.installButton.performClick();
        assertEquals(SkinParameters.Type.PANTS, a.presenter.skinType);
        assertTrue(a.binding.skinTypes.pantsButton.isSelected());
        a.binding.skinDetails.deleteButton.performClick();
        assertTrue(a.binding.skinTypes.skinButton.isSelected());

        int before = a.binding.skinDetails.skinSurface.getBitmap().getPixel(8, 8);
        a.binding.skinDetails.historyButton.performClick();
        assertEquals(View.VISIBLE, ((View) a.binding.colorPicker.container).getVisibility());
        ((ColorPickerView) a.binding.colorPicker.colorPickerView).setPureColor(Color.RED);
        ((ColorPickerView) a.binding.colorPicker.colorPickerView).fireColorListener(Color.RED, true);
        ((View) a.binding.colorPicker.colorPasteButton).performClick();
        int after = a.binding.skinDetails.skinSurface.getBitmap().getPixel(8, 8);
        assertNotEquals(before, after);
        assertEquals(0, Color.green(after));
        assertEquals(View.GONE, ((View) a.binding.colorPicker.container).getVisibility());

        // save the skin PNG to Pictures/Skin Master, then share it
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        a.binding.skinDetails.viewControls.playIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.itemCancel).performClick();
        assertEquals("Pictures/Skin Master/", resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(after, saved.getPixel(8, 8));

        a.binding.skinDetails.viewControls.playIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.itemRate).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://ru.quavilio.skin_master_for_mcpe.fileprovider/"));
    }

    @Test
    public void theAppTextAndQrCodeAreSharedAndResetGoesBackToTheDefaultSkin() throws Exception {
        MainActivity a = openNewSkin();
        a.binding.helpButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent qr = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", qr.getType());
        a.binding.helpButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent text = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());

        int original = a.binding.skinDetails.skinSurface.getBitmap().getPixel(8, 8);
        a.binding.skinDetails.historyButton.performClick();
        ((ColorPickerView) a.binding.colorPicker.colorPickerView).setPureColor(Color.BLUE);
        ((ColorPickerView) a.binding.colorPicker.colorPickerView).fireColorListener(Color.BLUE, true);
        ((View) a.binding.colorPicker.colorPasteButton).performClick();
        a.binding.resetButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(original, a.binding.skinDetails.skinSurface.getBitmap().getPixel(8, 8));
    }
}
