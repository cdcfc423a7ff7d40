/*
 * Row holder for one asset-pack catalog entry, showing a status icon, a "name (count)" title and a
 * preview loaded in the background. bind does either a full bind or, when given payloads, only an
 * icon refresh. loadTask tracks the preview load so that a rebind or a recycle can detach the old
 * load from this row's image view.
 */
package app.ralnolin;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem;

import common.AppComponents;

import drawer.DrawerController;

import common.ComponentContainer;

import app.prefs.AppPreferences;

import app.belbenex.PackActions;

import app.install.MultiHandler;

import billing.DispatchRunnable;

import androidx.recyclerview.widget.RecyclerView;

public final class PackItemHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_FLAG = 0;
   public final ComponentContainer binding;
   public DrawerController loadTask;

   public PackItemHolder(ComponentContainer binding) {
      super((ConstraintLayout)binding.host);
      this.binding = binding;
   }

   /**
    * Hides the icon for items with no pack name; otherwise it shows one of three images: not
    * unlocked, unlocked but without a pack location, or unlocked with one. A pack counts as
    * installed when the asset pack manager returns a location for it.
    */
   public final void updateStatusIcon(com.google.android.play.core.assetpacks.AssetPackManager packManager, RalnoLinItem item) {
      if (item.packName() != null) {
         boolean unlocked = AppPreferences.getInstance().isPackUnlocked(item.id());
         boolean installed;
         if (packManager.getPackLocation(item.packName()) != null) {
            installed = true;
         } else {
            installed = false;
         }

         ((ImageView)this.binding.detail).setVisibility(0);
         if (unlocked) {
            if (installed) {
               ((ImageView)this.binding.detail).setImageResource(2131165332);
            } else {
               ((ImageView)this.binding.detail).setImageResource(2131165520);
            }
         } else {
            ((ImageView)this.binding.detail).setImageResource(2131165534);
         }
      } else {
         ((ImageView)this.binding.detail).setVisibility(8);
      }
   }

   public static void bind(PackItemHolder holder, com.google.android.play.core.assetpacks.AssetPackManager packManager, RalnoLinItem item, PackActions actions, List payloads) {
      // Payload path: only "UPDATE_STATE" entries cause work, each repeating the icon update, and
      // other payloads are ignored, leaving the title, preview and listener as they were. Null or
      // empty payloads mean a full bind.
      if (payloads != null && !payloads.isEmpty()) {
         for (Object payload : payloads) {
            if (payload.equals("UPDATE_STATE")) {
               holder.updateStatusIcon(packManager, item);
            }
         }
      } else {
         holder.updateStatusIcon(packManager, item);
         String title = String.format(Locale.getDefault(), "%s (%d)", item.name(), item.count());
         ((TextView)holder.binding.target).setText(title);
         // A load still pointing at this view from an earlier bind has its weak image reference
         // cleared, so its get() returns null and it can no longer reach a view now showing
         // another item.
         if (holder.loadTask != null) {
            ((WeakReference)holder.loadTask.imageRef).clear();
            holder.loadTask = null;
         }

         AppComponents app = App.pool;
         // A fresh loader gets a weak reference to the preview view plus the item, then goes to
         // the shared executor; the weak reference keeps the task from holding the view alive.
         DrawerController task = new DrawerController(app, 19);
         holder.loadTask = task;
         task.imageRef = new WeakReference((ImageView)holder.binding.image);
         task.item = item;
         DispatchRunnable action = new DispatchRunnable(task, 7);
         app.executor.execute(action);
         // Tapping the row passes these actions and this item to EditorClickHandler with mode 1.
         EditorClickHandler clickHandler = new EditorClickHandler(actions, item, 1);
         ((ConstraintLayout)holder.binding.host).setOnClickListener(clickHandler);
      }

   }
}
