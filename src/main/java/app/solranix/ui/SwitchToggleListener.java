/*
 * Click handler for the two debug switches in a SkinDialog. Mode 0 handles the daily-diamonds
 * switch, and any other mode handles the purchases switch. Each branch reads the switch state,
 * sets the matching AppPreferences field and persists it under its key. Nothing happens when the
 * presenter or its activity is missing.
 */
package app.solranix.ui;

import app.belbenex.MainController;

import app.binding.AppComponents;

import app.prefs.AppPreferences;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchToggleListener implements View.OnClickListener {

    public final int mode;
    public final AppComponents toggles;
    public final SkinDialog owner;

    public SwitchToggleListener(SkinDialog owner, AppComponents c, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.toggles = c;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                if (owner.presenter != null) {
                    // A SwitchCompat flips its checked state before its click listener runs, so
                    // this is the value the user just chose.
                    boolean newValue = ((SwitchCompat) toggles.debugDailySwitch).isChecked();
                    MainController presenter = owner.presenter.controller;
                    if (presenter.activityRef != null) {
                        AppPreferences prefs = AppPreferences.getInstance();
                        prefs.debugDailyDiamonds = newValue;
                        prefs.putBoolean2("PREF_DEBUG_DAILY_DIAMONDS", newValue);
                        AppPreferences bonusPrefs = AppPreferences.getInstance();
                        // The bonus timestamp is zeroed both in the field and directly in
                        // SharedPreferences before showDailyDiamonds runs.
                        bonusPrefs.dailyDiamondBonusMillis = 0L;
                        bonusPrefs.prefs.edit().putLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", 0L).apply();
                        presenter.showDailyDiamonds();
                    }
                }
                return;
            default:
                if (owner.presenter != null) {
                    boolean newValue = ((SwitchCompat) toggles.debugPurchasesSwitch).isChecked();
                    MainController presenter = owner.presenter.controller;
                    if (presenter.activityRef != null) {
                        AppPreferences prefs = AppPreferences.getInstance();
                        prefs.debugPurchases = newValue;
                        prefs.putBoolean2("PREF_DEBUG_PURCHASES", newValue);
                        // Purchases are refreshed only when debug purchases are switched off;
                        // switching them on just stores the flag.
                        if (!newValue) {
                            MainController.refreshPurchases(presenter);
                        }
                    }
                }
                return;
        }
    }
}
