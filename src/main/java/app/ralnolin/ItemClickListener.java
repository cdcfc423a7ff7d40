/*
 * Click listener bound to one skin path that either removes that saved image or starts an ad-gated
 * task, chosen by mode: 1 and 2 call removeSavedImage, while 0 and any other value build the task.
 */
package app.ralnolin;

import android.view.View;

import app.belbenex.PackActions;
import app.belbenex.MainController;

import app.ui.task.UiTask;

public final class ItemClickListener implements View.OnClickListener {
   public final PackActions handler;
   public final int mode;
   public final String skinName;

   public ItemClickListener(PackActions handler, String skinName, int mode) {
      this.mode = mode;
      this.handler = handler;
      this.skinName = skinName;
   }

   @Override
   public final void onClick(View view) {
      PackActions actions;
      MainController presenter;
      switch(this.mode) {
      case 0:
         actions = this.handler;
         presenter = actions.controller;
         // The task is built only while the controller still holds an activity reference,
         // otherwise the click does nothing; UiTask wraps these actions and the skin name and is
         // handed to adsController.showAdThen.
         if (presenter.activityRef != null) {
            UiTask task = new UiTask(actions, this.skinName, 17);
            presenter.adsController.showAdThen(task);
         }
         break;
      case 1:
         this.handler.removeSavedImage(this.skinName);
         break;
      case 2:
         this.handler.removeSavedImage(this.skinName);
         break;
      default:
         actions = this.handler;
         presenter = actions.controller;
         if (presenter.activityRef != null) {
            UiTask nextTask = new UiTask(actions, this.skinName, 17);
            presenter.adsController.showAdThen(nextTask);
         }
      }

   }
}
