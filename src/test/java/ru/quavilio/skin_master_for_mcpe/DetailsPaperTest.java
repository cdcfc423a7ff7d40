package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.DocumentsContract;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DetailsPaperTest.Printer.class)
public class DetailsPaperTest {
    /** The print service: the job it is handed. */
    @Implements(PrintManager.class)
    public static class Printer {
        static String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = name;
            return null;
        }
    }

    /** A documents folder, as the folder picker hands one back: its documents are files of dir. */
    public static class Folder extends ContentProvider {
        static File dir;

        @Override public Bundle call(String method, String arg, Bundle in) {
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, Uri.parse("content://folder/d/" + in.getString("_display_name")));
            return out;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public boolean onCreate() { return true; }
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
        int headFront = a.presenter.belbeNexState.getBitmap().getPixel(8, 8);
        assertEquals(headFront, sheet.getPixel(10 * 8 + 1, 10 * 8 + 1));

        // save: the folder picker, then a folder given back
        Folder.dir = a.getCacheDir();
        Robolectric.setupContentProvider(Folder.class, "folder");
        ((ImageView) a.binding.paper.viewBindings.firstButton).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("folder", "root")));
        File[] written = Folder.dir.listFiles((d, name) -> name.startsWith("solranix_") && name.endsWith(".png"));
        assertEquals(1, written.length);
        assertEquals(sheet.getWidth(), BitmapFactory.decodeFile(written[0].getPath()).getWidth());

        // the gallery path: Pictures/Skin Master once the storage permission is granted (code 107)
        a.presenter.notificationRequestCode = 107;
        a.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        File[] inGallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Skin Master").listFiles();
        assertEquals(1, inGallery.length);
        assertEquals(headFront, BitmapFactory.decodeFile(inGallery[0].getPath()).getPixel(10 * 8 + 1, 10 * 8 + 1));

        ((ImageView) a.binding.paper.viewBindings.secondButton).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        ((ImageView) a.binding.paper.viewBindings.thirdButton).performClick();
        assertEquals(a.getString(R.string.app_name), Printer.job);
    }
}
