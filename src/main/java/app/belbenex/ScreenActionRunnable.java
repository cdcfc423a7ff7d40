/*
 * Runs one of thirteen main-screen steps for a MainController, chosen by the action code given at
 * construction. Most branches first return if the activity is null or finishing; actions 4, 5 and
 * 6 check only for null. The steps open the editor or paper view from the controller's image
 * buffer, unlock a pending pack, show or hide the loading screen, show a toast, and build the
 * not-enough-diamonds dialog with its sound. Others refresh purchase state, call restoreAfterPro,
 * or navigate between named views.
 */
package app.belbenex;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ralnolin.ActionClickListener;
import app.ads.AdsController;
import common.ComponentContainer;
import contract.ActivityRef;
import app.solranix.ui.DialogActionListener;
import app.solranix.ui.ErrorType;
import app.solranix.ui.ImageBuffer;
import app.solranix.ui.SkinDialog;
import app.prefs.AppPreferences;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem;
import app.executor.ViewBinder;

public final class ScreenActionRunnable implements Runnable {
    public final MainController controller;
    public final int action;

    public ScreenActionRunnable(MainController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        final MainController controller = this.controller;
        switch (this.action) {
            case 0:
                ActivityRef activityRef = controller.activityRef;
                if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
                    // Case 0 sets hasUnsavedChanges before showing both the general and the skin
                    // tool panels.
                    controller.hasUnsavedChanges = true;
                    ((MainActivity) controller.activityRef).setToolsVisible(true);
                    ((MainActivity) controller.activityRef).setSkinToolsVisible(true);
                    return;
                }
                return;
            case 1:
                ActivityRef activityRef2 = controller.activityRef;
                if (activityRef2 == null || ((MainActivity) activityRef2).isFinishing() || controller.activityRef == null) {
                    return;
                }
                ImageBuffer imageBuffer = controller.belbeNexState;
                // An empty buffer ends the step, and so does a null result from getBytes. The view
                // changes only when there are bytes to show.
                if (imageBuffer.isEmpty()) {
                    return;
                }
                byte[] editorBytes = imageBuffer.getBytes();
                if (editorBytes != null) {
                    // The step switches to VIEW_EDITOR before handing the bytes to setImgContent.
                    // Case 3 does the same for VIEW_PAPER with setSkinFromBytes.
                    controller.navigateTo("VIEW_EDITOR", false);
                    ((MainActivity) controller.activityRef).setImgContent(editorBytes, false);
                    return;
                }
                return;
            case 2:
                ActivityRef activityRef3 = controller.activityRef;
                if (activityRef3 == null || ((MainActivity) activityRef3).isFinishing()) {
                    return;
                }
                // pendingPack is cleared whether or not it was set, so each stored pack is
                // unlocked at most once even if this case runs again.
                RalnoLinItem ralnoLinItem = controller.pendingPack;
                if (ralnoLinItem != null) {
                    controller.unlockPack(ralnoLinItem);
                }
                controller.pendingPack = null;
                return;
            case 3:
                ActivityRef activityRef4 = controller.activityRef;
                if (activityRef4 == null || ((MainActivity) activityRef4).isFinishing() || controller.activityRef == null) {
                    return;
                }
                ImageBuffer imageBuffer2 = controller.belbeNexState;
                if (imageBuffer2.isEmpty()) {
                    return;
                }
                byte[] paperBytes = imageBuffer2.getBytes();
                if (paperBytes != null) {
                    controller.navigateTo("VIEW_PAPER", false);
                    ((MainActivity) controller.activityRef).setSkinFromBytes(paperBytes);
                    return;
                }
                return;
            case 4:
                ActivityRef activityRef5 = controller.activityRef;
                // Cases 4 and 5 form a pair: 4 shows the loading screen with a message and 5 hides
                // it.
                if (activityRef5 != null) {
                    ((MainActivity) activityRef5).binding.loadingScreen.root.setVisibility(View.VISIBLE);
                    ((MainActivity) controller.activityRef).showLoadingMessage(
                            ((MainActivity) controller.activityRef).getString(2131886554)
                    );
                    ((MainActivity) controller.activityRef).binding.skinDetails.skinSurface.setZOrderOnTop(false);
                    return;
                }
                return;
            case 5:
                ActivityRef activityRef6 = controller.activityRef;
                if (activityRef6 != null) {
                    ((MainActivity) activityRef6).binding.loadingScreen.root.setVisibility(View.GONE);
                    ((MainActivity) controller.activityRef).binding.skinDetails.skinSurface.setZOrderOnTop(false);
                    return;
                }
                return;
            case 6:
                ActivityRef activityRef7 = controller.activityRef;
                if (activityRef7 != null) {
                    // Duration 0 equals Toast.LENGTH_SHORT, and the application context is used,
                    // as in the other toasts here.
                    Toast.makeText(((MainActivity) activityRef7).getApplicationContext(), 2131886344, 0).show();
                    return;
                }
                return;
            case 7:
                ActivityRef activityRef8 = controller.activityRef;
                if (activityRef8 != null && !((MainActivity) activityRef8).isFinishing()) {
                    ((MainActivity) controller.activityRef).updateStatusIcons();
                    ((MainActivity) controller.activityRef).refreshPurchaseState();
                    return;
                }
                return;
            case 8:
                ActivityRef activityRef9 = controller.activityRef;
                if (activityRef9 == null || ((MainActivity) activityRef9).isFinishing()) {
                    return;
                }
                // Case 8 reuses the controller's single SkinDialog: the old dialog is dismissed
                // and its dialog field is replaced with one built on the new layout.
                SkinDialog dialogFactory = controller.dialogFactory;
                dialogFactory.dismiss();
                Context context = dialogFactory.activity;
                // Inflate the diamonds dialog and bind its views
                View inflate = LayoutInflater.from(context).inflate(
                        2131492958,
                        null,
                        false
                );
                // viewId is advanced before each lookup, so the exception below names the first of
                // the five required children that was not found.
                int viewId = 2131296515;
                View actionButton = (FrameLayout) ViewBinder.findChildViewById(inflate, 2131296515);
                if (actionButton != null) {
                    viewId = 2131296847;
                    View closeButton = (AppCompatImageView) ViewBinder.findChildViewById(inflate, 2131296847);
                    if (closeButton != null) {
                        viewId = 2131297050;
                        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBinder.findChildViewById(inflate, 2131297050);
                        if (progressIndicator != null) {
                            viewId = 2131297313;
                            TextView titleView = (AppCompatTextView) ViewBinder.findChildViewById(inflate, 2131297313);
                            if (titleView != null) {
                                viewId = 2131297404;
                                FrameLayout contentView = (FrameLayout) ViewBinder.findChildViewById(inflate, 2131297404);
                                if (contentView != null) {
                                    FrameLayout rootView = (FrameLayout) inflate;
                                    // The ComponentContainer bundles the root, button, progress
                                    // indicator and content, so ActionClickListener action 2 gets
                                    // them together with the AdsController.
                                    ComponentContainer dialogViewBinder = new ComponentContainer();
                                    dialogViewBinder.root = rootView;
                                    dialogViewBinder.button = actionButton;
                                    dialogViewBinder.progress = progressIndicator;
                                    dialogViewBinder.content = contentView;
                                    (dialogFactory.dialog = new Dialog(context)).setContentView(rootView);
                                    // The title is formatted with the diamond count held by
                                    // AppPreferences when the dialog opens.
                                    titleView.setText(context.getString(2131886671, new Object[]{AppPreferences.getInstance().diamonds}));
                                    closeButton.setOnClickListener(new DialogActionListener(dialogFactory, 4));
                                    AdsController adsController = controller.adsController;
                                    actionButton.setOnClickListener(new ActionClickListener(dialogFactory, dialogViewBinder, adsController, 2));
                                    dialogFactory.show();
                                    ErrorType errorType = ErrorType.NOT_ENOUGH_DIAMONDS;
                                    // The error sound plays through the presenter's controller
                                    // after the dialog is shown, and is skipped if that controller
                                    // has no activity.
                                    MainController controller2 = dialogFactory.presenter.controller;
                                    if (controller2.activityRef == null) {
                                        return;
                                    }
                                    controller2.soundPlayer.play(errorType);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the last id
                // tried into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            case 9:
                ActivityRef activityRef10 = controller.activityRef;
                if (activityRef10 == null || ((MainActivity) activityRef10).isFinishing()) {
                    return;
                }
                ((MainActivity) controller.activityRef).runOnUiThread(new ScreenActionRunnable(controller, 2));
                return;
            case 10:
                ActivityRef activityRef11 = controller.activityRef;
                if (activityRef11 == null || ((MainActivity) activityRef11).isFinishing()) {
                    return;
                }
                controller.restoreAfterPro();
                return;
            case 11:
                ActivityRef activityRef12 = controller.activityRef;
                // Nothing happens when VIEW_PACK_GALLERY is already the current view, so the same
                // screen is not switched to twice.
                if (activityRef12 == null || ((MainActivity) activityRef12).isFinishing() || controller.activityRef == null || controller.currentView.equals("VIEW_PACK_GALLERY")) {
                    return;
                }
                controller.navigateTo("VIEW_PACK_GALLERY", false);
                return;
            default:
                ActivityRef activityRef13 = controller.activityRef;
                if (activityRef13 == null || ((MainActivity) activityRef13).isFinishing()) {
                    return;
                }
                // Codes above 11 return to the view stored in moreAppsReturnView. This is the only
                // navigateTo call here that passes true.
                controller.navigateTo(controller.moreAppsReturnView, true);
                return;
        }
    }
}
