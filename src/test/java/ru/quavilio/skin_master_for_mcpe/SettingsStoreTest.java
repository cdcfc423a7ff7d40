/*
 * Checks settings for background and notifications, sharing a gallery picture, buying store
 * stickers, and what premium does to packs. NATIVE graphics mode makes bitmap compression and
 * decoding real, which the tests need for the PNG files they write and pick. freshState resets the
 * preferences and purchase singletons and the owned-purchase map around each test. start builds a
 * fresh activity into the field a using helpers from the other test classes. answer replies to the
 * permission screen the app last started for a result, and ticked reads whether a tick image holds
 * a bitmap.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.belbenex.MainController;
import app.prefs.AppPreferences;
import app.prefs.PurchaseChecker;
import com.android.billingclient.api.BillingClient;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem;

/** The settings (background, notifications), the share, the store's stickers and the packs after premium. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsStoreTest {
    /**
     * Set by start and read by each test and helper afterwards; it is null until start has run.
     */
    MainActivity a;

    @Before
    @After
    public void freshState() {
        AppPreferences.instance = null;
        PurchaseChecker.instance = null;
        BillingClient.ownedPurchases.clear();
    }

    void start() throws Exception {
        DetailsSkinTest.freshFileProvider();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        PacksGalleryTest.idle(300);
    }

    /** The permission screen's answer to the app's last request. */
    void answer(String permission, boolean granted) throws Exception {
        // The permission request is launched as an activity for a result, so the next started
        // intent is the request being answered.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{granted ? 0 : -1}));
        PacksGalleryTest.idle(300);
    }

    /** Whether a tick image shows its bitmap. */
    static boolean ticked(android.widget.ImageView tick) {
        // The cast assumes the tick's drawable is a BitmapDrawable; any other drawable type would
        // throw here instead of returning false.
        return ((BitmapDrawable) tick.getDrawable()).getBitmap() != null;
    }

    @Test
    public void backgroundChoicesSetTheTypeAndAGalleryPictureBecomesTheBackground() throws Exception {
        start();
        a.binding.shareButton.performClick();
        assertEquals("VIEW_SETTINGS", a.presenter.currentView);
        a.binding.paperHolder.noBackgroundButton.performClick();
        // The default passed to getInt is never the value expected, so the assertion fails if
        // nothing was written; 1 here is no background, and 0 on the later line is the default
        // one.
        assertEquals(1, AppPreferences.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0));
        assertTrue(ticked(a.binding.paperHolder.secondPaperImage));
        assertFalse(ticked(a.binding.paperHolder.firstPaperImage));
        a.binding.paperHolder.defaultBackgroundButton.performClick();
        assertEquals(0, AppPreferences.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 1));

        // the gallery: an image picked from the device shows as a cell, and a tap makes it the background
        a.binding.paperHolder.galleryBackgroundButton.performClick();
        PacksGalleryTest.idle(300);
        assertEquals("VIEW_BACKGROUND_GALLERY", a.presenter.currentView);
        a.binding.backgroundGallery.findViewById(R.id.background_pick_image_button).performClick();
        // READ_MEDIA_IMAGES is granted first, since the picker intent is started only after the
        // grant.
        answer(Manifest.permission.READ_MEDIA_IMAGES, true);
        File image = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The 40×30 PNG in the cache comes back as the picker's result, as a file Uri in the
        // result data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        RecyclerView grid = a.binding.backgroundGallery.binding.getRecycler();
        // Measuring and laying out the grid at 320×400 makes it bind its cells so that child count
        // and clicks work.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 400);
        PacksGalleryTest.idle(300);
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        PacksGalleryTest.idle(300);
        // Type 2 marks a gallery picture, and the root background then becomes a BitmapDrawable of
        // it.
        assertEquals(2, AppPreferences.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0));
        assertTrue(a.binding.root.getBackground() instanceof BitmapDrawable);
        assertEquals("VIEW_SETTINGS", a.presenter.currentView);
        assertTrue(ticked(a.binding.paperHolder.thirdPaperImage));
    }

    @Test
    public void notificationsRowAsksForThePermissionThenSwitchesOffAndItsTickFollows() throws Exception {
        start();
        a.binding.shareButton.performClick();
        View row = a.binding.editorPanel.notificationsRow;
        row.performClick();
        // The first tap asks for POST_NOTIFICATIONS; granting it turns notifications on.
        answer("android.permission.POST_NOTIFICATIONS", true);
        assertTrue(AppPreferences.getInstance().prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", false));
        assertTrue(ticked(a.binding.editorPanel.previewImage));
        // The second tap switches off without another permission request, so no answer is needed;
        // its default is true, so a missing write fails.
        row.performClick();
        assertFalse(AppPreferences.getInstance().prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", true));
        assertFalse(ticked(a.binding.editorPanel.previewImage));
    }

    @Test
    public void galleryPictureIsSharedFromItsShareButton() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Image editor gallery");
        dir.mkdirs();
        // The picture file and its gallery item are both made before start, so the gallery lists
        // them when it first loads.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "input"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppPreferences.getInstance().galleryItems.add(new ImageEditorGalleryItem("input", "background_2.png"));
        start();
        a.binding.moreButton.performClick();
        PacksGalleryTest.idle(300);
        ImageEditorTest.tap((RecyclerView) a.binding.packList.recycler, 0);
        // The dialog's edit button is reused for sharing here, which its label (read from its
        // first child) confirms.
        View share = ShadowDialog.getLatestDialog().findViewById(R.id.button_edit);
        assertEquals(a.getString(R.string.label_share), ((TextView) ((ViewGroup) share).getChildAt(0)).getText().toString());
        share.performClick();
        PacksGalleryTest.idle(300);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void storeShowsItsStickersWhichUnpaidStayLockedAndBoughtUnlock() throws Exception {
        start();
        a.binding.imageButton.performClick();
        PacksGalleryTest.idle(300);
        RecyclerView stickers = (RecyclerView) a.binding.store.content.recyclerView;
        assertTrue(stickers.getChildCount() > 0);
        View cell = stickers.getChildAt(0);
        cell.performClick();
        // Buying from the sticker dialog with no owned purchase grants nothing, so the star lock
        // stays on the cell.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_sticker_buy).performClick();
        PacksGalleryTest.idle(300);
        assertTrue(PurchaseChecker.getInstance(a).stickerIdsBilling.isEmpty());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iconStar).getVisibility());

        // paid (the grant that follows a verified purchase)
        MainController.addPackToList(a.presenter, "image_editor_sticker_1", true);
        PacksGalleryTest.idle(300);
        assertEquals(View.GONE, cell.findViewById(R.id.iconStar).getVisibility());
        cell.performClick();
        assertEquals(a.getString(R.string.image_editor_sticker_not_pro_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumTakesTheLocksOffTheShownPacksAndADownloadedPackSaysSo() throws Exception {
        start();
        AppPreferences.getInstance().unlockedPacks.clear();
        RecyclerView packs = PacksGalleryTest.openGallery(a);
        // The first pack's status icon changes from one drawable id to another once the
        // subscription is activated; the numbers are compared as they stand.
        assertEquals(2131165534, PacksGalleryTest.statusIcon(packs, 0));
        a.presenter.onSubscriptionActivated();
        PacksGalleryTest.idle(300);
        assertEquals(2131165520, PacksGalleryTest.statusIcon(packs, 0));

        packs.getChildAt(0).performClick(); // unlocked by premium: its download starts
        // Polls in 300 ms steps, at most 40 times (12 simulated seconds), until no pack download
        // is pending.
        for (int i = 0; i < 40 && !a.presenter.pendingPackItems.isEmpty(); i++) {
            PacksGalleryTest.idle(300);
        }
        assertEquals("VIEW_PACK_DETAILS", a.presenter.currentView);
        assertEquals(a.getString(R.string.msg_pack_downloaded), ShadowToast.getTextOfLatestToast());
    }
}
