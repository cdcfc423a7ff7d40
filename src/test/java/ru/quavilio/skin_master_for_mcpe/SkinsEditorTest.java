/*
 * Exercises the pixel editor through MainActivity's views and its BelbeNexState. The tests cover
 * drawing, erasing, filling and eyedropping, undo and redo, the editor surviving recreation,
 * saving back to the gallery file, and the picker's hex input checks. Each face's offsets and the
 * history stacks are tested by setting state fields directly. Touches go through touch, which
 * idles the looper and sends a press, move and release at one point. SkinsListTest's helpers
 * supply idling, gallery cells and file paths.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.quavilio.skin_master_for_mcpe.SkinsListTest.cell;
import static ru.quavilio.skin_master_for_mcpe.SkinsListTest.idle;
import static ru.quavilio.skin_master_for_mcpe.SkinsListTest.skinFile;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.belbenex.BelbeNexState;
import databinding.EditorBinding;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/** The pixel editor from the user's clicks on MainActivity, and its rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinsEditorTest {

    @Before
    public void setUp() {
        // Clears the app singletons before each test so none sees skins or settings left by the
        // one before.
        SkinsListTest.firstLaunch();
    }

    /**
     * Idles first so pending layout and posted work are done, then sends down, move and up at one
     * point with zero times, which reads as a single tap at (x, y) in the view's coordinates.
     */
    static void touch(View view, float x, float y) {
        idle();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    @Test
    public void paintFillPickUndoRedoKeepAndSave() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        idle();
        cell(a, 0).performClick();
        idle();
        ((View) a.binding.skinDetails.viewControls.resetIcon).performClick();
        idle();
        // The details view's resetIcon opens the editor, shown by currentView becoming
        // VIEW_EDITOR.
        assertEquals("VIEW_EDITOR", a.presenter.currentView);
        EditorBinding v = a.binding.editor.viewBindings;
        // v holds the editor's views and s its state; s is fetched again after recreation, since
        // this object belongs to the destroyed activity.
        BelbeNexState s = a.binding.editor.belbeNex;

        // pencil on the head's front, base layer
        v.toolSlot1.performClick();
        // The pencil stroke leaves (9,10) red, as later checks show, while the eraser stroke
        // returns (10,10) to s.defaultColor.
        v.colorSlot2.performClick();
        v.tool11Button.performClick();
        touch(v.gridView, 9, 15);
        v.tool12Button.performClick(); // eraser
        touch(v.gridView, 15, 15);
        assertEquals(s.defaultColor, s.skinBitmap.getPixel(10, 10));
        // fill the body's back on the overlay
        v.toolSlot0.performClick();
        // secondTab switches to the overlay, where the grid is drawn in red (0xFFFF0000); tool13
        // then fills the face with colorSlot3's colour when the grid is clicked.
        v.partButton3.performClick();
        v.secondTab.performClick();
        assertEquals(0xFFFF0000, v.gridView.gridColor);
        v.colorSlot3.performClick();
        v.tool13Button.performClick();
        v.gridView.performClick();
        // eyedropper: the picked colour heads the palette
        v.colorSlot0.performClick();
        // tool10 is the eyedropper: tapping (3,3) on the filled face reads 0xFF0000FF into
        // selectedColor and puts it at the head of colorList.
        v.tool10Button.performClick();
        touch(v.gridView, 3, 3);
        assertEquals(0xFF0000FF, s.selectedColor);
        assertEquals(0xFF0000FF, (int) s.colorList.get(0));
        // undo the fill, redo it
        v.resetButton.performClick();
        // resetButton undoes the fill, changing (32,36) back while the earlier pencil pixel (9,10)
        // stays; clearButton then redoes the fill.
        assertNotEquals(0xFF0000FF, s.skinBitmap.getPixel(32, 36));
        assertEquals(0xFFFF0000, s.skinBitmap.getPixel(9, 10));
        v.clearButton.performClick();
        assertEquals(0xFF0000FF, s.skinBitmap.getPixel(32, 36));

        // kept across recreation
        controller.recreate();
        // The controller hands back the new activity; the editor view, the chosen part and side
        // (partIndex 1, sideIndex 3), the redone fill and the palette order must all survive.
        a = controller.get();
        idle();
        s = a.binding.editor.belbeNex;
        assertEquals("VIEW_EDITOR", a.presenter.currentView);
        assertEquals(0xFF0000FF, s.skinBitmap.getPixel(32, 36));
        assertEquals(1, s.partIndex);
        assertEquals(3, s.sideIndex);
        assertEquals(0xFF0000FF, (int) s.colorList.get(0));

        // back to the skin's details, then save it
        a.getOnBackPressedDispatcher().onBackPressed();
        // Back returns to the details view; the positive button of resetButton's dialog then
        // writes the skin to the gallery as its model id plus ".png", where both the pencil and
        // fill pixels are checked.
        idle();
        a.binding.resetButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        String name = a.presenter.belbeNexState.getModel().getId() + ".png";
        Bitmap saved = BitmapFactory.decodeFile(skinFile(a, name).getPath());
        assertEquals(0xFFFF0000, saved.getPixel(9, 10));
        assertEquals(0xFF0000FF, saved.getPixel(32, 36));
    }

    @Test
    public void pickerHexInputChecksItsTextThenColoursTheEditor() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        a.binding.editor.viewBindings.colorSlot4.performClick();
        idle();
        ((View) a.binding.colorPicker.hexColor).performClick();
        // The hex entry dialog's content view is the EditText itself.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        // Each bad case pairs an input with the toast it must raise: empty text, six hex digits
        // without '#', and '#' with only three digits; the dialog must stay open after each.
        String[][] cases = {{"", a.getString(R.string.skin_dialog_error_empty)},
                {"12AB34", a.getString(R.string.skin_dialog_error_pattern)},
                {"#ABC", a.getString(R.string.skin_dialog_error_pattern)}};
        for (String[] c : cases) {
            input.setText(c[0]);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // '#' with six hex digits passes and closes the dialog; colorPasteButton then applies it
        // as 0xFF12AB34, at the head of a palette holding 4 entries.
        input.setText("#12AB34");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        idle();
        ((View) a.binding.colorPicker.colorPasteButton).performClick();
        assertEquals(0xFF12AB34, a.binding.editor.belbeNex.selectedColor);
        assertEquals(0xFF12AB34, (int) a.binding.editor.belbeNex.colorList.get(0));
        assertEquals(4, a.binding.editor.belbeNex.colorList.size());
    }

    @Test
    public void faceOffsetsMatchTheFilledFacesAndHistoryKeepsItsFirstEntry() {
        // Drives the state directly on a blank 64x64 bitmap, without touches.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        BelbeNexState s = a.binding.editor.belbeNex;
        s.skinBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int face = 0; face < 72; face++) { // layer, part, side
            // Faces 0–35 are the base layer and 36–71 the overlay; part is face/6%6 and side
            // face%6, so face 45 gives overlay, part 1, side 3.
            s.clothes = face >= 36;
            s.partIndex = face / 6 % 6;
            s.sideIndex = face % 6;
            s.refreshPreview();
            s.skinBitmap.eraseColor(0);
            // With the preview refreshed for the chosen face and the bitmap cleared,
            // sideListener's click fills that face with selectedColor.
            s.sideListener.onClick(null);
            int x = s.offsetX, y = s.offsetY, c = s.selectedColor;
            // A face's size is taken as a sixth of the foreground's width and height, giving its
            // bottom-right corner from the offset.
            int right = x + s.foreground.getWidth() / 6 - 1, bottom = y + s.foreground.getHeight() / 6 - 1;
            // The two corner pixels are ANDed and compared with the colour; the message is the
            // face number.
            assertEquals("" + face, c, s.skinBitmap.getPixel(x, y) & s.skinBitmap.getPixel(right, bottom));
            // The pixels left of and above the top-left corner must be transparent unless the face
            // touches the bitmap's edge, so the offset does not fall past the face's start.
            assertTrue("" + face, (x == 0 || s.skinBitmap.getPixel(x - 1, y) == 0) && (y == 0 || s.skinBitmap.getPixel(x, y - 1) == 0));
        }

        EditorBinding v = a.binding.editor.viewBindings;
        // With one history entry, undo and redo both leave the undo stack at one entry, so the
        // first entry is not popped.
        s.undoStack.clear();
        s.skinBitmap.eraseColor(0);
        s.pushHistory();
        v.resetButton.performClick();
        v.clearButton.performClick();
        assertEquals(1, s.undoStack.size());
        // After a second entry, undo restores the transparent pixel and moves one entry to
        // redoStack; a new push then empties redoStack.
        s.skinBitmap.setPixel(0, 0, 0xFFFF0000);
        s.pushHistory();
        v.resetButton.performClick();
        assertEquals(0, s.skinBitmap.getPixel(0, 0));
        assertEquals(1, s.redoStack.size());
        s.pushHistory();
        assertTrue(s.redoStack.isEmpty());
    }
}
