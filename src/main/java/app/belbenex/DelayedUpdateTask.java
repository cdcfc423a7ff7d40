/*
 * Calls notifyBought in two steps on the main looper. Action 0 checks that the activity is alive
 * and re-posts itself as action 1 after 100 ms. Action 1, or any other code, checks again, then
 * calls notifyBought on the activity's skin adapter with the stored text and refreshes every row
 * of the sticker picker. Each step reads the activity again through the controller's activityRef,
 * so a screen that closes during the delay is skipped.
 */
package app.belbenex;

import android.os.Handler;
import android.os.Looper;

import app.ralnolin.SkinItemAdapter;
import contract.ActivityRef;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;

public final class DelayedUpdateTask implements Runnable {
    public final MainController controller;
    public final String text;
    public final int action;

    public DelayedUpdateTask(MainController controller, String str, int action) {
        this.action = action;
        this.controller = controller;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                final MainController controller = this.controller;
                ActivityRef activityRef = controller.activityRef;
                if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
                    // Posting to the main looper runs the second step on the UI thread, whatever
                    // thread ran this one.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new DelayedUpdateTask(controller, this.text, 1),
                            100
                    );
                    return;
                }
                return;
            default:
                MainController controller2 = this.controller;
                ActivityRef activityRef2 = controller2.activityRef;
                if (activityRef2 == null || ((MainActivity) activityRef2).isFinishing()) {
                    return;
                }
                ((MainActivity) controller2.activityRef).skinAdapter.notifyBought(this.text);
                SkinItemAdapter skinItemAdapter = ((ImageEditorSettings) ((MainActivity) controller2.activityRef).binding.imageEditorLayout.settings).stickerPicker.adapter;
                skinItemAdapter.notifyItemRangeChanged(0, skinItemAdapter.getItemCount(), "UPDATE_BOUGHT");
                return;
        }
    }
}
