/*
 * Dismisses a SkinDialog's dialog on click. When built with ratingPrompt true, it first writes
 * false to the locked-pack rating preference. With false, only the dismiss happens.
 */
package app.solranix.ui;

import android.view.View;

import app.prefs.AppPreferences;

public final class RatingClickAction implements View.OnClickListener {

    public final SkinDialog owner;
    public final boolean ratingPrompt;

    public RatingClickAction(SkinDialog owner,boolean ratingPrompt) {
        this.owner = owner;
        this.ratingPrompt = ratingPrompt;
    }

    @Override
    public void onClick(View v) {
        if (this.ratingPrompt) {
            AppPreferences.getInstance().putBoolean2("PREF_LOCKED_PACK_RATING", false);
        }
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
