package app.anim;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import dialogs.DevSwitchListener;
import dialogs.DialogActionListener;
import app.solranix.ui.SkinDialog;
import dialogviews.DevSettingsBinding;
import app.prefs.AppPreferences;
import app.belbenex.MainController;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class SettingsDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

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
            this.clickCount = 0;
        }
    }

    private static void showSettingsDialog(SkinDialog dialogManager) {
        dialogManager.dismiss();
        MainActivity owner = dialogManager.activity;
        View dialogView = LayoutInflater.from(owner).inflate(2131492949, null, false);
        int missingId = 2131297194;
        SwitchCompat firstSwitch = (SwitchCompat) F3.b_2.r(dialogView, 2131297194);
        if (firstSwitch != null) {
            missingId = 2131297195;
            SwitchCompat secondSwitch = (SwitchCompat) F3.b_2.r(dialogView, 2131297195);
            if (secondSwitch != null) {
                missingId = 2131297196;
                SwitchCompat thirdSwitch = (SwitchCompat) F3.b_2.r(dialogView, 2131297196);
                if (thirdSwitch != null) {
                    missingId = 2131297275;
                    TextView actionText = (TextView) F3.b_2.r(dialogView, 2131297275);
                    if (actionText != null) {
                        LinearLayout root = (LinearLayout) dialogView;
                        DevSettingsBinding binding = new DevSettingsBinding(root, firstSwitch, secondSwitch, thirdSwitch, actionText);
                        dialogManager.dialog = new Dialog(owner);
                        dialogManager.dialog.setContentView(root);
                        thirdSwitch.setChecked(AppPreferences.getInstance().debugPurchases);
                        secondSwitch.setChecked(AppPreferences.getInstance().debugLogs);
                        firstSwitch.setChecked(AppPreferences.getInstance().debugDailyDiamonds);
                        firstSwitch.setOnClickListener(new DevSwitchListener(dialogManager, binding, 0));
                        secondSwitch.setOnClickListener(new DialogActionListener(dialogManager, 16));
                        thirdSwitch.setOnClickListener(new DevSwitchListener(dialogManager, binding, 1));
                        actionText.setOnClickListener(new DialogActionListener(dialogManager, 18));
                        dialogManager.show();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
    }
}
