/*
 * Checks rewarded-ad controls, the store-driven update and rate prompts, and sound playback, all
 * against a MainActivity started by start, which then advances the main looper three seconds so
 * that delayed ad loading and checks have run. freshState resets the preferences singleton and the
 * PlayStore.UPDATE_VERSION system property around each test; a test that wants an update offered
 * sets that property before start. inside tests whether one view sits within another by walking
 * parents, and sounds exposes the activity's SoundPool shadow so that played resources and their
 * volumes can be read.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.belbenex.MainController;
import app.prefs.AppPreferences;
import app.store.PlayStore;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/** Rewarded ads from their controls, the in-app update and review, the sound effects. */
@RunWith(RobolectricTestRunner.class)
public class RewardsUpdateTest {
    @Before
    @After
    public void freshState() {
        AppPreferences.instance = null;
        // The property survives between tests in the same JVM, so without clearing it an update
        // would be offered in tests that expect none.
        System.clearProperty(PlayStore.UPDATE_VERSION);
    }

    static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return a;
    }

    /**
     * Walks up from view one parent at a time; reaching control gives true, and reaching a parent
     * that is not a View (the top of the hierarchy) gives false.
     */
    static boolean inside(View view, View control) {
        for (View v = view; v != null; v = (View) v.getParent()) {
            if (v == control) return true;
            // This check comes before the next step's cast to View, so the cast never meets the
            // root's non-View parent.
            if (!(v.getParent() instanceof View)) return false;
        }
        return false;
    }

    static ShadowSoundPool sounds(MainActivity a) {
        return shadowOf(a.presenter.soundPlayer.soundPool);
    }

    @Test
    public void eachRewardControlGivesThirtyDiamondsAndTheOverlayThatLeaves() {
        MainActivity a = start();
        View control = a.binding.controls.rewardButton;
        assertEquals(View.VISIBLE, control.getVisibility());
        // the loaded ad's panel, tick and finished step stay on the reward control, over nothing else
        assertEquals(View.VISIBLE, a.binding.doneView.getVisibility());
        // All four views lie under the reward control, so its visible state is drawn only on that
        // control.
        assertTrue(inside(a.binding.doneView, control) && inside(a.binding.rewardPanel.layout, control)
                && inside(a.binding.progressLayout.finishedView, control) && inside(a.binding.toolsLayout.panel, control));
        assertEquals(View.GONE, a.binding.snack.getVisibility()); // no update is offered

        control.performClick();
        // One simulated second lets the rewarded ad finish and its reward handler run: 0 + 30 = 30
        // diamonds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(30, AppPreferences.getInstance().diamonds);
        assertEquals("30", a.binding.textView.getText().toString());
        assertTrue(sounds(a).wasResourcePlayed(R.raw.got_diamonds));
        ViewGroup overlays = a.binding.gotDiamondsContainer;
        assertEquals(1, overlays.getChildCount());
        // Closing the overlay removes its view from the container outright rather than hiding it.
        overlays.getChildAt(0).findViewById(R.id.image_close_got).performClick();
        assertEquals(0, overlays.getChildCount());

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the next ad loads
        // A different control starts the same reward, adding another 30 to reach 60, and shows a
        // fresh overlay.
        a.binding.rewardedVideoButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(60, AppPreferences.getInstance().diamonds);
        assertEquals(1, overlays.getChildCount());
    }

    @Test
    public void anOfferedUpdateDownloadsToTheSnackbarWhoseRestartCompletesIt() {
        // Setting the property before start means the update check that runs during setup already
        // sees version 62 on offer.
        System.setProperty(PlayStore.UPDATE_VERSION, "62");
        MainActivity a = start();
        // The cast holds because, with the property set, the presenter's manager is the fake one.
        FakeAppUpdateManager store = (FakeAppUpdateManager) a.presenter.billingPrefs.updateManager;
        assertEquals(View.VISIBLE, a.binding.snack.getVisibility());

        // Play's dialog answers through the activity's update launcher
        int request = shadowOf(a).getLastIntentSenderRequest().requestCode;
        // Answering through the registry with the last intent sender's request code reaches the
        // same launcher that Play's dialog would.
        a.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK, null);
        assertEquals(a.getString(R.string.update_app_success), ShadowToast.getTextOfLatestToast());

        a.binding.snack.actionView.performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void theRatePromptCompletesOnceAndIsNotAskedAgain() {
        // A launch count of 5 and a saved skin together meet the conditions for the rate prompt on
        // this start.
        AppPreferences.getInstance().putInt2(5, "PREF_RATE_START_APP_COUNT");
        AppPreferences.getInstance().putBoolean2("PREF_RATE_SKIN_SAVED", true);
        MainActivity a = start();
        // Ten simulated seconds let the delayed rate runnable fire and record PREF_RATE_SHOWED.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(AppPreferences.getInstance().prefs.getBoolean("PREF_RATE_SHOWED", false));

        // The preferences are not reset between the two starts, so the second activity reads the
        // stored flag and schedules no rate runnable.
        MainController again = start().presenter;
        assertFalse(again.handler.hasCallbacks(again.rateDialogRunnable));
    }

    @Test
    public void effectsPlayAtTheSetVolumeAndNotAtZero() {
        MainActivity a = start();
        SeekBar volume = a.binding.settings.seekBar;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(volume).getOnSeekBarChangeListener();
        // Progress 7 on this seek bar maps to a volume of 0.7, and the sample played on release
        // uses that left volume.
        listener.onProgressChanged(volume, 7, true);
        listener.onStopTrackingTouch(volume);
        assertEquals(0.7f, sounds(a).getResourcePlaybacks(R.raw.unlock_pack).get(0).leftVolume, 0.001f);

        MainController.spendDiamonds(a.presenter, 50); // none to spend: the not-enough-diamonds dialog
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(sounds(a).wasResourcePlayed(R.raw.not_enough_diamonds));

        // Earlier plays are cleared so the last assertion sees only what the zero-volume release
        // played, which is nothing.
        sounds(a).clearPlayed();
        listener.onProgressChanged(volume, 0, true);
        listener.onStopTrackingTouch(volume);
        assertFalse(sounds(a).wasResourcePlayed(R.raw.unlock_pack));
    }
}
