/*
 * Provides two toast actions for the main screen. Each does nothing unless the controller's
 * activity exists and is not finishing.
 */
package app.belbenex;

import android.widget.Toast;

import contract.ActivityRef;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class MainActions {
    public final MainController controller;

    public MainActions(MainController controller) {
        this.controller = controller;
    }

    public void showDelayedToast() {
        ActivityRef activityRef = this.controller.activityRef;
        if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
            ((MainActivity) this.controller.activityRef).runOnUiThread(new MainTask(this, 2));
        }
    }

    public void showFailureToast() {
        ActivityRef activityRef = this.controller.activityRef;
        if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
            ((MainActivity) this.controller.activityRef).binding.refreshIcon.clearAnimation();
            Toast.makeText(
                    ((MainActivity) this.controller.activityRef).getApplicationContext(),
                    2131886298,
                    0).show();
        }
    }
}
