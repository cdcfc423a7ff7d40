/*
 * Drives the image editor of MainActivity through its real views under Robolectric with native
 * graphics, so bitmaps hold real pixels that can be counted. openSavedPicture writes a 200×200 red
 * PNG and seeds the preference singletons with one gallery item for it. It then starts the
 * activity and opens the picture from the gallery dialog, and each test edits, saves, deletes or
 * discards from there. The load and save threads post back to the main looper, so idle()
 * alternates real sleeps with looper runs, and joins wait for those threads. AppPreferences and
 * PurchaseChecker outlive a test, so tearDown resets what the tests change on them.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import app.editor.ImageSaveThread;
import app.stickers.StickerItem;
import app.fonts.FontCache;
import app.prefs.AppPreferences;
import app.prefs.PurchaseChecker;
import app.sticker.TextSticker;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem;

/** The image editor and its gallery, from MainActivity's own views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorTest {
    /**
     * Set by openSavedPicture, which each of the three tests calls before touching them, so they
     * are null until then.
     */
    MainActivity a;
    ImageEditor editor;
    ImageEditorSettings settings;
    File picture;

    /**
     * Each of the four rounds sleeps 100 ms of real time so the load and save threads can post,
     * then runs what is queued and advances the looper clock 300 ms so delayed tasks run too:
     * about 400 ms of wall time and 1.2 s of looper time in all.
     */
    static void idle() throws Exception {
        for (int i = 0; i < 4; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps the cell at pos as the list shows it. */
    static void tap(RecyclerView list, int pos) throws Exception {
        // A fresh holder is created and bound outside the list's layout rather than taken from the
        // list's children, so the click reaches whatever listener bindViewHolder sets even when
        // the list has not laid out row pos.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        idle();
        holder.itemView.performClick();
        idle();
    }

    /**
     * Matches exact ARGB values, so blended or antialiased edge pixels are not counted; the
     * untouched 200×200 red picture gives 40000.
     */
    static int countColour(Bitmap bitmap, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                n += bitmap.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }

    /** A red picture in the image-editor gallery; the gallery opens and the picture opens in the editor. */
    void openSavedPicture() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Image editor gallery");
        dir.mkdirs();
        // The file name has no extension and must equal the name of the gallery item added below,
        // so the gallery can pair the two.
        picture = new File(dir, "input");
        Bitmap input = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        input.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            input.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the preference singletons outlive a test: each starts from the same state
        PurchaseChecker.getInstance(RuntimeEnvironment.getApplication()).boughtBackgroundsDiamonds = false;
        AppPreferences.getInstance().galleryItems.clear();
        // Gives the picture the background "background_2.png", which the second test expects the
        // editor to restore when the picture opens.
        AppPreferences.getInstance().galleryItems.add(new ImageEditorGalleryItem("input", "background_2.png"));
        // setup() takes the activity through create, start and resume, so binding and presenter
        // exist before any click.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        editor = (ImageEditor) a.binding.imageEditorLayout.imageEditor;
        settings = (ImageEditorSettings) a.binding.imageEditorLayout.settings;
        a.binding.moreButton.performClick();
        idle();
        assertEquals("VIEW_IMAGE_EDITOR_GALLERY", a.presenter.currentView);
        // The gallery holds only the one item seeded above, so row 0 is that picture; tapping it
        // opens the dialog whose open-editor button starts editor.loadThread.
        tap((RecyclerView) a.binding.packList.recycler, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_open_editor).performClick();
        idle();
        // The join lets the load finish, and the idle after it delivers the loaded bitmap to
        // viewModel.image on the main thread; without it, the width check could see the old value.
        editor.loadThread.join(5000);
        idle();
        assertEquals("VIEW_IMAGE_EDITOR", a.presenter.currentView);
        assertEquals(200, editor.viewModel.image.getValue().getWidth());
        // A consumed ACTION_DOWN shows the editor accepts touches once the load is done.
        assertTrue(editor.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    /**
     * Undoes every singleton change the tests make: the diamonds set by the first test, the seeded
     * gallery, the backgrounds flag and the sticker id unlocked at the start of the first test.
     */
    @After
    public void tearDown() {
        AppPreferences.getInstance().diamonds = 0;
        AppPreferences.getInstance().galleryItems.clear();
        PurchaseChecker purchases = PurchaseChecker.getInstance(RuntimeEnvironment.getApplication());
        purchases.boughtBackgroundsDiamonds = false;
        purchases.stickerIdsDiamonds.remove("image_editor_sticker_2");
    }

    @Test
    public void editsAPictureWithBackgroundStickerAndTextAndSavesIt() throws Exception {
        AppPreferences.getInstance().diamonds = 100;
        // Both are set before the activity starts, so the pickers bind with 100 diamonds and
        // sticker id "image_editor_sticker_2" already unlocked.
        PurchaseChecker.getInstance(RuntimeEnvironment.getApplication()).stickerIdsDiamonds.add("image_editor_sticker_2");
        openSavedPicture();
        RecyclerView backgrounds = settings.backgroundPicker.findViewById(R.id.image_editor_categories);
        RecyclerView stickers = settings.stickerPicker.findViewById(R.id.sticker_picker_list);
        // a locked background offers itself for 60 diamonds or a purchase; diamonds unlock it
        settings.backgroundTab.performClick();
        idle();
        // Row 1 is locked, so the tap sets no pending background and shows an offer dialog
        // instead; paying with diamonds leaves 100 − 60 = 40.
        tap(backgrounds, 1);
        assertNull(editor.getPendingBackground());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_offer_diamonds).performClick();
        idle();
        assertEquals(40, AppPreferences.getInstance().diamonds);
        // The same row, tapped again now that it is unlocked, becomes pending and is applied when
        // the main tab is chosen; that row is "background_1.png".
        tap(backgrounds, 1);
        settings.findViewById(R.id.tab_main).performClick();
        idle();
        assertEquals("background_1.png", editor.getLastBackground());
        // a locked sticker leads to the store, where stickers are unlocked; an unlocked one is added
        settings.stickerTab.performClick();
        idle();
        tap(stickers, 0);
        assertEquals("VIEW_STORE", a.presenter.currentView);
        a.presenter.onBackPressed();
        idle();
        // Row 0 went to the store because it is locked; row 1 is the sticker unlocked earlier, so
        // it is added and the bank holds exactly one.
        tap(stickers, 1);
        assertEquals(1, editor.stickerView.getBank().size());
        // the scale handle shrinks a sticker no smaller than its least size: there it keeps its scale
        StickerItem sticker = editor.stickerView.getBank().values().iterator().next();
        sticker.focused = true;
        sticker.scale = 3f;
        // Drawing once on a large canvas lays out rotateRect and bounds, which the touch
        // coordinates below are read from.
        editor.stickerView.draw(new Canvas(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        // The drag starts on the centre of the rotate handle and ends one pixel below and to the
        // right of the sticker's centre, a size far under any least size, and the assertion needs
        // the scale to stay at 3.
        float[] at = {sticker.rotateRect.centerX(), sticker.rotateRect.centerY(), sticker.bounds.centerX() + 1, sticker.bounds.centerY() + 1};
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, at[2], at[3], 0));
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[2], at[3], 0));
        assertEquals(3f, sticker.scale, 0.001f);
        sticker.scale = 1f;
        settings.findViewById(R.id.tab_main).performClick();
        idle();
        Bitmap withSticker = editor.viewModel.image.getValue();
        // Any sticker pixel drawn over the picture takes a pixel away from the 40000 red ones, so
        // fewer than 40000 proves the sticker was rendered into the image.
        assertTrue(countColour(withSticker, Color.RED) < 200 * 200);
        // a text sticker with a font, text colour, frame and frame colour from the palette
        settings.textTab.performClick();
        idle();
        TextSettingsPanel panel = settings.textSettingsPanel;
        // The third toggle opens a text input dialog; confirming "Hello" there creates the
        // selected text sticker checked below.
        panel.binding.thirdToggle.performClick();
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_text)).setText("Hello");
        input.findViewById(R.id.button_confirm).performClick();
        idle();
        // Row 5 of colorList is what makes text.font 5, as the assertions below require.
        tap(panel.binding.colorList, 5);
        // The first toggle turns the frame on, and firstImage opens the colour grid. Child 2 sets
        // the text colour, toggleOne switches the grid to the frame, and child 3 sets the frame
        // colour, matching palette entries 2 and 3.
        panel.binding.firstToggle.performClick();
        panel.binding.firstImage.performClick();
        idle();
        panel.binding.textPanel.colorGrid.getChildAt(2).performClick();
        panel.binding.textPanel.toggleOne.performClick();
        panel.binding.textPanel.colorGrid.getChildAt(3).performClick();
        idle();
        ArrayList<Integer> palette = PurchaseChecker.getInstance(a).textColorPalette;
        TextSticker text = editor.textView.getSelectedText();
        assertEquals("Hello", text.text);
        assertEquals(5, text.font);
        assertNotNull(text.paint.getTypeface());
        // assertSame needs the exact Typeface object held in FontCache at index 5, not just an
        // equal face.
        assertSame(FontCache.getInstance().typefaces.get(5), text.paint.getTypeface());
        assertTrue(text.frame);
        assertEquals((int) palette.get(2), text.textColor);
        assertEquals((int) palette.get(3), text.frameColor);
        // Kept before the custom colour goes into the palette, since that insert shifts every
        // palette index by one.
        int frameColour = text.frameColor;
        // the custom colour dialog puts its colour first in the palette and saves the palette
        panel.binding.textPanel.iconOne.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        idle();
        assertEquals(Color.WHITE, (int) PurchaseChecker.getInstance(a).textColorPalette.get(0));
        assertTrue(PurchaseChecker.getInstance(a).prefs.getString("PREF_IMAGE_EDITOR_TEXT_COLOR_PALETTE", "").startsWith("-1;"));
        settings.findViewById(R.id.tab_main).performClick();
        idle();
        Bitmap withText = editor.viewModel.image.getValue();
        // Comparing counts of the frame colour before and after the text shows the framed text was
        // rendered into the image.
        assertNotEquals(countColour(withSticker, frameColour), countColour(withText, frameColour));
        // back with changes asks; save writes the layers into the picture and records its background
        a.presenter.onBackPressed();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        idle();
        editor.thread.join(5000);
        idle();
        // PNG is lossless, so the decoded file must hold exactly as many red and frame-colour
        // pixels as the rendered image.
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(picture));
        assertEquals(countColour(withText, Color.RED), countColour(saved, Color.RED));
        assertEquals(countColour(withText, frameColour), countColour(saved, frameColour));
        ImageEditorGalleryItem item = (ImageEditorGalleryItem) AppPreferences.getInstance().galleryItems.get(0);
        // Saving also writes the applied background into the gallery item, replacing the
        // "background_2.png" it was seeded with, and clears modified.
        assertEquals("background_1.png", item.getBackground());
        assertFalse(editor.modified);
    }

    @Test
    public void galleryOpensASavedPictureWithItsBackgroundAndDeletesItOnConfirm() throws Exception {
        openSavedPicture();
        // Opening a saved picture restores the background recorded in its gallery item and shows
        // it in backgroundView.
        assertEquals("background_2.png", editor.getLastBackground());
        assertNotNull(editor.backgroundView.getDrawable());
        a.presenter.onBackPressed();
        idle();
        assertEquals("VIEW_IMAGE_EDITOR_GALLERY", a.presenter.currentView);
        RecyclerView list = (RecyclerView) a.binding.packList.recycler;
        // opened while an earlier load still runs (held before it hands its picture on): a new load opens it
        editor.imageName = "input";
        ImageSaveThread earlier = new ImageSaveThread(editor, 0);
        synchronized (ReflectionHelpers.getField(editor.viewModel.image, "mDataLock")) {
            (editor.loadThread = earlier).start();
            tap(list, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.button_open_editor).performClick();
            assertNotNull(editor.loadThread);
            assertNotSame(earlier, editor.loadThread);
        }
        // Once the lock is released, both threads can finish; joining the new one and idling lets
        // its 200-pixel-wide picture reach the view model.
        editor.loadThread.join(5000);
        idle();
        assertEquals(200, editor.viewModel.image.getValue().getWidth());
        a.presenter.onBackPressed();
        idle();
        tap(list, 0);
        // Remove and then delete confirm, after which the adapter, the preference list and the
        // file on disk must all be empty or gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_remove).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(AppPreferences.getInstance().galleryItems.isEmpty());
        assertFalse(picture.exists());
    }

    @Test
    public void exitDialogClosesOrDiscardsAndLeaves() throws Exception {
        openSavedPicture();
        settings.backgroundTab.performClick();
        idle();
        // Row 0 is open without diamonds, so the tap applies directly once the main tab is chosen
        // and marks the editor modified.
        tap(settings.backgroundPicker.findViewById(R.id.image_editor_categories), 0);
        settings.findViewById(R.id.tab_main).performClick();
        idle();
        assertTrue(editor.modified);
        a.presenter.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The close icon only dismisses the exit dialog, so the editor screen stays.
        exit.findViewById(R.id.image_close).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertEquals("VIEW_IMAGE_EDITOR", a.presenter.currentView);
        a.presenter.onBackPressed();
        idle();
        // Discard leaves without saving: the image is cleared, and the gallery item keeps its
        // seeded background.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_discard).performClick();
        idle();
        assertEquals("VIEW_IMAGE_EDITOR_GALLERY", a.presenter.currentView);
        assertNull(editor.viewModel.image.getValue());
        assertEquals("background_2.png", ((ImageEditorGalleryItem) AppPreferences.getInstance().galleryItems.get(0)).getBackground());
        // a picture whose file is gone fails to load, and the editor's controls come back
        picture.delete();
        tap((RecyclerView) a.binding.packList.recycler, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_open_editor).performClick();
        idle();
        editor.loadThread.join(5000);
        idle();
        assertEquals(a.getString(R.string.image_editor_load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.stickerTab.isEnabled());
    }
}
