package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.print.*;
import android.provider.DocumentsContract;
import android.widget.ImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DetailsPaperTest.Printer.class)
public class DetailsPaperTest {
    /** The print service: the job it is handed. */
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * Static, so the test can read the name after print returns; it holds the last job and is
         * not reset between tests.
         */
        static String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = name;
            // Returning null instead of a job is enough, since only the name is checked.
            return null;
        }
    }

    /** A documents folder, as the folder picker hands one back: its documents are files of dir. */
    public static class Folder extends ContentProvider {
        /**
         * Must be set before the provider is used; every document uri maps to the file in this
         * directory named by the uri's last segment.
         */
        static File dir;

        @Override public Bundle call(String method, String arg, Bundle in) {
            Bundle out = new Bundle();
            // Ignores the method name and answers the way document creation does. It returns a uri
            // whose last segment is the requested display name, so the later openFile reaches a
            // file of that name.
            out.putParcelable(DocumentsContract.EXTRA_URI, Uri.parse("content://folder/d/" + in.getString("_display_name")));
            return out;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the real file with the access mode parsed from the mode string.
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public boolean onCreate() { return true; }
        /**
         * The remaining provider operations are not exercised and return null or 0.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void paperShowsTheFlattenedSkinAndIsSavedSharedAndPrinted() throws Exception {
        MainActivity a = DetailsSkinTest.openNewSkin();
        a.binding.skinDetails.paperButton.performClick();
        DetailsSkinTest.idle();
        assertEquals("VIEW_PAPER", a.presenter.currentView);
        Bitmap sheet = a.binding.paper.presenter.bitmap;
        assertSame(sheet, ((BitmapDrawable) ((ImageView) a.binding.paper.viewBindings.preview).getDrawable()).getBitmap());
        // Pixel (8, 8) of the skin lies on the head's front. The sheet must show the same colour
        // at 10 * 8 + 1 = 81 on each axis.
        int headFront = a.presenter.belbeNexState.getBitmap().getPixel(8, 8);
        assertEquals(headFront, sheet.getPixel(10 * 8 + 1, 10 * 8 + 1));

        Folder.dir = a.getCacheDir();
        // Registers Folder under the authority "folder", which the tree uri below names, so the
        // activity's document calls reach it.
        Robolectric.setupContentProvider(Folder.class, "folder");
        ((ImageView) a.binding.paper.viewBindings.firstButton).performClick();
        // The save button starts the folder picker for a result. Answering with a tree uri makes
        // the activity create and write the file through Folder.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("folder", "root")));
        // Exactly one PNG with this prefix and suffix must land in the cache directory, and it
        // must decode to the sheet's width.
        File[] written = Folder.dir.listFiles((d, name) -> name.startsWith("solranix_") && name.endsWith(".png"));
        assertEquals(1, written.length);
        assertEquals(sheet.getWidth(), BitmapFactory.decodeFile(written[0].getPath()).getWidth());

        // the gallery path (below API 29): the storage permission granted (107)
        a.presenter.notificationRequestCode = 107;
        // The request code is set by hand, and onRequestPermissionsResult is called directly with
        // the code Robolectric recorded and 0 for granted. This drives the gallery save without a
        // permission screen.
        a.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        // The copy is looked for in a subfolder of the public Pictures directory and must carry
        // the same head pixel as the sheet.
        File[] inGallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Skin Master").listFiles();
        assertEquals(1, inGallery.length);
        assertEquals(headFront, BitmapFactory.decodeFile(inGallery[0].getPath()).getPixel(10 * 8 + 1, 10 * 8 + 1));

        ((ImageView) a.binding.paper.viewBindings.secondButton).performClick();
        // The share button starts a chooser; the intent it wraps must carry an EXTRA_STREAM.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        ((ImageView) a.binding.paper.viewBindings.thirdButton).performClick();
        // Printing names the job after the app, which the Printer shadow recorded.
        assertEquals(a.getString(R.string.app_name), Printer.job);
    }

    @Test
    public void theFlattenedSkinKeepsTheLeftLegOffTheArm() throws Exception {
        MainActivity a = DetailsSkinTest.openNewSkin();
        a.binding.skinDetails.paperButton.performClick();
        DetailsSkinTest.idle();
        // a skin coloured only on its left leg's front: the sheet's left limbs mirror the right ones
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The rectangle from (20, 52) to (24, 64) fills x 20 to 23 and y 52 to 63 of the 64x64
        // skin with green; nothing else is coloured.
        new Canvas(skin).drawRect(20, 52, 24, 64, new Paint() {{ setColor(Color.GREEN); }});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        skin.compress(Bitmap.CompressFormat.PNG, 100, png);
        a.setSkinFromBytes(png.toByteArray());
        // After the skin is replaced, the paper presenter's sheet must hold no green pixel.
        assertEquals(0, ImageEditorTest.countColour(a.binding.paper.presenter.bitmap, Color.GREEN));
    }
}
