/*
 * Dismiss handler for a SkinDialog. Mode 0 only dismisses the owner. Other modes also grant 10
 * diamonds, vibrate and refresh the count label, all skipped when the controller holds no
 * activity.
 */
package app.solranix.ui;

import android.content.DialogInterface;

import app.prefs.AppPreferences;

import app.belbenex.MainController;
import app.utils.AppUtilsKt;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final SkinDialog owner;

    public DialogDismissListener(SkinDialog owner,int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                owner.dismiss();
                return;
            default:
                owner.dismiss();
                MainController presenter = owner.presenter.controller;
                if (presenter.activityRef != null) {
                    AppPreferences prefs = AppPreferences.getInstance();
                    // The compound assignment updates the in-memory count first, then passes the
                    // new total to be stored, so 35 becomes 45 in both places. The label below
                    // reads that same field.
                    prefs.putInt2(prefs.diamonds += 10, "PREF_DIAMONDS_VALUE");
                    MainActivity activity = (MainActivity) presenter.activityRef;
                    AppUtilsKt.vibrateShort(activity);
                    ((MainActivity) presenter.activityRef).setItemCountLabel(AppPreferences.getInstance().diamonds);
                }
                return;
        }
    }
}
