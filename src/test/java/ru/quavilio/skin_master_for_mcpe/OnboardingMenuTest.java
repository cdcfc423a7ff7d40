/*
 * Covers the first-launch onboarding, the help screen's tabs and the side menu, using start() and
 * idle() from PurchasesAdsUpdateTest. Dropping the AppPreferences instance before and after each
 * test makes each one a first launch, so the onboarding is shown. The onboarding test then starts
 * a second activity to check that the onboarding is not shown again.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.quavilio.skin_master_for_mcpe.PurchasesAdsUpdateTest.idle;
import static ru.quavilio.skin_master_for_mcpe.PurchasesAdsUpdateTest.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adapter.OnboardingAdapter;
import app.prefs.AppPreferences;
import databinding.MainMenuBinding;
import databinding.MainOnboardingBinding;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import toolbar.ToolbarTabsBinding;

/** The first launch's onboarding ends on the pro screen, help's tabs and pages, the side menu. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingMenuTest {
    /**
     * Runs both before and after each test, so no test sees the preference values another one
     * left.
     */
    @Before
    @After
    public void firstLaunch() {
        AppPreferences.instance = null;
    }

    @Test
    public void onboardingEndsOnTheProScreenOnce() {
        MainActivity a = start();
        MainOnboardingBinding onboarding = a.binding.onboarding;
        assertEquals(View.VISIBLE, onboarding.root.getVisibility());
        assertTrue(onboarding.indicator1.isSelected());
        // The start button stays hidden until the pager reaches its last page.
        assertFalse(onboarding.startButton.isShown());

        // Pages are counted from 0, so PAGE_COUNT − 1 is the last page, and the indicators must
        // follow the pager: the fourth is selected and the first is cleared.
        onboarding.pager.setCurrentItem(OnboardingAdapter.PAGE_COUNT - 1);
        assertTrue(onboarding.indicator4.isSelected());
        assertFalse(onboarding.indicator1.isSelected());
        onboarding.startButton.performClick();
        idle();
        assertEquals(View.GONE, onboarding.root.getVisibility());
        assertEquals("VIEW_PRO", a.presenter.currentView);
        assertTrue(a.presenter.proReturnFlag); // the onboarding's ("pao_") plans

        // Leaving the pro screen after the onboarding lands on the skin gallery; a new activity
        // with the same preferences shows no onboarding, so it runs once.
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("VIEW_SKIN_GALLERY", a.presenter.currentView);
        assertEquals(View.GONE, start().binding.onboarding.root.getVisibility());
    }

    @Test
    public void helpTabsAndPagesFollowEachOther() {
        MainActivity a = start();
        a.binding.colorButton.performClick();
        idle();
        ToolbarTabsBinding tabs = a.binding.tabs;
        assertEquals(4, tabs.pager.getAdapter().getCount());
        assertTrue(tabs.tab1.isSelected());
        // Tabs are counted from 1 and pages from 0, so tab3 selects page 2; setting page 3 on the
        // pager selects tab4, showing that the sync runs both ways.
        tabs.tab3.performClick();
        assertEquals(2, tabs.pager.getCurrentItem());
        assertTrue(tabs.tab3.isSelected());
        assertFalse(tabs.tab1.isSelected());
        tabs.pager.setCurrentItem(3);
        assertTrue(tabs.tab4.isSelected());
    }

    @Test
    public void sideMenuOpensClosesAndItsItemsDoWhatTheySay() {
        MainActivity a = start();
        // Hiding the onboarding first keeps it from covering the header and menu during the
        // clicks.
        a.binding.onboarding.root.setVisibility(View.GONE);
        MainMenuBinding menu = a.binding.menu;
        a.binding.header.openMenuButton.performClick();
        assertTrue(menu.versionText.isShown());
        // Back with the menu open only closes the menu and leaves the screen as it was.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, menu.root.getVisibility());
        assertEquals("VIEW_SKIN_GALLERY", a.presenter.currentView);

        Map<String, String> screens = new HashMap<>();
        screens.put("Close", "VIEW_SETTINGS");
        screens.put("Go Pro", "VIEW_PRO");
        screens.put("Skins", "VIEW_SKIN_GALLERY");
        screens.put("Support project", "VIEW_SUPPORT_PROJECT");
        View[] items = {menu.closeItem, menu.settingsItem, menu.helpItem, menu.proItem, menu.storeItem,
                menu.profileItem, menu.moreAppsItem, menu.rateItem, menu.shareItem, menu.privacyItem,
                menu.supportItem, menu.feedbackItem, menu.languageItem, menu.headerItem, menu.renewButton,
                menu.refreshButton, menu.panelButtonsLayout, menu.helpButton};
        // Each round clicks shareButton first, so every item starts from the same screen, then
        // reopens the menu. An item's label is the item itself when it is a TextView, else its
        // first child, and it selects the expected screen and names the failing item. After every
        // click the menu must be gone.
        for (View item : items) {
            a.binding.shareButton.performClick(); // from settings
            idle();
            a.binding.header.openMenuButton.performClick();
            View label = item instanceof TextView ? item : ((ViewGroup) item).getChildAt(0);
            String word = ((TextView) label).getText().toString();
            item.performClick();
            idle();
            assertEquals(word, screens.get(word), a.presenter.currentView);
            assertEquals(word, View.GONE, menu.root.getVisibility());
        }
    }
}
