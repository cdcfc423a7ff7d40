/*
 * Click listener whose mode picks one of two actions on MainActivity's presenter. Mode 0 shows an
 * ad and then runs a ScreenActionRunnable with mode 1, but only while an activity is attached, the
 * view is not VIEW_EDITOR and belbeNexState is not empty. Any other mode hides the editor overlay.
 */
package app.anim;

import app.belbenex.MainController;
import app.belbenex.ScreenActionRunnable;

import android.view.View;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/**
 * Click listener for MainController.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int mode;
    public final MainActivity activity;

    public ClickHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MainController c = activity.presenter;

                if (c.activityRef != null) {
                    String currentView = c.currentView;

                    if (!currentView.equals("VIEW_EDITOR") && !c.belbeNexState.isEmpty()) {
                        ScreenActionRunnable saveAction = new ScreenActionRunnable(c, 1);
                        c.adsController.showAdThen(saveAction);
                    }
                }

                break;
            default:
                activity.presenter.hideEditorOverlay();

                break;
        }
    }
}
