/*
 * Click handler for a SkinDialog button whose mode picks the action. Mode 0 spends diamonds and
 * schedules a UiTask for value. Any other mode acquires the item named by value: through the
 * purchase flow, or, with debug purchases on, by adding it straight to the pack list. The dialog
 * is dismissed first in both branches, and nothing more happens when the controller has no
 * activity.
 */
package app.solranix.ui;

import app.belbenex.RewardedAdCallback;
import app.belbenex.MainController;
import app.ui.task.UiTask;

import app.prefs.AppPreferences;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final SkinDialog owner;
    public final String value;

    public ActionClickListener(SkinDialog owner, String value,int mode) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                owner.dismiss();
                RewardedAdCallback callback = owner.presenter;
                MainController presenter = callback.controller;
                // spendDiamonds runs only when an activity is present. The task, with code 15, is
                // posted on the main thread 100 ms later, and only if the 20 diamonds were taken.
                if (presenter.activityRef != null && MainController.spendDiamonds(presenter, 20)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new UiTask(callback, value, 15), 100L);
                }
                return;
            }
            default: {
                owner.dismiss();
                MainController presenter = owner.presenter.controller;
                if (presenter.activityRef != null) {
                    AppPreferences prefs = AppPreferences.getInstance();
                    if (prefs.debugPurchases) {
                        MainController.addPackToList(presenter, value, true);
                    } else {
                        MainActivity activity = (MainActivity) presenter.activityRef;
                        presenter.supportHelper.launchPurchaseFlow(activity, value);
                    }
                }
                return;
            }
        }
    }
}
