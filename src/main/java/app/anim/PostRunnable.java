/*
 * Runs deferred work on the main activity, chosen by action code. Code 0 sets the color picker's
 * initial color to -1, which is all ARGB bits set, or opaque white. Any other code opens the
 * more-apps screen through the presenter. Each branch first checks that the binding exists and the
 * activity is not finishing, so a post that runs after teardown does nothing.
 */
package app.anim;

import io.github.japskiddin.colorpickerview.ColorPickerView;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class PostRunnable implements Runnable {
   public final int action;
   public final MainActivity activity;

   public PostRunnable(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         MainActivity current = this.activity;
         if (current.binding != null && !current.isFinishing()) {
            ((ColorPickerView)current.binding.colorPicker.colorPickerView).setInitialColor(-1);
         }
         break;
      case 1:
         current = this.activity;
         if (current.binding != null && !current.isFinishing()) {
            current.presenter.openMoreApps();
         }
         break;
      default:
         current = this.activity;
         if (current.binding != null && !current.isFinishing()) {
            current.presenter.openMoreApps();
         }
      }

   }
}
