/*
 * Counts taps on a view and, on every fifth one, builds and shows a settings dialog whose three
 * switches mirror flags held in AppPreferences. The dialog is rebuilt each time it opens: the
 * SkinDialog's current dialog is dismissed, the layout is inflated and each required view is
 * looked up, a new Dialog is stored in the manager and wired up, and only then is it shown. A
 * missing view aborts the build with an exception naming it.
 */
package app.anim;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.solranix.ui.SwitchToggleListener;
import app.solranix.ui.ClickAction;
import app.solranix.ui.SkinDialog;
import app.binding.AppComponents;
import app.prefs.AppPreferences;
import app.belbenex.MainController;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    /**
     * Taps since the last reset; it climbs to at most 5 before going back to 0.
     */
    public int clickCount;

    public SettingsDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.clickCount = 0;
    }

    // Every fifth click opens the hidden settings dialog
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int count = this.clickCount + 1;
        this.clickCount = count;
        if (count >= 5) {
            MainController presenter = this.activity.presenter;
            if (presenter.activityRef != null) {
                showSettingsDialog(presenter.dialogFactory);
            }
            // The count resets even when activityRef is null and nothing is shown, so the next
            // attempt again needs five taps.
            this.clickCount = 0;
        }
    }

    private static void showSettingsDialog(SkinDialog dialogManager) {
        dialogManager.dismiss();
        MainActivity owner = dialogManager.activity;
        View dialogView = LayoutInflater.from(owner).inflate(2131492949, null, false);
        // missingId is always the ID of the view about to be looked up, so when a lookup returns
        // null the exception below names that exact view; the first missing view in this order
        // stops the chain.
        int missingId = 2131297194;
        SwitchCompat firstSwitch = (SwitchCompat) dialogView.findViewById(2131297194);
        if (firstSwitch != null) {
            missingId = 2131297195;
            SwitchCompat secondSwitch = (SwitchCompat) dialogView.findViewById(2131297195);
            if (secondSwitch != null) {
                missingId = 2131297196;
                SwitchCompat thirdSwitch = (SwitchCompat) dialogView.findViewById(2131297196);
                if (thirdSwitch != null) {
                    missingId = 2131297275;
                    TextView actionText = (TextView) dialogView.findViewById(2131297275);
                    if (actionText != null) {
                        // The inflated root is assumed to be a LinearLayout; any other root type
                        // would throw ClassCastException here.
                        LinearLayout root = (LinearLayout) dialogView;
                        AppComponents binding = new AppComponents(root, firstSwitch, secondSwitch, thirdSwitch, actionText);
                        dialogManager.dialog = new Dialog(owner);
                        dialogManager.dialog.setContentView(root);
                        // Each switch starts from the current preference value, so the dialog
                        // shows the stored state every time it opens.
                        thirdSwitch.setChecked(AppPreferences.getInstance().debugPurchases);
                        secondSwitch.setChecked(AppPreferences.getInstance().debugLogs);
                        firstSwitch.setChecked(AppPreferences.getInstance().debugDailyDiamonds);
                        // The first and third switches share one listener type, told apart by its
                        // last argument and given the binding; the second switch and the text view
                        // use ClickAction with their own codes.
                        firstSwitch.setOnClickListener(new SwitchToggleListener(dialogManager, binding, 0));
                        secondSwitch.setOnClickListener(new ClickAction(dialogManager, 16));
                        thirdSwitch.setOnClickListener(new SwitchToggleListener(dialogManager, binding, 1));
                        actionText.setOnClickListener(new ClickAction(dialogManager, 18));
                        dialogManager.show();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
    }
}
