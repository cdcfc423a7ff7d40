/*
 * Drives the pack gallery: unlocking a pack with diamonds or through an opened VIEW intent, its
 * skins, the rewarded-ad offer, daily diamonds and the download states shown by the progress
 * screen. start() builds the activity and then clears diamonds and unlocked packs, since
 * AppPreferences outlives a test. openGallery reaches the gallery through the selection dialog,
 * and click() and statusIcon() work on the latest dialog and on a row's status image. Views are
 * found by raw resource ids, and icons are compared by the resource they were made from.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.bn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/** The pack gallery, unlocking and downloading a pack, and diamonds. */
@RunWith(RobolectricTestRunner.class)
public class PacksGalleryTest {
    /**
     * Unlike a plain idle, each of the four rounds runs the looper for millis of looper time after
     * a 100 ms sleep, so callers can give slow steps more time, such as idle(6000) for opening a
     * skin.
     */
    static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        }
    }

    static void click(int id) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(300);
    }

    /** The app started, with no diamonds and no pack unlocked (the preferences object outlives a test). */
    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The reset comes after setup(), so even values the activity sets while starting up are
        // cleared before the test begins.
        AppPreferences.getInstance().diamonds = 0;
        AppPreferences.getInstance().unlockedPacks.clear();
        return controller;
    }

    /** The add cell's chooser, then its pack-gallery option. */
    static RecyclerView openGallery(MainActivity a) throws InterruptedException {
        a.presenter.packActions.showSelectionDialog();
        click(2131296331);
        assertEquals(View.VISIBLE, a.findViewByName("VIEW_PACK_GALLERY").getVisibility());
        return a.binding.ralnoLin.adapter.recycler;
    }

    static int statusIcon(RecyclerView packs, int row) {
        ImageView status = packs.getChildAt(row).findViewById(2131296780);
        // The shadow's creating resource id identifies which icon is shown, because drawables
        // themselves cannot be compared for equality.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void packIsUnlockedWithDiamondsDownloadedAndItsSkinOpenedThenOneByRating() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity a = controller.get();
        RecyclerView packs = openGallery(a);
        assertEquals(32, packs.getAdapter().getItemCount());
        assertEquals(2131165534, statusIcon(packs, 0));
        // 50 diamonds, and 0 left after the purchase, means the unlock cost all 50.
        AppPreferences.getInstance().diamonds = 50;
        packs.getChildAt(0).performClick();
        idle(300);
        click(2131296401);
        idle(300);
        assertEquals(0, AppPreferences.getInstance().diamonds);
        assertEquals("100%", ((TextView) a.binding.packProgress.percentText).getText().toString());
        assertEquals(2131165332, statusIcon(packs, 0));
        assertEquals("VIEW_PACK_DETAILS", a.presenter.currentView);
        RecyclerView skins = a.binding.packDetails.adapter.recycler;
        assertEquals(2, skins.getAdapter().getItemCount());
        skins.getChildAt(0).findViewById(2131296778).performClick();
        idle(6000);
        assertEquals("VIEW_SKIN_DETAILS", a.presenter.currentView);
        assertTrue(a.presenter.belbeNexState.getModel() != null);

        // A second pack unlocks through an external VIEW intent instead; pausing and resuming the
        // activity mimics coming back from it, after which pack 1034 counts as unlocked.
        a.presenter.navigateTo("VIEW_PACK_GALLERY", true);
        idle(300);
        packs.getChildAt(1).performClick();
        idle(300);
        click(2131296417);
        assertEquals("android.intent.action.VIEW", shadowOf(a).getNextStartedActivity().getAction());
        controller.pause().resume();
        idle(1500);
        assertTrue(AppPreferences.getInstance().isPackUnlocked(1034));
    }

    @Test
    public void tooFewDiamondsOfferTheRewardedAdWhichGivesThirty() throws Exception {
        MainActivity a = start().get();
        RecyclerView packs = openGallery(a);
        packs.getChildAt(0).performClick();
        idle(300);
        click(2131296401);
        // With 0 diamonds the offer dialog opens instead of unlocking, and its text is the string
        // formatted with that balance of 0.
        Dialog notEnough = ShadowDialog.getLatestDialog();
        assertTrue(notEnough.isShowing());
        assertEquals(a.getString(2131886671, 0), ((TextView) notEnough.findViewById(2131297313)).getText().toString());
        click(2131296515);
        // The reward adds 30 diamonds and one notice view; that notice's button removes it again.
        // The 30 alone do not unlock pack 1033.
        assertEquals(30, AppPreferences.getInstance().diamonds);
        assertEquals(1, a.binding.gotDiamondsContainer.getChildCount());
        a.binding.gotDiamondsContainer.getChildAt(0).findViewById(2131296843).performClick();
        assertEquals(0, a.binding.gotDiamondsContainer.getChildCount());
        assertTrue(!AppPreferences.getInstance().isPackUnlocked(1033));
    }

    @Test
    public void dailyDiamondsComeOnceADay() throws Exception {
        MainActivity a = start().get();
        a.presenter.showProfile();
        ShadowDialog.getLatestDialog().dismiss();
        idle(300);
        // The first profile visit of the day shows a dialog and grants 10 diamonds; the second
        // visit shows no new dialog, so the latest one is still the dismissed one.
        assertEquals(10, AppPreferences.getInstance().diamonds);
        a.presenter.showProfile();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void packStatesReachTheProgressScreenAndTheMessages() throws Exception {
        MainActivity a = start().get();
        RecyclerView packs = openGallery(a);
        // A pending item is added by hand so the state updates below have a pack to belong to; a
        // failed state empties the list again.
        a.presenter.pendingPackItems.add(((app.ralnolin.RalnoLinAdapter) packs.getAdapter()).items.get(0));
        View progress = (View) a.binding.packProgress.root;
        // State updates are built and passed straight to packListener, so no real download runs;
        // the asserts check what each update shows.
        a.presenter.packListener.onStateUpdate(new bn("pack_cards_13", 2, 0, 30, 120, 0));
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals("25%", ((TextView) a.binding.packProgress.percentText).getText().toString());
        a.presenter.packListener.onStateUpdate(new bn("pack_cards_13", 7, 0, 30, 120, 0));
        assertTrue(a.presenter.packLoadPending);
        a.presenter.packListener.onStateUpdate(new bn("pack_cards_13", 6, -10, 30, 120, 0));
        assertEquals(a.getString(R.string.error_message_no_enough_space), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(a.presenter.pendingPackItems.isEmpty());
        a.presenter.packListener.onStateUpdate(new bn("pack_cards_13", 5, -6, 0, 0, 0));
        assertEquals(a.getString(R.string.error_message_no_internet), ShadowToast.getTextOfLatestToast());
    }
}
