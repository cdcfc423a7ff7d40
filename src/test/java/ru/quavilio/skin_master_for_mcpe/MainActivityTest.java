/*
 * Checks that MainActivity starts under the App application with its window shown, and that the
 * pro screen opens on the tenth launch but not the ninth.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsUnderTheAppWithItsScreenShown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof App);
        assertFalse(activity.isFinishing());
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    @Test
    public void everyTenthLaunchOffersPro() {
        // Turning off onboarding and the offer wall keeps them from taking the first screen;
        // commit() writes them at once, before the activity reads them.
        AppPreferences.getInstance().prefs.edit().putBoolean("PREF_SHOW_ONBOARDING", false)
                .putBoolean("PREF_SHOW_OFFER_WALL", false).commit();
        // Each build counts as one launch, so with 8 recorded the two builds are the ninth, which
        // opens the skin gallery, and the tenth, which opens the pro screen.
        AppPreferences.getInstance().appLaunchCount = 8;
        MainActivity ninth = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("VIEW_SKIN_GALLERY", ninth.presenter.currentView);
        MainActivity tenth = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("VIEW_PRO", tenth.presenter.currentView);
    }
}
