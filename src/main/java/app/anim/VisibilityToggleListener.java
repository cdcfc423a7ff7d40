/*
 * Flips one panel of the text settings binding between shown and hidden on each click. Mode 0
 * targets the options panel and any other mode targets the settings panel. A panel that is VISIBLE
 * (0) becomes GONE (8) and gives up its layout space; a panel in any other state becomes VISIBLE.
 */
package app.anim;

import android.view.View;

import databinding.TextSettingsBinding;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class VisibilityToggleListener implements View.OnClickListener {
   public final int mode;
   public final TextSettingsBinding panel;

   public VisibilityToggleListener(TextSettingsBinding panel, int mode) {
      this.mode = mode;
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      TextSettingsBinding binding;
      View target;
      int visibility;
      switch(this.mode) {
      case 0:
         binding = this.panel;
         visibility = MainActivity.DEFAULT_MODE;
         target = binding.optionsPanel;
         // Only VISIBLE counts as shown, so a panel that is INVISIBLE (4) is made visible rather
         // than hidden.
         if (target.getVisibility() == 0) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         target.setVisibility(visibility);
         break;
      default:
         binding = this.panel;
         visibility = MainActivity.DEFAULT_MODE;
         target = binding.settingsPanel;
         if (target.getVisibility() == 0) {
            visibility = 8;
         } else {
            visibility = 0;
         }

         target.setVisibility(visibility);
      }

   }
}
