/*
 * Tests the saved skins gallery through MainActivity's list. It adds a blank skin, imports a 64x32
 * image from the document picker, opens and deletes a skin, and checks the grid display's cells
 * and the add dialog's pack gallery option. Its static helpers, shared with the other test
 * classes, reset the app singletons, drain the main looper, lay out the list to reach a cell, and
 * build a skin's file path.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.AppPreferences;
import app.ralnolin.SkinListAdapter;
import app.solranix.ui.GalleryIdGenerator;
import app.solranix.ui.SkinGallery;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/** The saved skins list, from the user's clicks on MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinsListTest {

    /** A first launch: the app's singletons drop the previous test's files and settings. */
    @Before
    public void setUp() {
        firstLaunch();
    }

    static void firstLaunch() {
        // The three instances are set to null so the next activity does not reuse the ones from
        // the test before.
        AppPreferences.instance = null;
        SkinGallery.instance = null;
        GalleryIdGenerator.instance = null;
    }

    static void idle() {
        // Runs what is queued on the main looper now, then advances its clock 300 ms so posted
        // delayed work also runs.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    static View cell(MainActivity a, int position) {
        RecyclerView list = (RecyclerView) a.binding.skinGallery.skinList;
        // A RecyclerView binds view holders only after measure and layout;
        // findViewHolderForAdapterPosition gives null for a position not laid out at 1080×1920,
        // and itemView then throws a NullPointerException.
        list.measure(1080 | View.MeasureSpec.EXACTLY, 1920 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static File skinFile(MainActivity a, String name) {
        // Skins are stored in "Skin gallery" under the app's external Pictures directory, named by
        // model id plus ".png".
        return new File(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Skin gallery"), name);
    }

    @Test
    public void addBlankImportLegacyOpenAndDelete() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        SkinListAdapter adapter = a.presenter.skinListAdapter;
        // The last cell is the "add" cell, at count - 1 before anything is added.
        int count = adapter.getItemCount();

        // "add" cell, then "new skin": a blank skin after the interstitial
        cell(a, count - 1).performClick();
        // Add-dialog options are clicked by view id; once the blank skin is added it takes
        // position count - 1 and the add cell moves to count.
        ShadowDialog.getLatestDialog().findViewById(2131296329).performClick();
        idle();
        assertEquals(count + 1, adapter.getItemCount());
        String blank = (String) adapter.items.get(count - 1);
        assertTrue(skinFile(a, blank).exists());

        // "add" cell, then "import": the picker's 64x32 image becomes a 64x64 skin
        File legacy = new File(a.getCacheDir(), "legacy.png");
        // The image is written to the cache folder and reaches the app only as the picker result's
        // file Uri; the media permission is granted first.
        Bitmap image = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        image.setPixel(44, 20, Color.RED); // right arm, front
        try (FileOutputStream out = new FileOutputStream(legacy)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        cell(a, count).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296330).performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // receiveResult hands back RESULT_OK with that Uri as if the user had chosen the file.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(legacy)));
        idle();
        assertEquals(count + 2, adapter.getItemCount());
        String imported = (String) adapter.items.get(count);
        Bitmap saved = BitmapFactory.decodeFile(skinFile(a, imported).getPath());
        // The imported skin sits at position count; its right arm front pixel stays at (44,20),
        // and the left arm front, spanning x 36–39, gets it at x 39 once mirrored.
        assertEquals(Color.RED, saved.getPixel(44, 20));
        assertEquals(Color.RED, saved.getPixel(39, 52)); // mirrored into the left arm's front

        // open the blank skin from its cell
        a.presenter.navigateTo("VIEW_SKIN_GALLERY", true);
        // navigateTo returns to the gallery before each step that needs its cells.
        cell(a, count - 1).performClick();
        idle();
        assertEquals("VIEW_SKIN_DETAILS", a.presenter.currentView);
        assertEquals(blank, a.presenter.belbeNexState.getModel().getId() + ".png");

        // delete it with its cell's delete icon
        a.presenter.navigateTo("VIEW_SKIN_GALLERY", true);
        cell(a, count - 1).findViewById(R.id.delete).performClick();
        // The delete icon removes the name from the adapter and the file from disk.
        assertFalse(adapter.items.contains(blank));
        assertFalse(skinFile(a, blank).exists());

        // grid cells: front and back renders, deleted from their mark
        a.presenter.setSkinDisplayType(0);
        // setSkinDisplayType(0) switches to grid cells; with the blank gone, position count - 1
        // now holds the imported skin, whose back render must be shown.
        View grid = cell(a, count - 1);
        ImageView back = grid.findViewById(R.id.imageView1);
        assertTrue(back.isShown() && back.getDrawable() != null);
        // imageViewSkinCheck on a grid cell deletes that skin's file.
        grid.findViewById(R.id.imageViewSkinCheck).performClick();
        assertFalse(skinFile(a, imported).exists());

        // the "add" dialog's third option: the pack gallery
        cell(a, count - 1).performClick();
        // With both skins gone the add cell is back at count - 1, and its third option moves to
        // VIEW_PACK_GALLERY.
        ShadowDialog.getLatestDialog().findViewById(2131296331).performClick();
        assertEquals("VIEW_PACK_GALLERY", a.presenter.currentView);
    }
}
