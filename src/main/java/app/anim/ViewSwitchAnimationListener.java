/*
 * Switches the main screen between two view groups with an animation: the incoming group is shown
 * when the animation starts, and when it ends the outgoing group is hidden and the surrounding
 * bars are shown or hidden to suit the view named by viewName.
 */
package app.anim;

import android.view.ViewGroup;
import android.view.animation.Animation;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class ViewSwitchAnimationListener implements Animation.AnimationListener {

    public final MainActivity activity;
    public final ViewGroup incomingView;
    public final ViewGroup outgoingView;
    public final String viewName;

    public ViewSwitchAnimationListener(MainActivity mainActivity, ViewGroup viewGroup, ViewGroup viewGroup2, String str) {
        this.activity = mainActivity;
        this.incomingView = viewGroup;
        this.outgoingView = viewGroup2;
        this.viewName = str;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Values 0 and 8 are View.VISIBLE and View.GONE. Names are compared case-sensitively, so
        // an unlisted name gets the default layout: header, bottom bar and gallery button shown,
        // details panel and its actions hidden.
        this.outgoingView.setVisibility(8);
        MainActivity mainActivity = this.activity;
        mainActivity.binding.topPanel.skinDetailsActions.setVisibility(this.viewName.equals("VIEW_SKIN_DETAILS") ? 0 : 8);
        // secondaryBar is hidden for these seven views and otherwise follows presenter.adsHidden.
        // For VIEW_SKIN_GALLERY with adsHidden false, the secondary, header and bottom bars show
        // while the gallery button and details panel hide.
        if (this.viewName.equals("VIEW_PRO") || this.viewName.equals("VIEW_PROFILE") || this.viewName.equals("VIEW_COMMUNITY") || this.viewName.equals("VIEW_STORE") || this.viewName.equals("VIEW_IMAGE_EDITOR") || this.viewName.equals("VIEW_MORE_APPS") || this.viewName.equals("VIEW_IMAGE_EDITOR_GALLERY")) {
            mainActivity.binding.secondaryBar.setVisibility(8);
        } else {
            mainActivity.binding.secondaryBar.setVisibility(mainActivity.presenter.adsHidden ? 8 : 0);
        }
        mainActivity.binding.headerBar.setVisibility((this.viewName.equals("VIEW_PRO") || this.viewName.equals("VIEW_PROFILE")) ? 8 : 0);
        mainActivity.binding.bottomBar.setVisibility(this.viewName.equals("VIEW_PRO") ? 8 : 0);
        mainActivity.binding.galleryButton.setVisibility(this.viewName.equals("VIEW_SKIN_GALLERY") ? 8 : 0);
        mainActivity.binding.skinDetailsPanel.setVisibility(this.viewName.equals("VIEW_SKIN_DETAILS") ? 0 : 8);
        // Clearing window flag 16 comes last, after every visibility change has been made.
        mainActivity.getWindow().clearFlags(16);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        this.incomingView.setVisibility(0);
    }
}
