/*
 * Provides three view actions on the main activity for the MainController: emptying the container,
 * hiding the loading screen, and bringing the floating view into sight. The first two do nothing
 * when the activity is null or finishing, while fadeInView checks only for null.
 */
package app.belbenex;

import android.view.View;

import contract.ActivityRef;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class ViewActions {
    public final MainController controller;

    public ViewActions(MainController controller) {
        this.controller = controller;
    }

    public void clearContainer() {
        ActivityRef activityRef = this.controller.activityRef;
        if (activityRef == null || ((MainActivity) activityRef).isFinishing()) {
            return;
        }
        ((MainActivity) this.controller.activityRef).binding.container.removeAllViews();
    }

    public void refreshMainView() {
        ActivityRef activityRef = this.controller.activityRef;
        if (activityRef == null || ((MainActivity) activityRef).isFinishing()) {
            return;
        }
        ((MainActivity) this.controller.activityRef).hideLoadingScreen();
    }

    public void fadeInView() {
        if (this.controller.activityRef == null) {
            return;
        }
        MainActivity mainActivity = (MainActivity) this.controller.activityRef;
        // Visibility is set and alpha and scale are reset to 0 before the animation, so the view
        // grows from nothing to full size and opacity over 300 ms even if it was already showing.
        mainActivity.binding.floatingView.setVisibility(View.VISIBLE);
        mainActivity.binding.floatingView.setAlpha(0.0f);
        mainActivity.binding.floatingView.setScaleX(0.0f);
        mainActivity.binding.floatingView.setScaleY(0.0f);
        mainActivity.binding.floatingView.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300L)
                .start();
    }

    /** fadeInView as the update listener names it: shows the "update downloaded" view. */
    public void showUpdateReady() {
        fadeInView();
    }
}
