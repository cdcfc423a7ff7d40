/*
 * Checks the pro screen's plan tabs and Buy, the support screen's donation buttons, the contrast
 * of the owned plan's texts and the profile's two pages. startOn builds the activity and gives its
 * supportHelper a BillingClient whose purchase listener records each response code in flows. The
 * tests count those codes to tell whether a purchase flow started. Dropping the AppPreferences
 * instance around each test keeps owned plans and counts from carrying over.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.prefs.AppPreferences;
import databinding.MainDonateBinding;
import databinding.MainPacksBinding;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/** The pro screen's plan tabs and Buy, the support screen's donation buttons, the owned plan, the profile's pages. */
@RunWith(RobolectricTestRunner.class)
public class PlansSupportTest {
    /**
     * Response codes from the purchase listener, one per finished purchase flow; JUnit makes a new
     * test object for every test, so each test starts with an empty list.
     */
    private final ArrayList<Integer> flows = new ArrayList<>();

    @Before
    @After
    public void freshState() {
        AppPreferences.instance = null;
    }

    /**
     * A single run with no sleep: these tests start no background threads of their own that would
     * need one.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** The app on the given screen, its billing answers (the stand-in's) kept in flows. */
    private MainActivity startOn(String screen) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Without this client, purchase clicks would not report into flows, and the size checks
        // below could not see whether a purchase started.
        BillingClient client = BillingClient.newBuilder(a).setListener((result, purchases) -> flows.add(result.getResponseCode())).build();
        client.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult result) { }
            public void onBillingServiceDisconnected() { }
        });
        a.presenter.supportHelper.setClient(client);
        // The pro and support screens are opened through their own presenter methods; every other
        // screen goes through navigateTo without the flag.
        if (screen.equals("VIEW_PRO")) {
            a.presenter.openProScreen(false, false);
        } else if (screen.equals("VIEW_SUPPORT_PROJECT")) {
            a.presenter.openSupportProject();
        } else {
            a.presenter.navigateTo(screen, false);
        }
        idle();
        return a;
    }

    @Test
    public void proTabsChooseThePlanThatBuyBuysAndBackLeaves() {
        MainActivity a = startOn("VIEW_PRO");
        assertTrue(a.binding.bottomNav.profileTab.isShown());
        assertEquals(View.GONE, a.binding.bottomBar.getVisibility());

        // Selecting the third tab deselects the second, so only one plan is chosen when profileTab
        // buys it.
        a.binding.tabsHolder.thirdTab.performClick();
        assertTrue(a.binding.tabsHolder.thirdTab.isSelected());
        assertFalse(a.binding.tabsHolder.secondTab.isSelected());
        a.binding.bottomNav.profileTab.performClick();
        idle();
        assertEquals("the stand-in cancels the one-time purchase", 1, flows.size());
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, (int) flows.get(0));
        assertTrue(AppPreferences.getInstance().boughtSkus.isEmpty());

        // With the one-time plan owned, a subscription tab is refused and no purchase starts
        AppPreferences.getInstance().boughtSkus.add("unlimited_one_time");
        a.binding.tabsHolder.firstTab.performClick();
        a.binding.bottomNav.profileTab.performClick();
        idle();
        assertTrue(ShadowToast.showedToast(a.getString(R.string.skin_access_denied)));
        assertEquals(1, flows.size());

        // Leaving the pro screen goes to the skin gallery, and the second tab is selected again.
        a.binding.bottomNav.skinsTab.performClick();
        idle();
        assertEquals("VIEW_SKIN_GALLERY", a.presenter.currentView);
        assertTrue(a.binding.tabsHolder.secondTab.isSelected());
    }

    @Test
    public void eachDonationTierIsAButtonBesideItsPriceAndBackLeaves() {
        MainActivity a = startOn("VIEW_SUPPORT_PROJECT");
        MainPacksBinding tiers = a.binding.packs;
        MainDonateBinding prices = a.binding.donate;
        View[] buttons = {tiers.closeButton, tiers.classicButton, tiers.slimButton, tiers.capeButton,
                tiers.elytraButton, tiers.hatButton, tiers.jacketButton, tiers.sleeveButton};
        TextView[] beside = {prices.priceDonate1_5Value, prices.priceDonate3Value, prices.priceDonate5Value,
                prices.priceDonate10Value, prices.priceDonate15Value, prices.priceDonate30Value,
                prices.priceDonate50Value, prices.priceDonate100Value};
        // Buttons and prices are paired by index: each pair must be shown and share a parent, and
        // each price must be filled in, not "-".
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(buttons[i].isShown());
            assertSame(beside[i].getParent(), buttons[i].getParent());
            assertFalse(beside[i].getText().toString().equals("-"));
        }

        // classicButton sits beside priceDonate3Value at index 1; a canceled flow leaves
        // donate3Count at 0.
        tiers.classicButton.performClick();
        idle();
        assertEquals(1, flows.size());
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, (int) flows.get(0));
        assertEquals(0, AppPreferences.getInstance().donate3Count);

        tiers.pantsButton.performClick();
        idle();
        assertEquals("VIEW_SKIN_GALLERY", a.presenter.currentView);
    }

    @Test
    public void theOwnedPlansTitleInfoAndDetailStandOutFromItsBackground() {
        MainActivity a = startOn("VIEW_PRO");
        // Runs once free and once with the one-time plan owned. updateSubscriptionButtons
        // reapplies the layout each time, and the plan layout is selected only when owned.
        for (boolean owned : new boolean[] {false, true}) {
            if (owned) {
                AppPreferences.getInstance().boughtSkus.add("unlimited_one_time");
            }
            a.updateSubscriptionButtons();
            assertEquals(owned, a.binding.premium.planLayout.isSelected());
            // getCurrent() gives the background drawable for the layout's present state, so the
            // colour read is the one actually drawn, selected or not.
            int background = ((GradientDrawable) a.binding.premium.planLayout.getBackground().getCurrent()).getColor().getDefaultColor();
            for (TextView text : new TextView[] {a.binding.premium.planTitle, a.binding.premium.planInfo, a.binding.premium.planDetail}) {
                // Each of the three texts needs a contrast ratio of at least 3 against that
                // background; the failure message names the text and the case.
                assertTrue(text.getText() + (owned ? " owned" : " free"), contrast(text.getCurrentTextColor(), background) >= 3);
            }
        }
    }

    @Test
    public void theProfilesTabsSwitchBetweenItsCreateAndStatusPages() {
        MainActivity a = startOn("VIEW_PROFILE");
        a.binding.account.tab2Button.performClick();
        assertTrue(a.binding.account.statusPage.scrollRoot.isShown());
        assertFalse(a.binding.account.createPage.content.isShown());
        assertTrue(a.binding.account.tab2Button.isSelected());
        a.binding.account.tab1Button.performClick();
        assertFalse(a.binding.account.statusPage.scrollRoot.isShown());
        assertTrue(a.binding.account.createPage.content.isShown());
    }

    /**
     * Divides the lighter luminance by the darker, each plus 0.05, giving 1 to 21: white on black
     * is 1.05 / 0.05 = 21, and any colour on itself is 1. Alpha is not considered.
     */
    private static double contrast(int first, int second) {
        double a = luminance(first) + 0.05;
        double b = luminance(second) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    private static double luminance(int color) {
        // Channels are scaled to 0–1. Values up to 0.03928 are divided by 12.92, and larger ones
        // are raised to 2.4 after the offset. The weights add up to 1, so white gives 1; mid grey
        // 128 gives about 0.216, which has a contrast of about 1.05 / 0.266 ≈ 3.9 against white.
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) {
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
