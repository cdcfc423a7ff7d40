/*
 * Runs one of several follow-up actions on a MainController, reached through the callback's
 * controller field and chosen by an integer kind. Kind 0 calls setAdsVisible with false. Kind 1
 * builds and attaches the got-diamonds screen and adds 30 diamonds to the stored balance. Kind 2
 * shows the controller's dialog factory, and every other value creates, saves, lists and loads a
 * new skin. Each branch first checks that the controller still holds an activity reference whose
 * activity is not finishing, and otherwise does nothing. The task keeps no state beyond its two
 * final fields.
 */
package app.belbenex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.executor.ViewBinder;
import app.solranix.ui.ErrorType;
import app.solranix.ui.GalleryIdGenerator;
import app.solranix.ui.SkinGallery;
import app.ui.task.UiTask;
import app.utils.AppUtilsKt;
import binding.GotDiamondsViews;
import layout.FullSizeLayoutParams;
import listeners.DismissClickListener;
import app.prefs.AppPreferences;
import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.model.SkinModel;
import contract.ActivityRef;

/**
 * Implements Runnable so the chosen action can be handed to any code that runs tasks; which action
 * runs is fixed at construction and never changes.
 */
public final class AdShowTask implements Runnable {
   /**
    * Selects the branch in run. Values 0, 1 and 2 have their own cases, and any other value,
    * negative ones included, takes the default skin-creating branch.
    */
   public final int kind;
   /**
    * Only its controller field is read. A null listener makes run throw NullPointerException on
    * the first access, whatever the kind.
    */
   public final RewardedAdCallback listener;

   /**
    * Arguments come in the order callback then kind, the reverse of the field order.
    */
   public AdShowTask(RewardedAdCallback listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final void run() {
      RewardedAdCallback listener = this.listener;
      // Each kind runs only while the activity is still alive.
      switch (this.kind) {
         case 0: {
            MainController controller = listener.controller;
            ActivityRef activityRef = controller.activityRef;
            if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
               // Passing false is the whole action of this branch; nothing else is touched.
               MainController.setAdsVisible(controller, false);
            }
            break;
         }
         case 1: {
            MainController controller = listener.controller;
            ActivityRef activityRef = controller.activityRef;
            if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
               // The field is read a second time and checked again before the activity is used as
               // a Context for inflation.
               ActivityRef currentRef = controller.activityRef;
               if (currentRef != null) {
                  // Inflating with a null parent and attachToRoot false returns the layout's own
                  // top view. That view is later cast to ConstraintLayout and given its own layout
                  // params.
                  View root = LayoutInflater.from((MainActivity) currentRef).inflate(2131493073, null, false);
                  // Holds the id of the view checked last, for the error message if it is missing.
                  int missingId = R.id.btnCloseDialog;
                  // Each step stores the id it is about to look up in missingId before the lookup.
                  // When a lookup returns null, the nested ifs end and control drops to the throw
                  // below with that id. For example, if btnClose1 is absent, missingId holds
                  // R.id.btnClose1 when the throw is reached.
                  View closeDialogButton = ViewBinder.findChildViewById(root, R.id.btnCloseDialog);
                  if (closeDialogButton != null) {
                     missingId = R.id.btnClose1;
                     View closeButton1 = (LinearLayout) ViewBinder.findChildViewById(root, R.id.btnClose1);
                     if (closeButton1 != null) {
                        missingId = R.id.btnClose2;
                        View closeButton2 = (LinearLayout) ViewBinder.findChildViewById(root, R.id.btnClose2);
                        if (closeButton2 != null) {
                           missingId = 2131296684;
                           // The two guidelines and the view at 2131296849 are only checked for
                           // presence; none of them is kept or used afterwards.
                           if ((Guideline) ViewBinder.findChildViewById(root, 2131296684) != null) {
                              missingId = 2131296685;
                              if ((Guideline) ViewBinder.findChildViewById(root, 2131296685) != null) {
                                 missingId = 2131296828;
                                 AppCompatImageView image1 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296828);
                                 if (image1 != null) {
                                    missingId = 2131296829;
                                    AppCompatImageView image2 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296829);
                                    if (image2 != null) {
                                       missingId = 2131296830;
                                       AppCompatImageView image3 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296830);
                                       if (image3 != null) {
                                          missingId = 2131296831;
                                          AppCompatImageView image4 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296831);
                                          if (image4 != null) {
                                             missingId = 2131296832;
                                             AppCompatImageView image5 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296832);
                                             if (image5 != null) {
                                                missingId = 2131296833;
                                                AppCompatImageView image6 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296833);
                                                if (image6 != null) {
                                                   missingId = 2131296834;
                                                   AppCompatImageView image7 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296834);
                                                   if (image7 != null) {
                                                      missingId = 2131296835;
                                                      AppCompatImageView image8 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296835);
                                                      if (image8 != null) {
                                                         missingId = 2131296836;
                                                         AppCompatImageView image9 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296836);
                                                         if (image9 != null) {
                                                            missingId = 2131296837;
                                                            AppCompatImageView image10 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296837);
                                                            if (image10 != null) {
                                                               missingId = 2131296838;
                                                               AppCompatImageView image11 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296838);
                                                               if (image11 != null) {
                                                                  missingId = 2131296843;
                                                                  View closeButton3 = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296843);
                                                                  if (closeButton3 != null) {
                                                                     missingId = 2131296849;
                                                                     if ((AppCompatImageView) ViewBinder.findChildViewById(root, 2131296849) != null) {
                                                                        missingId = 2131297359;
                                                                        AppCompatTextView messageView = (AppCompatTextView) ViewBinder.findChildViewById(root, 2131297359);
                                                                        if (messageView != null) {
                                                                           ConstraintLayout dialogView = (ConstraintLayout) root;
                                                                           // Bundles the close button and the eleven images so
                                                                           // the UiTask posted below can reach them when it
                                                                           // runs.
                                                                           GotDiamondsViews views = new GotDiamondsViews(0);
                                                                           views.closeButton = closeDialogButton;
                                                                           views.image1 = image1;
                                                                           views.image2 = image2;
                                                                           views.image3 = image3;
                                                                           views.image4 = image4;
                                                                           views.image5 = image5;
                                                                           views.image6 = image6;
                                                                           views.image7 = image7;
                                                                           views.image8 = image8;
                                                                           views.image9 = image9;
                                                                           views.image10 = image10;
                                                                           views.image11 = image11;
                                                                           Context context = (MainActivity) controller.activityRef;
                                                                           // Dereferences the activity so a null reference
                                                                           // fails here with NullPointerException, before
                                                                           // getString is called.
                                                                           context.getClass();
                                                                           // The string is formatted with 30, the same amount
                                                                           // that is added to the diamond balance further down.
                                                                           messageView.setText(context.getString(2131886668, new Object[]{30}));
                                                                           // Both dimensions are -1, the value Android uses for
                                                                           // MATCH_PARENT.
                                                                           dialogView.setLayoutParams(new FullSizeLayoutParams(-1, -1));
                                                                           dialogView.setTag("dialog_got_diamonds");
                                                                           controller.activityRef.addGotDiamondsScreen(dialogView);
                                                                           ((MainActivity) controller.activityRef).setSkinToolsVisible(false);
                                                                           // One EditorClickListener instance is shared by the
                                                                           // dialog close button, btnClose1 and the view at
                                                                           // 2131296843, while btnClose2 gets a separate
                                                                           // DismissClickListener.
                                                                           EditorClickListener clickListener = new EditorClickListener(controller, 1);
                                                                           closeButton2.setOnClickListener(new DismissClickListener(1));
                                                                           closeDialogButton.setOnClickListener(clickListener);
                                                                           closeButton1.setOnClickListener(clickListener);
                                                                           closeButton3.setOnClickListener(clickListener);
                                                                           // Posting on the dialog view makes the UiTask run
                                                                           // later from the view's message queue rather than
                                                                           // inside this method.
                                                                           dialogView.post(new UiTask(controller, views, 12));
                                                                           AppPreferences preferences = AppPreferences.getInstance();
                                                                           int diamonds = preferences.diamonds;
                                                                           // The balance is raised in memory and then written
                                                                           // under PREF_DIAMONDS_VALUE with the same sum, so
                                                                           // both hold the new value. A balance of 100 becomes
                                                                           // 130 in both places.
                                                                           preferences.diamonds = diamonds + 30;
                                                                           preferences.putInt2(diamonds + 30, "PREF_DIAMONDS_VALUE");
                                                                           MainActivity activity = (MainActivity) controller.activityRef;
                                                                           activity.getClass();
                                                                           // Called only after both the field and the stored
                                                                           // value are updated.
                                                                           AppUtilsKt.onDiamondsChanged(activity);
                                                                           ActivityRef labelRef = controller.activityRef;
                                                                           // Reread from the singleton after the update, so the
                                                                           // label gets the new total, 130 in the example
                                                                           // above.
                                                                           int diamondCount = AppPreferences.getInstance().diamonds;
                                                                           ((MainActivity) labelRef).setItemCountLabel(diamondCount);
                                                                           ErrorType type = ErrorType.GOT_DIAMONDS;
                                                                           // The sound plays after the screen is attached, the
                                                                           // reward is stored and the label is set.
                                                                           controller.soundPlayer.play(type);
                                                                           // Leaves the switch on success. Reaching the lines
                                                                           // after the nested ifs means one lookup returned
                                                                           // null.
                                                                           break;
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }

                  // getResourceName turns the stored id into its resource name for the message.
                  // The exception ends run, so nothing is attached, credited or played when a view
                  // is missing.
                  String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                  throw new NullPointerException(message);
               }
            }
            // Also reached when the second read of activityRef finds null, in which case nothing
            // is inflated.
            break;
         }
         case 2: {
            MainController controller = listener.controller;
            ActivityRef activityRef = controller.activityRef;
            if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
               // Shows whatever the controller's dialog factory holds, with no arguments and no
               // further steps.
               controller.dialogFactory.show();
            }
            break;
         }
         default: {
            MainController controller = listener.controller;
            ActivityRef activityRef = controller.activityRef;
            if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
               // A new model is built on the next id taken from the generator singleton.
               SkinModel model = new SkinModel(GalleryIdGenerator.getInstance().nextId());
               // The reference is checked again before use. If it is null here, the model is built
               // but never saved, listed or loaded.
               if (controller.activityRef != null) {
                  SkinGallery gallery = SkinGallery.getInstance();
                  MainActivity activity = (MainActivity) controller.activityRef;
                  activity.getClass();
                  // Saves the model's TEMP map under the model's id, using the activity as the
                  // Context.
                  gallery.saveSkin(activity, model.getId(), model.getMap(SkinModel.MapType.TEMP));
                  StringBuilder builder = new StringBuilder();
                  builder.append(model.getId());
                  builder.append(".png");
                  // For a model whose id is 7, the adapter receives the name 7.png.
                  String fileName = builder.toString();
                  controller.skinListAdapter.insertItem(fileName);
                  // Loading comes after the save and the list insert, and the controller receives
                  // the same model object whose map was just saved.
                  controller.loadSkin(model);
               }
            }
         }
      }

   }
}
