/*
 * Checks purchase refusal, interstitial-gated navigation and the in-app update flow against a
 * fully set-up MainActivity under Robolectric. freshState runs before and after every test and
 * clears the two preference singletons and the static owned-purchase map, so the only purchases a
 * test sees are the ones it adds before calling start. start builds the activity and calls idle,
 * which runs the main looper's pending work and then advances it 300 ms. The tests reach into the
 * presenter, binding and controllers directly and assert on their fields after each idle.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.anim.ActivityResultHandler;
import app.anim.MainActivityClickListener;
import app.prefs.AppPreferences;
import app.prefs.PurchaseChecker;
import app.solranix.ui.BillingPrefs;
import app.solranix.ui.UpdateSuccessListener;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/** Jobs 12 (purchases), 13 (ads) and 14 (in-app update) from the running MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesAdsUpdateTest {
    /**
     * Running this both before and after means a test neither inherits singletons from an earlier
     * test nor leaves its own to a later class in the same JVM.
     */
    @Before
    @After
    public void freshState() {
        AppPreferences.instance = null;
        PurchaseChecker.instance = null;
        // The second test fills this map by product type ("subs", "inapp") before start; clearing
        // it here means the first test runs with no owned purchases at all.
        BillingClient.ownedPurchases.clear();
    }

    static MainActivity start() {
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // views and listeners exist before any click.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
        // The first call runs only what is due now; this one moves the clock 300 ms so short
        // postDelayed steps also finish before the caller asserts.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void proScreenShowsTheStandInPricesAndEveryUnpaidPurchaseChangesNothing() {
        MainActivity a = start();
        // The help button in the menu opens the pro screen, as the next assertion shows.
        a.binding.menu.helpButton.performClick();
        idle();
        assertEquals("VIEW_PRO", a.presenter.currentView);
        assertEquals("1.99$", a.binding.subscriptions.yearlyPriceValue.getText().toString());
        assertEquals("0.99$", a.binding.subscriptions.oneTimePriceValue.getText().toString());

        // Each of the following listener calls starts a purchase path while the owned-purchase map
        // is empty, so none of them can be paid.
        a.binding.bottomNav.profileTab.performClick();
        new MainActivityClickListener(a, 21).onClick(null);
        new app.solranix.ui.ActionClickListener(a.presenter.dialogFactory, "image_editor_sticker_3", 1).onClick(null);
        new MainActivityClickListener(a, 20).onClick(null);
        // The latest dialog is the offer that the listener with code 20 just opened; its buy
        // button is one more unpaid attempt.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.button_offer_buy).performClick();
        idle();

        // The toast string, looked up by its numeric resource id, must not appear after these
        // attempts.
        assertFalse(ShadowToast.showedToast(a.getString(2131886295)));
        AppPreferences prefs = AppPreferences.getInstance();
        assertTrue(prefs.boughtSkus.isEmpty());
        assertFalse(prefs.subscriptionActive);
        assertEquals(0, prefs.donate3Count);
        PurchaseChecker unlocks = PurchaseChecker.getInstance(a);
        assertFalse(unlocks.boughtBackgroundsBilling);
        assertTrue(unlocks.stickerIdsBilling.isEmpty());
    }

    @Test
    public void paidPurchasesThatFailTheSignatureCheckAreRefused() throws Exception {
        // Each purchase gets its own product id and token from this template, and all of them
        // start unacknowledged.
        String json = "{\"productIds\":[\"%s\"],\"purchaseToken\":\"%s\",\"acknowledged\":false}";
        BillingClient.ownedPurchases.put("subs", new ArrayList<>(Arrays.asList(
                new Purchase(String.format(json, "sub_unlimited_yearly", "t1"), "c2lnbmF0dXJl"))));
        // One in-app purchase has an empty signature and the other a non-empty one, so both kinds
        // of signature input are run through the check.
        BillingClient.ownedPurchases.put("inapp", new ArrayList<>(Arrays.asList(
                new Purchase(String.format(json, "donate_5_dollars", "t2"), ""),
                new Purchase(String.format(json, "image_editor_backgrounds", "t3"), "c2lnbmF0dXJl"))));
        MainActivity a = start();
        AppPreferences prefs = AppPreferences.getInstance();
        // The subscription is marked active and its product recorded beforehand, so the test can
        // only pass if the query actively takes them away.
        prefs.subscriptionActive = true;
        prefs.boughtSkus.add("sub_unlimited_yearly");
        a.presenter.supportHelper.queryPurchases();
        idle();
        assertTrue(prefs.boughtSkus.isEmpty());
        assertFalse(prefs.subscriptionActive);
        assertEquals(0, prefs.donate5Count);
        assertFalse(PurchaseChecker.getInstance(a).boughtBackgroundsBilling);
        // Both refused in-app purchases are still in the map afterwards, so refusing them did not
        // consume them.
        assertEquals(2, BillingClient.ownedPurchases.get("inapp").size());
    }

    @Test
    public void anActionBehindTheInterstitialRunsAfterTheAdClosesAndAtOnceWhenAdsAreOff() {
        MainActivity a = start();
        // A banner has been added to the ads container once setup and idle have finished.
        assertTrue(a.binding.adsContainer.getChildCount() > 0);
        a.presenter.openProScreen(false, true);
        idle();
        // Right after back the pro screen is still current; it changes only once the looper has
        // run, after the interstitial has been shown.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("VIEW_PRO", a.presenter.currentView);
        idle();
        assertNotEquals("VIEW_PRO", a.presenter.currentView);
        assertTrue(a.presenter.adsController.getInterstitialShowed());

        // No interstitial comes: the loading view waits 5 s, then the action runs
        a.presenter.adsController.ads.interstitialAd = null;
        a.presenter.adsController.ads.setSdkReady(false);
        a.presenter.openProScreen(false, true);
        idle();
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("VIEW_PRO", a.presenter.currentView);
        // With no interstitial and the SDK not ready, back shows the loading view instead of
        // leaving the screen.
        assertEquals(View.VISIBLE, ((View) a.binding.loadingScreen.root).getVisibility());
        // The 5-second wait expires here, which runs the held action and hides the loading view.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotEquals("VIEW_PRO", a.presenter.currentView);
        assertEquals(View.GONE, ((View) a.binding.loadingScreen.root).getVisibility());

        // With ads removed, the screen changes within the back call itself, with no idle needed
        // before the assertion.
        AppPreferences.getInstance().adsRemoved = true;
        a.presenter.openProScreen(false, true);
        idle();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertNotEquals("VIEW_PRO", a.presenter.currentView);
    }

    @Test
    public void theUpdateSnackbarCompletesTheDownloadedUpdate() throws Exception {
        MainActivity a = start();
        // Play's own test manager in place of the store one that onCreate registered with
        BillingPrefs checker = a.presenter.billingPrefs;
        FakeAppUpdateManager fake = new FakeAppUpdateManager(a);
        // getField finds only public fields, so updateManager is public, and setAccessible changes
        // nothing here.
        java.lang.reflect.Field field = BillingPrefs.class.getField("updateManager");
        field.setAccessible(true);
        field.set(checker, fake);
        // The checker's own listener is registered on the fake so that the fake's install-state
        // changes reach the checker.
        fake.registerListener(checker.updateListener);
        fake.setUpdateAvailable(62);
        // Feeding the fake's info task to UpdateSuccessListener starts the flow that opens the
        // fake's confirmation dialog.
        fake.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(checker, 0));
        idle();
        assertTrue(fake.isConfirmationDialogVisible());
        // These three calls move the fake through accept, download start and download end; the end
        // state is what makes the floating view appear.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        idle();
        assertEquals(View.VISIBLE, a.binding.floatingView.getVisibility());

        // The snackbar's action completes the update, which the fake reports as its install splash
        // screen.
        a.binding.snack.actionView.performClick();
        idle();
        assertTrue(fake.isInstallSplashScreenVisible());

        // A cancelled result for handler code 8 shows the failure toast and stores false under
        // PREF_ASK_UPDATE_APP, so the app stops asking.
        new ActivityResultHandler(a, 8).onResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals(a.getString(R.string.update_app_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getInstance().prefs.getBoolean("PREF_ASK_UPDATE_APP", true));
    }
}
