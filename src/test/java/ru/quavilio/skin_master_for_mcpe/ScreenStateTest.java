/*
 * Checks that the open skin outlives activity recreation and a cold start. The test loads a 64×64
 * PNG through the presenter, changes its hat layer, and records the model id and undo-list length.
 * Recreating through the same controller must restore the skin details screen, the same model and
 * the same number of undo steps. The activity is then destroyed and a new one built with no saved
 * state, which must reopen the same skin from stored data alone. settle runs pending main-looper
 * work and then 300 ms of delayed work after each step.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.SkinModel;
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters;

/** A recreated activity keeps the open skin and its undo history; a cold start reopens it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenStateTest {

    private static void settle() {
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void recreatedActivityKeepsTheSkinAndItsHistory() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The blank bitmap is PNG-encoded so that loadSkinBytes gets the same byte form that a
        // real skin file would give it.
        skin.compress(Bitmap.CompressFormat.PNG, 100, png);
        controller.get().presenter.loadSkinBytes(png.toByteArray());
        // Changing the hat layer after the load gives a model and history state to compare across
        // recreation.
        controller.get().presenter.belbeNexState.setSkinBytes(SkinParameters.Type.HAT, null, false);
        settle();
        SkinModel before = controller.get().presenter.belbeNexState.getModel();
        int steps = controller.get().presenter.belbeNexState.getHistory().undoList.size();
        // recreate destroys the activity and builds a new instance from its saved state bundle, so
        // anything the presenter does not save is lost here.
        controller.recreate();
        settle();
        MainActivity activity = controller.get();
        assertEquals("VIEW_SKIN_DETAILS", activity.presenter.currentView);
        assertEquals(View.VISIBLE, activity.findViewByName("VIEW_SKIN_DETAILS").getVisibility());
        assertEquals(before.getId(), activity.presenter.belbeNexState.getModel().getId());
        assertEquals(steps, activity.presenter.belbeNexState.getHistory().undoList.size());
        // Paused on the skin, the next cold start reopens it
        controller.pause().stop().destroy();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("VIEW_SKIN_DETAILS", next.presenter.currentView);
        assertEquals(before.getId(), next.presenter.belbeNexState.getModel().getId());
    }
}
