/*
 * Drives MainActivity under Robolectric with native graphics through several skin features. A
 * 64x32 file placed in the gallery folder is opened from its cell. The seven part-type buttons are
 * tried, then a hat part is tapped and undone. The classic/slim mark must survive recreation, and
 * the colour picker's close icon and the reset dialog's Cancel are checked. Each test sets its
 * state up through helpers of SkinsListTest and DetailsSkinTest. Results are read from the
 * presenter's belbeNexState model, whose TEMP map is the bitmap being edited.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.SkinModel;
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters.Type;

/** A stored legacy skin opened from its cell, the part types and their parts, classic/slim, reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinPartsTest {
    /**
     * Returns the TEMP map of the model the presenter holds now, so each assertion reads pixels as
     * they are after the last click.
     */
    static Bitmap skin(MainActivity a) {
        return a.presenter.belbeNexState.getModel().getMap(SkinModel.MapType.TEMP);
    }

    @Test
    public void aStored64x32SkinOpensFromItsCellAs64x64() throws Exception {
        // Clears the app singletons before the file is written, so the gallery the new activity
        // builds reads the folder fresh and lists 999.png.
        SkinsListTest.firstLaunch();
        File stored = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "Skin gallery/999.png");
        stored.getParentFile().mkdirs();
        Bitmap legacy = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        legacy.setPixel(4, 20, Color.BLUE); // right leg, front
        try (FileOutputStream out = new FileOutputStream(stored)) {
            legacy.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity is built only after the file exists, so the folder scan includes it.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        SkinsListTest.idle();
        // The cell is found through the file name's position in the adapter's items rather than a
        // fixed index, so other stored skins can sort before it.
        SkinsListTest.cell(a, a.presenter.skinListAdapter.items.indexOf("999.png")).performClick();
        SkinsListTest.idle();
        // The id 999 comes from the stored file's name.
        assertEquals(999, a.presenter.belbeNexState.getModel().getId());
        // Height 64 shows the 64x32 image was upgraded on opening; the left leg front spans x
        // 20–23, so the texel at offset 0 of the right leg front (x 4) lands at x 23 once
        // mirrored.
        assertEquals(64, skin(a).getHeight());
        assertEquals(Color.BLUE, skin(a).getPixel(23, 52)); // mirrored into the left leg's front
    }

    @Test
    public void eachTypeIsChosenByItsButtonAndATappedPartGoesOnTheSkinUndoably() throws Exception {
        MainActivity a = DetailsSkinTest.openNewSkin();
        // Buttons and types pair by index; the loop ends on the hat, so the parts list afterwards
        // holds the hat's parts.
        View[] buttons = {a.binding.skinTypes.skinButton, a.binding.skinTypes.eyesButton, a.binding.skinTypes.hairButton,
                a.binding.skinTypes.glassesButton, a.binding.skinTypes.jacketButton, a.binding.skinTypes.pantsButton,
                a.binding.skinTypes.hatButton};
        Type[] types = {Type.SKIN, Type.EYES, Type.HAIR, Type.GLASSES, Type.JACKET, Type.PANTS, Type.HAT};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(types[i], a.presenter.skinType);
            // Each click must both set presenter.skinType and mark its own button selected.
            assertTrue(buttons[i].isSelected());
        }

        // the hat's two parts; the first one tapped covers the top of the head, and undo takes it off
        RecyclerView parts = a.binding.skinDetails.skinsList;
        // Exactly two hat parts are expected.
        assertEquals(2, parts.getAdapter().getItemCount());
        // Measure and layout at 1080×200 create the list's child views; without them getChildAt
        // has nothing to return.
        parts.measure(1080 | View.MeasureSpec.EXACTLY, 200 | View.MeasureSpec.EXACTLY);
        parts.layout(0, 0, 1080, 200);
        // Real-time sleeps between idles give work finishing off the main thread time to post its
        // results before the first child is clicked.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            DetailsSkinTest.idle();
        }
        // Pixel (8,1) lies in the head's top in the 64x64 skin layout; the tapped part must change
        // it and give (8,9) the same colour.
        int before = skin(a).getPixel(8, 1);
        parts.getChildAt(0).performClick();
        int hat = skin(a).getPixel(8, 1);
        assertNotEquals(before, hat);
        assertEquals(hat, skin(a).getPixel(8, 9));
        // Clicking renameButton undoes the last change, so the pixel returns to its value before
        // the tap.
        a.binding.skinDetails.renameButton.performClick();
        assertEquals(before, skin(a).getPixel(8, 1));
    }

    @Test
    public void slimStaysChosenAndMarkedAcrossRecreation() throws Exception {
        DetailsSkinTest.freshFileProvider();
        // The controller is kept so that this same activity can be recreated later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        a.presenter.packActions.showSelectionDialog();
        // Clicks the view with that id in the dialog packActions opened; afterwards menuButton
        // carries the selected mark.
        ShadowDialog.getLatestDialog().findViewById(2131296329).performClick();
        DetailsSkinTest.idle();
        assertTrue(a.binding.skinDetails.menuButton.isSelected());
        // closeMenuButton switches to the slim model; menuButton marks classic, as the end of the
        // test shows.
        a.binding.skinDetails.closeMenuButton.performClick();

        // recreate() rebuilds the activity from saved state, so the slim choice and its mark must
        // come back without any click.
        a = controller.recreate().get();
        assertTrue(a.presenter.isSlimModel);
        assertTrue(a.binding.skinDetails.closeMenuButton.isShown());
        assertTrue(a.binding.skinDetails.closeMenuButton.isSelected());
        // Clicking menuButton returns to classic and moves the mark onto it.
        a.binding.skinDetails.menuButton.performClick();
        assertFalse(a.presenter.isSlimModel);
        assertTrue(a.binding.skinDetails.menuButton.isSelected());
    }

    @Test
    public void thePickersCloseIconClosesItAndTheResetDialogsCancelKeepsTheSkin() throws Exception {
        MainActivity a = DetailsSkinTest.openNewSkin();
        // historyButton opens the colour picker; its close icon must hide the picker's container
        // and show the tools row again.
        a.binding.skinDetails.historyButton.performClick();
        a.binding.colorPicker.dialogCloseButton.performClick();
        assertEquals(View.GONE, a.binding.colorPicker.container.getVisibility());
        assertTrue(a.binding.skinTypes.toolsLayout.isShown());

        // recolour returns the colour it set, used below as the value at pixel (8,8) that the
        // cancelled reset must keep.
        int recoloured = DetailsSkinTest.recolour(a, Color.GREEN);
        a.binding.resetButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel is found by its text across all three button slots, so the test holds whichever
        // slot the dialog gives it; the loop stops at the first match.
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button.getText().toString().equals(a.getString(android.R.string.cancel))) {
                button.performClick();
                break;
            }
        }
        DetailsSkinTest.idle();
        assertEquals(recoloured, skin(a).getPixel(8, 8));
    }
}
