/*
 * Dispatches clicks on the main screen by a fixed action code chosen at construction, so one
 * listener class serves many buttons. Each code maps to a call on the activity's MainController.
 * Most codes forward directly to navigation, support, pro-screen or purchase methods. Code 20
 * builds and shows a backgrounds purchase dialog inline. Several codes share the same target, and
 * any code outside 0 to 28 falls to the default branch, which changes the skin-source mode and tab
 * before going back.
 */
package app.anim;

import app.belbenex.MainController;
import contract.ActivityRef;
import app.prefs.PurchaseChecker;
import databinding.DonateDialogBinding;
import app.solranix.ui.ClickAction;
import app.solranix.ui.SkinDialog;
import utils.BitmapUtils;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
   /**
    * This is the action code that the switch in onClick reads. Values 0 to 28 each have their own
    * case, and any other value takes the default branch.
    */
   public final int action;
   /**
    * The presenter is read from this activity on every click rather than stored, so each click
    * uses the presenter the activity holds at that moment.
    */
   public final MainActivity activity;

   public MainActivityClickListener(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      MainActivity current = this.activity;
      MainController presenter = current.presenter;
      HashMap prices;
      DonateDialogBinding binding;
      SkinDialog dialogFactory;
      switch(this.action) {
      case 0:
         presenter.showHome();
         break;
      case 1:
         presenter.showSettings();
         break;
      case 2:
         presenter.showAbout();
         break;
      case 3:
         presenter.onBackPressed();
         break;
      case 4:
         presenter.onBackPressed();
         break;
      case 5:
         presenter.openSupportProject();
         break;
      case 6:
         presenter.onBackPressed();
         break;
      case 7:
         presenter.openSupportProject();
         break;
      case 8:
         presenter.openSupportProject();
         break;
      case 9:
         presenter.openSupportProject();
         break;
      case 10:
         // The pro screen opens only while the presenter still holds an activity reference;
         // otherwise the click does nothing.
         if (presenter.activityRef != null) {
            presenter.openProScreen(false, false);
         }
         break;
      case 11:
         if (presenter.activityRef != null) {
            presenter.openProScreen(false, false);
         }
         break;
      case 12:
         presenter.showHome();
         break;
      case 13:
         presenter.showHome();
         break;
      case 14:
         presenter.openSupportProject();
         break;
      case 15:
         presenter.openSupportProject();
         break;
      case 16:
         presenter.openSupportProject();
         break;
      case 17:
         presenter.openSupportProject();
         break;
      case 18:
         presenter.openSupportProject();
         break;
      case 19:
         // Cases 19 and 21 to 27 each pass one fixed donation product id string to purchase.
         presenter.purchase("donate_1_5_dollar");
         break;
      case 20:
         int mode = MainActivity.DEFAULT_MODE;
         PurchaseChecker checker = PurchaseChecker.getInstance(current);
         // If backgrounds were already bought, either through billing or with diamonds, a short
         // toast (duration 0 is Toast.LENGTH_SHORT) is shown from a string resource and the method
         // returns without building the dialog.
         if (checker.boughtBackgroundsBilling || checker.boughtBackgroundsDiamonds) {
            Toast.makeText(current.getApplicationContext(), 2131886114, 0).show();
            return;
         }

         presenter = current.presenter;
         if (presenter.activityRef != null) {
            prices = presenter.supportHelper.prices;
            dialogFactory = presenter.dialogFactory;
            // dismiss() is called on the factory before its dialog field is replaced with a fresh
            // Dialog, so the factory tracks only the newest one.
            dialogFactory.dismiss();
            MainActivity dialogActivity = dialogFactory.activity;
            binding = DonateDialogBinding.inflate(LayoutInflater.from(dialogActivity));
            Dialog dialog = new Dialog(dialogActivity);
            dialogFactory.dialog = dialog;
            dialog.setContentView(binding.root);
            binding.titleView.setText(2131886153);
            AppCompatImageView image = binding.imageView;
            image.setBackground(null);
            Resources resources = dialogActivity.getResources();
            int width = BitmapUtils.getScreenWidth();
            int height = BitmapUtils.getScreenHeight();
            // The preview is requested at a quarter of the screen size on each axis to limit
            // bitmap memory. For example, a 1080×2400 screen asks for 270×600.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(resources, 2131165698, width / 4, height / 4);
            image.setImageBitmap(bitmap);
            ((LinearLayout.LayoutParams)image.getLayoutParams()).width = -1;
            String countText = dialogActivity.getString(2131886155, 60);
            binding.countView.setText(countText);
            // The price text is looked up in the presenter's supportHelper.prices under
            // "image_editor_backgrounds". The count text above is formatted with the fixed value
            // 60.
            String priceText = dialogActivity.getString(2131886154, prices.get("image_editor_backgrounds"));
            binding.priceView.setText(priceText);
            // All three buttons get a ClickAction bound to the same dialog factory, using codes 9,
            // 17 and 23, so their handling happens in ClickAction.
            binding.positiveButton.setOnClickListener(new ClickAction(dialogFactory, 9));
            binding.neutralButton.setOnClickListener(new ClickAction(dialogFactory, 17));
            binding.negativeButton.setOnClickListener(new ClickAction(dialogFactory, 23));
            dialogFactory.show();
         }
         break;
      case 21:
         presenter.purchase("donate_3_dollars");
         break;
      case 22:
         presenter.purchase("donate_5_dollars");
         break;
      case 23:
         presenter.purchase("donate_10_dollars");
         break;
      case 24:
         presenter.purchase("donate_15_dollars");
         break;
      case 25:
         presenter.purchase("donate_30_dollars");
         break;
      case 26:
         presenter.purchase("donate_50_dollars");
         break;
      case 27:
         presenter.purchase("donate_100_dollars");
         break;
      case 28:
         presenter.onBackPressed();
         break;
      default:
         // The default branch sets skin source mode 1, switches the activity to tab 1 and then
         // goes back. It does this only while an activity reference exists, and the cast requires
         // that reference to be a MainActivity.
         ActivityRef activityRef = presenter.activityRef;
         if (activityRef != null) {
            presenter.skinSourceMode = 1;
            ((MainActivity)activityRef).selectTab(1);
            presenter.onBackPressed();
         }
      }

   }
}
