/*
 * Click listener that opens the PackActions selection dialog; the stored mode picks a branch, but
 * every mode, 0 or any other value, ends in showSelectionDialog.
 */
package app.ralnolin;

import android.view.View;

import app.belbenex.PackActions;

public final class ButtonClickListener implements View.OnClickListener {
   public final PackActions action;
   public final int mode;

   public ButtonClickListener(PackActions action, int mode) {
      this.mode = mode;
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         this.action.showSelectionDialog();
         return;
      default:
         this.action.showSelectionDialog();
      }
   }
}
