/*
 * Reacts to progress updates from two sources, chosen by the kind given at construction. With kind
 * 0 the target is a BillingPrefs and the update an InstallState; any other kind makes the target a
 * MainController and the update a bn whose fields a, b, d, e and f are read as pack name, status
 * and progress values. For those pack updates the status drives the pack progress panel on the
 * activity binding, user messages and the controller's pendingPackItems list, and on a finished
 * download it opens the pack's details.
 */
package app.solranix.ui;

import app.ads.ConsentFailureListener;
import app.belbenex.MainController;
import app.belbenex.ViewActions;

import contract.ActivityRef;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.play.core.assetpacks.bn;
import com.google.android.play.core.install.InstallState;

import java.util.Iterator;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem;

public final class PackInstallListener {
    public final int kind;
    /**
     * Either a BillingPrefs or a MainController depending on kind; onUpdate casts it without
     * checking.
     */
    public final Object target;

    public PackInstallListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onUpdate(Object update) {
        String packName;
        MainController controller;
        switch (kind) {
            case 0:
                // Install status 11: the update has been downloaded
                if (((InstallState) update).installStatus() == 11) {
                    // When the shop's viewActions is present it is told at once; otherwise
                    // updateReady is set on the BillingPrefs instead. Other install statuses are
                    // ignored.
                    BillingPrefs playback = (BillingPrefs) target;
                    ViewActions shop = playback.viewActions;
                    if (shop != null) {
                        shop.showUpdateReady();
                    } else {
                        playback.updateReady = true;
                    }
                    return;
                }
                return;
            default:
                bn state = (bn) update;
                int status = state.b;
                controller = (MainController) target;
                // Status 0 takes the else branch below and is handled like status 5: a no-internet
                // message and removal of the pack item.
                if (status != 0) {
                    packName = state.a;
                    switch (status) {
                        case 2:
                            // Percent is d times 100 divided by e in long arithmetic, truncated,
                            // e.g. d = 30 and e = 120 give 3000 / 120 = 25, shown as 25%.
                            int percent = (int) (state.d * 100L / state.e);
                            String percentStr = percent + "%";
                            if (controller.activityRef != null) {
                                // Every pending item with a matching pack name updates the panel,
                                // so if several match, the last one's name remains in the title.
                                Iterator it = controller.pendingPackItems.iterator();
                                while (it.hasNext()) {
                                    RalnoLinItem item = (RalnoLinItem) it.next();
                                    if (item.packName().equals(packName)) {
                                        ActivityRef ref = controller.activityRef;
                                        String name = item.name();
                                        MainActivity activity = (MainActivity) ref;
                                        if (((RelativeLayout) activity.binding.packProgress.root).getVisibility() == 8) {
                                            ((RelativeLayout) activity.binding.packProgress.root).setVisibility(0);
                                        }
                                        ((ProgressBar) activity.binding.packProgress.progressBar).setProgress(percent);
                                        ((TextView) activity.binding.packProgress.percentText).setText(percentStr);
                                        ((TextView) activity.binding.packProgress.titleText).setText(name);
                                    }
                                }
                            }
                            break;
                        // Status 3 uses f directly as the percent and shows the paused message in
                        // the details text, without looking up pending items.
                        case 3:
                            StringBuilder sb = new StringBuilder();
                            int prog = state.f;
                            sb.append(prog);
                            sb.append("%");
                            String progStr = sb.toString();
                            if (controller.activityRef != null) {
                                MainActivity act = (MainActivity) controller.activityRef;
                                if (((RelativeLayout) act.binding.packProgress.root).getVisibility() == 8) {
                                    ((RelativeLayout) act.binding.packProgress.root).setVisibility(0);
                                }
                                ((TextView) act.binding.packProgress.detailsText).setText(R.string.msg_pack_install_paused);
                                ((ProgressBar) act.binding.packProgress.progressBar).setProgress(prog);
                                ((TextView) act.binding.packProgress.percentText).setText(progStr);
                            }
                            break;
                        // Status 4 marks only the first matching item through updatePackState,
                        // then removes the pack item, plays the UNLOCK_PACK sound and opens the
                        // pack's details.
                        case 4:
                            controller.showErrorMessage(R.string.msg_pack_downloaded);
                            Iterator it2 = controller.pendingPackItems.iterator();
                            while (it2.hasNext()) {
                                RalnoLinItem item2 = (RalnoLinItem) it2.next();
                                if (!item2.packName().equals(packName)) {
                                    continue;
                                }
                                if (controller.activityRef != null) {
                                    int id = item2.id();
                                    ((MainActivity) controller.activityRef).updatePackState(id);
                                }
                                break;
                            }
                            MainController.removePackItem(controller, state);
                            ErrorType errorType = ErrorType.UNLOCK_PACK;
                            MainController controller2 = controller;
                            controller2.soundPlayer.play(errorType);
                            controller.openPackDetails(packName);
                            break;
                        // Statuses 5 and 6 each show their own message and then drop the pack
                        // item.
                        case 5:
                            controller.showErrorMessage(R.string.error_message_no_internet);
                            MainController.removePackItem(controller, state);
                            break;
                        case 6:
                            controller.showErrorMessage(R.string.error_message_no_enough_space);
                            MainController.removePackItem(controller, state);
                            break;
                        // packLoadPending makes the cellular confirmation show at most once; it is
                        // set only when an activity was attached, so a status 7 arriving with no
                        // activity can ask again later.
                        case 7:
                            // Only ask once
                            if (controller.packLoadPending) {
                                return;
                            }
                            if (controller.activityRef != null) {
                                com.google.android.play.core.assetpacks.a_2 manager = (com.google.android.play.core.assetpacks.a_2) controller.assetPackManager;
                                manager.showCellularDataConfirmation((MainActivity) controller.activityRef)
                                        .addOnSuccessListener(new ConsentFailureListener(24));
                                controller.packLoadPending = true;
                                return;
                            }
                            return;
                        // Status 8 drops the pack item without any message.
                        case 8:
                            MainController.removePackItem(controller, state);
                            break;
                        // Any other status changes nothing and keeps the item in the list.
                        default:
                            return;
                    }
                } else {
                    controller.showErrorMessage(R.string.error_message_no_internet);
                    MainController.removePackItem(controller, state);
                }
                return;
        }
    }
}
