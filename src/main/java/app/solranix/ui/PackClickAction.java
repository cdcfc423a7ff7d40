/*
 * Click handler for a pack in a SkinDialog. Mode 0 tries to unlock the pack for 50 diamonds. Any
 * other mode stores the item as pendingPack and opens a store page through openInPlayStore for a
 * fixed package id. Both paths skip their action when the presenter or its activity is missing,
 * then dismiss the dialog if one exists, whether or not the action ran.
 */
package app.solranix.ui;

import android.view.View;

import contract.ActivityRef;

import app.belbenex.MainController;
import app.utils.AppUtilsKt;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem;

public final class PackClickAction implements View.OnClickListener {

    public final int mode;
    public final SkinDialog owner;
    public final RalnoLinItem item;

    public PackClickAction(SkinDialog owner, RalnoLinItem item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                if (owner.presenter != null) {
                    MainController presenter = owner.presenter.controller;
                    // unlockPack runs only when spendDiamonds reports the 50 diamonds were taken.
                    // A failed spend still closes the dialog below.
                    if (presenter.activityRef != null && MainController.spendDiamonds(presenter, 50)) {
                        presenter.unlockPack(item);
                    }
                }

                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }
                break;
            default:
                if (owner.presenter != null) {
                    MainController presenter = owner.presenter.controller;
                    ActivityRef activity = presenter.activityRef;
                    if (activity != null) {
                        presenter.pendingPack = item;
                        if (activity != null) {
                            AppUtilsKt.openInPlayStore((MainActivity) activity, "ru.quavilio.skin_master_for_mcpe");
                        }
                    }
                }
                if (owner.dialog != null) {
                    owner.dialog.dismiss();
                }
        }
    }
}
