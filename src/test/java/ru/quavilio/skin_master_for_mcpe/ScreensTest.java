/*
 * Checks navigation between the main screens and that the back stack survives recreation. The
 * first test presses each of eight menu buttons in turn and expects its screen to show, then
 * presses back to return to the skin gallery, and finally presses back on the gallery, which must
 * open a dialog rather than finish. The second test opens two screens, recreates the activity, and
 * unwinds the back stack one screen at a time. assertShown checks the presenter's current view
 * name, that view's visibility, and that the gallery is hidden under any other screen.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.SkinModel;
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters;

/** The menu opens each screen, back returns, and a recreated activity keeps its screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void settle() {
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /**
     * The screen name is passed as the assertion message, so a failure says which screen was not
     * visible.
     */
    private static void assertShown(MainActivity activity, String screen) {
        assertEquals(screen, activity.presenter.currentView);
        assertEquals(screen, View.VISIBLE, activity.findViewByName(screen).getVisibility());
        // The gallery is the home screen; on every other screen it must be gone, not merely
        // covered.
        if (!screen.equals("VIEW_SKIN_GALLERY")) {
            assertEquals(View.GONE, activity.findViewByName("VIEW_SKIN_GALLERY").getVisibility());
        }
    }

    @Test
    public void menuOpensEachScreenAndBackReturns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // buttons and screens are parallel arrays: button i opens screen i, and button names do
        // not match screen names (shareButton opens settings), so both lists must change together.
        View[] buttons = {activity.binding.shareButton, activity.binding.colorButton, activity.binding.imageButton,
                activity.binding.saveButton, activity.binding.moreButton, activity.binding.downloadButton,
                activity.binding.undoButton, activity.binding.menuButton};
        String[] screens = {"VIEW_SETTINGS", "VIEW_HELP", "VIEW_STORE", "VIEW_PROFILE", "VIEW_IMAGE_EDITOR_GALLERY",
                "VIEW_SUPPORT_PROJECT", "VIEW_MORE_APPS", "VIEW_COMMUNITY"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            settle();
            assertShown(activity, screens[i]);
            activity.getOnBackPressedDispatcher().onBackPressed();
            settle();
            assertShown(activity, "VIEW_SKIN_GALLERY");
            // Going back must hide the screen that was left, not only show the gallery over it.
            assertEquals(View.GONE, activity.findViewByName(screens[i]).getVisibility());
        }
        // Back on the first screen asks before closing instead of leaving at once
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreatedActivityKeepsItsScreenAndWayBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Store is opened first and settings second, so the back stack is gallery, store, settings
        // before recreation.
        controller.get().binding.imageButton.performClick();
        settle();
        controller.get().binding.shareButton.performClick();
        settle();
        controller.recreate();
        settle();
        MainActivity activity = controller.get();
        assertShown(activity, "VIEW_SETTINGS");
        // Two backs unwind settings and then store, which shows that the whole stack was restored,
        // not just the top screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertShown(activity, "VIEW_STORE");
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertShown(activity, "VIEW_SKIN_GALLERY");
    }
}
