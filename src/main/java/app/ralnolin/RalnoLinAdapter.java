/*
 * One RecyclerView adapter serving three kinds of list, fixed by the constructor used and stored
 * in viewType: 1 is a fixed catalog of asset packs, 0 lists the files inside one installed pack,
 * and 2 shows skin parts through a bitmap cache. host and listener are untyped and hold different
 * objects per mode, so every create, bind and recycle method switches on viewType to cast them
 * back. Binding in modes 0 and 2 hands a loader to the app executor, holding views only through
 * weak references, while mode 1 delegates to PackItemHolder.bind and supports partial refresh
 * payloads.
 */
package app.ralnolin;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem;
import ru.quavilio.skin_master_for_mcpe.model.SkinPart;

import app.components.AppComponents;

import common.ComponentContainer;

import bitmaps.BitmapCache;
import app.tasks.WeakHolder;

import stickers.StickerItemBinding;

import billing.DispatchRunnable;

import app.install.MultiHandler;

import app.belbenex.ControllerRef;
import app.belbenex.OwnerHolder;
import app.belbenex.PackActions;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;

import app.executor.ViewBinder;

public final class RalnoLinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Mode 1 holds the AssetPackManager, mode 0 the pack name string, and mode 2 the BitmapCache;
    * the casts in the bind methods depend on this pairing.
    */
   public final Object host;
   /**
    * Element type also follows the mode: RalnoLinItem for 1, absolute file path strings for 0, and
    * for 2 whatever the caller's list held, cast to SkinPart on bind.
    */
   public final ArrayList items;
   /**
    * Mode 1 holds PackActions, mode 0 a ControllerRef, and mode 2 an OwnerHolder.
    */
   public final Object listener;
   /**
    * Set once in each constructor and never changed, so the holders created and the holders bound
    * always agree on their class; the type argument of onCreateViewHolder is not used.
    */
   public final int viewType;

   /**
    * Builds the catalog mode; entries are appended in the order listed, and each entry's text
    * comes from a resource string run through decodeResourceText, so a resource that is not valid
    * Base64 makes this constructor throw.
    */
   public RalnoLinAdapter(AssetPackManager packManager, Context context, PackActions actions) {
      this.viewType = 1;
      this.items = new ArrayList();
      this.items.add(new RalnoLinItem(1033, decodeResourceText(context, 2131886539), 15, "pack_cards_13", "previews/033.preview"));
      this.items.add(new RalnoLinItem(1034, decodeResourceText(context, 2131886540), 18, "pack_tiny_bunny", "previews/034.preview"));
      this.items.add(new RalnoLinItem(1027, decodeResourceText(context, 2131886534), 92, "pack_rl", "previews/027.preview"));
      this.items.add(new RalnoLinItem(1030, decodeResourceText(context, 2131886538), 53, "pack_hw", "previews/030.preview"));
      this.items.add(new RalnoLinItem(1028, decodeResourceText(context, 2131886535), 214, "pack_sg", "previews/028.preview"));
      this.items.add(new RalnoLinItem(1029, decodeResourceText(context, 2131886536), 77, "pack_sw", "previews/029.preview"));
      this.items.add(new RalnoLinItem(1019, decodeResourceText(context, 2131886525), 96, "pack_19", "previews/019.preview"));
      this.items.add(new RalnoLinItem(1017, decodeResourceText(context, 2131886523), 56, "pack_17", "previews/017.preview"));
      this.items.add(new RalnoLinItem(1011, decodeResourceText(context, 2131886517), 150, "pack_11", "previews/011.preview"));
      this.items.add(new RalnoLinItem(1007, decodeResourceText(context, 2131886544), 302, "pack_7", "previews/007.preview"));
      this.items.add(new RalnoLinItem(1002, decodeResourceText(context, 2131886526), 293, "pack_second", "previews/002.preview"));
      this.items.add(new RalnoLinItem(1004, decodeResourceText(context, 2131886541), 100, "pack_4", "previews/004.preview"));
      this.items.add(new RalnoLinItem(1001, decodeResourceText(context, 2131886515), 89, "pack_first", "previews/001.preview"));
      this.items.add(new RalnoLinItem(1003, decodeResourceText(context, 2131886537), 100, "pack_third", "previews/003.preview"));
      this.items.add(new RalnoLinItem(1005, decodeResourceText(context, 2131886542), 116, "pack_5", "previews/005.preview"));
      this.items.add(new RalnoLinItem(1006, decodeResourceText(context, 2131886543), 458, "pack_6", "previews/006.preview"));
      this.items.add(new RalnoLinItem(1008, decodeResourceText(context, 2131886545), 1238, "pack_8", "previews/008.preview"));
      this.items.add(new RalnoLinItem(1009, decodeResourceText(context, 2131886546), 150, "pack_9", "previews/009.preview"));
      this.items.add(new RalnoLinItem(1010, decodeResourceText(context, 2131886516), 64, "pack_10", "previews/010.preview"));
      this.items.add(new RalnoLinItem(1012, decodeResourceText(context, 2131886518), 164, "pack_12", "previews/012.preview"));
      this.items.add(new RalnoLinItem(1013, decodeResourceText(context, 2131886519), 300, "pack_13", "previews/013.preview"));
      this.items.add(new RalnoLinItem(1014, decodeResourceText(context, 2131886520), 320, "pack_14", "previews/014.preview"));
      this.items.add(new RalnoLinItem(1015, decodeResourceText(context, 2131886521), 447, "pack_15", "previews/015.preview"));
      this.items.add(new RalnoLinItem(1016, decodeResourceText(context, 2131886522), 280, "pack_16", "previews/016.preview"));
      this.items.add(new RalnoLinItem(1018, decodeResourceText(context, 2131886524), 173, "pack_18", "previews/018.preview"));
      this.items.add(new RalnoLinItem(1020, decodeResourceText(context, 2131886527), 428, "pack_20", "previews/020.preview"));
      this.items.add(new RalnoLinItem(1021, decodeResourceText(context, 2131886528), 397, "pack_21", "previews/021.preview"));
      this.items.add(new RalnoLinItem(1022, decodeResourceText(context, 2131886529), 334, "pack_22", "previews/022.preview"));
      this.items.add(new RalnoLinItem(1023, decodeResourceText(context, 2131886530), 138, "pack_23", "previews/023.preview"));
      this.items.add(new RalnoLinItem(1024, decodeResourceText(context, 2131886531), 348, "pack_24", "previews/024.preview"));
      this.items.add(new RalnoLinItem(1025, decodeResourceText(context, 2131886532), 200, "pack_25", "previews/025.preview"));
      this.items.add(new RalnoLinItem(1026, decodeResourceText(context, 2131886533), 71, "pack_26", "previews/026.preview"));
      this.host = packManager;
      this.listener = actions;
   }

   /**
    * Builds the pack-contents mode from the directory assetsPath + "/maps/packs/" + packName, so
    * "pack_rl" gives <assetsPath>/maps/packs/pack_rl. The list stays empty when the pack has no
    * location, the folder is missing, or listFiles returns null.
    */
   public RalnoLinAdapter(AssetPackManager packManager, String packName, ControllerRef controllerRef) {
      this.viewType = 0;
      this.items = new ArrayList();
      this.listener = controllerRef;
      this.host = packName;
      AssetPackLocation location = packManager.getPackLocation(packName);
      if (location != null) {
         String path = location.assetsPath() + "/maps/packs/" + packName;
         File directory = new File(path);
         if (directory.exists()) {
            File[] files = directory.listFiles();
            if (files != null) {
               int length = files.length;

               // Entries keep the order that listFiles returns, which File does not guarantee to
               // be sorted, and nothing here filters out subfolders.
               for(int index = 0; index < length; ++index) {
                  this.items.add(files[index].getAbsolutePath());
               }
            }
         }
      }

   }

   public RalnoLinAdapter(ArrayList list, OwnerHolder owner, BitmapCache cache) {
      this.viewType = 2;
      // The caller's list is copied, so adding to or removing from it later does not change what
      // this adapter shows or its count.
      this.items = new ArrayList(list);
      this.listener = owner;
      this.host = cache;
   }

   // Resource strings hold Base64-encoded UTF-8 text.
   public static String decodeResourceText(Context context, int resId) {
      // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
      // IllegalArgumentException, and the decoded bytes are read as UTF-8.
      return new String(Base64.decode(context.getString(resId), 0), StandardCharsets.UTF_8);
   }

   @Override
   public final int getItemCount() {
      // Every mode reports the size of the item list.
      switch(this.viewType) {
      case 0:
      case 1:
      default:
         return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // position indexes items directly and must be in range, and each holder cast must match what
      // onCreateViewHolder built for the same viewType.
      switch(this.viewType) {
      case 0: {
         // Mode 0 reuses a ComponentContainer as a loader carrying a weak image view, the file
         // path and a weak ControllerRef, then hands it, wrapped in a DispatchRunnable, to the app
         // executor.
         common.AppComponents app = App.components;
         ComponentContainer loader = new ComponentContainer();
         loader.host = app;
         ImagePreviewHolder previewHolder = (ImagePreviewHolder)holder;
         loader.image = new WeakReference(previewHolder.binding.image);
         loader.detail = (String)this.items.get(position);
         loader.target = new WeakReference((ControllerRef)this.listener);
         DispatchRunnable action = new DispatchRunnable(loader, 8);
         app.executor.execute(action);
         break;
      }
      case 1:
         // Passing null payloads makes PackItemHolder.bind take its full-bind branch.
         PackItemHolder.bind((PackItemHolder)holder, (AssetPackManager)this.host, (RalnoLinItem)this.items.get(position), (PackActions)this.listener, (List)null);
         break;
      default: {
         // Mode 2 builds a WeakHolder with a weak image view, the cache, the part and a weak
         // owner; the weak references let the view and the owner be collected if they go away
         // before the task runs.
         common.AppComponents app = App.components;
         WeakHolder partLoader = new WeakHolder(app);
         SkinPartHolder partHolder = (SkinPartHolder)holder;
         partLoader.imageRef = new WeakReference((ImageView)partHolder.binding.secondary);
         partLoader.cache = (BitmapCache)this.host;
         partLoader.part = (SkinPart)this.items.get(position);
         partLoader.ownerRef = new WeakReference((OwnerHolder)this.listener);
         app.executor.execute(new DispatchRunnable(partLoader, 1));
      }
      }

   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
      // Only mode 1 handles partial updates; for other modes the base RecyclerView implementation
      // ignores the payloads and calls the two-argument bind above.
      switch(this.viewType) {
      case 1:
         PackItemHolder.bind((PackItemHolder)holder, (AssetPackManager)this.host, (RalnoLinItem)this.items.get(position), (PackActions)this.listener, payloads);
         return;
      default:
         super.onBindViewHolder(holder, position, payloads);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      View view;
      switch(this.viewType) {
      case 0:
         view = LayoutInflater.from(parent.getContext()).inflate(2131493066, parent, false);
         ImageView image = (ImageView)ViewBinder.findChildViewById(view, 2131296778);
         if (image != null) {
            return new ImagePreviewHolder(new StickerItemBinding((ConstraintLayout)view, image));
         } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296778)));
         }
      case 1:
         view = LayoutInflater.from(parent.getContext()).inflate(2131493067, parent, false);
         // missingId is moved ahead before each lookup, so the message names the view that failed
         // first; a found preview with a missing status view, for example, leaves it at
         // 2131296780.
         int missingId = 2131296779;
         ImageView preview = (ImageView)ViewBinder.findChildViewById(view, 2131296779);
         if (preview != null) {
            missingId = 2131296780;
            ImageView status = (ImageView)ViewBinder.findChildViewById(view, 2131296780);
            if (status != null) {
               missingId = 2131297290;
               TextView title = (TextView)ViewBinder.findChildViewById(view, 2131297290);
               if (title != null) {
                  return new PackItemHolder(new ComponentContainer((ConstraintLayout)view, preview, status, title));
               }
            }
         }

         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
      default:
         // In mode 2 the inflated root is itself the image view and is passed as both views of the
         // binding.
         View partView = LayoutInflater.from(parent.getContext()).inflate(2131493070, parent, false);
         if (partView != null) {
            return new SkinPartHolder(new AppComponents((ImageView)partView, (ImageView)partView, 10));
         } else {
            throw new NullPointerException("rootView");
         }
      }
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      if (this.viewType == 1) {
         PackItemHolder itemHolder = (PackItemHolder)holder;
         if (itemHolder.loadTask != null) {
            ((WeakReference)itemHolder.loadTask.imageRef).clear();
            itemHolder.loadTask = null;
         }
      }

   }
}
