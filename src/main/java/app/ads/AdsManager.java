package app.ads;

import android.view.View;

import app.solranix.ui.SkinDialog;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/**
 * The 5-second timeouts posted while an ad is awaited: 0 (AdsController.showAdThen) gives up on the
 * interstitial, hides the loading view and runs the pending action; 2 (SkinDialog) closes the dialog
 * that waits for a rewarded ad.
 */
public final class AdsManager implements Runnable {
    public final Object owner;
    public final int kind;

    public AdsManager(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AdsController controller = (AdsController) owner;
                MainActivity activity = (MainActivity) controller.getHost().controller.activityRef;
                if (activity != null && !activity.isFinishing()) {
                    ((View) activity.binding.loadingScreen.root).setVisibility(View.GONE);
                    activity.setSkinToolsVisible(true);
                }
                Runnable action = controller.getPendingAction();
                controller.setPendingAction(null);
                if (action != null) {
                    action.run();
                }
                return;
            }
            default:
                ((SkinDialog) owner).dismiss();
        }
    }
}
