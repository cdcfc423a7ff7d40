/*
 * Forwards each system back press to the activity's MainController. It is created enabled, so it
 * takes over back handling as soon as it is registered.
 */
package app.anim;

import androidx.activity.OnBackPressedCallback;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class BackPressCallback extends OnBackPressedCallback {

    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.presenter.onBackPressed();
    }
}
