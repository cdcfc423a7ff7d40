/*
 * Runs one of five branches for the MainController reached through a MainActions, chosen by the
 * action code. The branches cancel the subscription, refresh status icons and purchase state, show
 * a toast, or call onSubscriptionActivated. Each branch first returns if the activity is null or
 * finishing, so a task posted before the screen closed does nothing.
 */
package app.belbenex;

import android.widget.Toast;

import contract.ActivityRef;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class MainTask implements Runnable {
    public final MainActions target;
    public final int action;

    public MainTask(MainActions mainActions, int action) {
        this.action = action;
        this.target = mainActions;
    }

    @Override
    public final void run() {
        MainController controller = this.target.controller;
        switch (this.action) {
            case 0:
                ActivityRef activityRef = controller.activityRef;
                if (activityRef == null || ((MainActivity) activityRef).isFinishing()) {
                    return;
                }
                MainController.cancelSubscription(controller);
                return;
            case 1:
                ActivityRef activityRef2 = controller.activityRef;
                if (activityRef2 == null || ((MainActivity) activityRef2).isFinishing()) {
                    return;
                }
                ((MainActivity) controller.activityRef).updateStatusIcons();
                ((MainActivity) controller.activityRef).refreshPurchaseState();
                return;
            case 2:
                ActivityRef activityRef3 = controller.activityRef;
                if (activityRef3 == null || ((MainActivity) activityRef3).isFinishing()) {
                    return;
                }
                // Duration 0 equals Toast.LENGTH_SHORT. MainActions.showDelayedToast posts this
                // case.
                Toast.makeText(((MainActivity) controller.activityRef).getApplicationContext(), 2131886295, 0).show();
                return;
            case 3:
                ActivityRef activityRef4 = controller.activityRef;
                if (activityRef4 == null || ((MainActivity) activityRef4).isFinishing()) {
                    return;
                }
                controller.onSubscriptionActivated();
                return;
            // Codes above 3 do the same as action 1.
            default:
                ActivityRef activityRef5 = controller.activityRef;
                if (activityRef5 == null || ((MainActivity) activityRef5).isFinishing()) {
                    return;
                }
                ((MainActivity) controller.activityRef).updateStatusIcons();
                ((MainActivity) controller.activityRef).refreshPurchaseState();
                return;
        }
    }
}
