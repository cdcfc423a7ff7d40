/*
 * Adapter that works in one of two modes, fixed by the constructor used: skin mode (viewType 0)
 * lists skin ids from a supplied list plus a trailing null placeholder, and font mode (viewType 1)
 * lists the indexes of FontRepository's fonts. Every binding and view-creation method switches on
 * viewType and casts items and source to that mode's types. In skin mode the stored display type
 * chooses between a list layout bound by SingleSkinHolder and a grid layout bound by
 * SkinSlotHolder. New skins go in through insertItem, which keeps the placeholder last.
 */
package app.ralnolin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import app.ads.DispatchingCallback;
import app.components.AppComponents;
import app.editor.ui.FontViewHolder;
import app.executor.ViewBinder;
import app.image.ImageLoader;
import app.prefs.AppPreferences;
import app.recycler.AdapterHolder;
import app.recycler.RecyclerHolder;
import app.repository.FontRepository;
import app.belbenex.PackActions;
import app.toolbar.ToolbarTabsBinding;
import ru.quavilio.skin_master_for_mcpe.R;

public final class SkinListAdapter extends AdapterHolder {
    /**
     * Integer font indexes in font mode; skin id strings ending with one null entry in skin mode.
     */
    public final ArrayList items;
    /**
     * In skin mode this is read from PREF_SKIN_DISPLAY_TYPE with a default of 1; 1 selects the
     * list layout and any other value the grid. Font mode leaves it at -1 and passes it on to
     * FontViewHolder.bind.
     */
    public int displayType;

    /**
     * Font-mode constructor: with n fonts in the repository at construction, items become 0, 1,
     * ..., n-1; fonts added to the repository later get no row.
     */
    public SkinListAdapter(DispatchingCallback callback) {
        viewType = 1;
        items = new ArrayList<>();
        displayType = -1;
        source = callback;
        for (int i = 0; i < FontRepository.getInstance().fonts.size(); i++) {
            items.add(i);
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 0:
                // displayType 1 yields view type 1 and the list layout; 0, 2 or any other value
                // yields 0 and the grid.
                return displayType != 1 ? 0 : 1;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
        switch (viewType) {
            case 0:
                // At the last position this is the placeholder, so the holder is bound with a null
                // id.
                String id = (String) items.get(position);
                if (holder.getItemViewType() == 1) {
                    SingleSkinHolder skinHolder = (SingleSkinHolder) holder;
                    PackActions skinListCallback = (PackActions) source;
                    skinHolder.bindItem(id, skinListCallback, null);
                } else {
                    SkinSlotHolder skinHolder = (SkinSlotHolder) holder;
                    PackActions skinListCallback = (PackActions) source;
                    skinHolder.bindItem(id, skinListCallback, null);
                }
                break;
            default:
                FontViewHolder fontViewHolder = (FontViewHolder) holder;
                // A null payload list marks a full bind; the payload overload below passes
                // RecyclerView's list through.
                fontViewHolder.bind((Integer) items.get(position), null, displayType, (DispatchingCallback) source);
        }
    }

    @Override
    public final void onBindViewHolderWithPayloads(RecyclerHolder holder, int position, List payloads) {
        switch (viewType) {
            case 0:
                String id = (String) items.get(position);
                if (holder.getItemViewType() == 1) {
                    SingleSkinHolder skinHolder = (SingleSkinHolder) holder;
                    PackActions skinListCallback = (PackActions) source;
                    skinHolder.bindItem(id, skinListCallback, payloads);
                } else {
                    SkinSlotHolder skinHolder = (SkinSlotHolder) holder;
                    PackActions skinListCallback = (PackActions) source;
                    skinHolder.bindItem(id, skinListCallback, payloads);
                }
                break;
            default:
                FontViewHolder fontViewHolder = (FontViewHolder) holder;
                fontViewHolder.bind((Integer) items.get(position), payloads, displayType, (DispatchingCallback) source);
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // The viewType parameter is the value returned by getItemViewType, while
                // this.viewType is the adapter's mode.
                if (viewType == 1) {
                    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skin_list, parent, false);
                    // i tracks the id being looked up, so the exception below names the first view
                    // missing from the inflated layout.
                    int i = R.id.imageView1;
                    ImageView apply = (ImageView) ViewBinder.findChildViewById(itemView, R.id.imageView1);
                    if (apply != null) {
                        i = R.id.delete;
                        ImageView delete = (ImageView) ViewBinder.findChildViewById(itemView, R.id.delete);
                        if (delete != null) {
                            // The root ConstraintLayout fills both the first and the last
                            // ImageLoader arguments.
                            return new SingleSkinHolder(new ImageLoader((ConstraintLayout) itemView, apply, delete, (ConstraintLayout) itemView));
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
                } else {
                    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skin_list_grid, parent, false);
                    int i = R.id.imageSteve;
                    final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findChildViewById(itemView, R.id.imageSteve);
                    if (appCompatImageView != null) {
                        i = R.id.imageView0;
                        final AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinder.findChildViewById(itemView, R.id.imageView0);
                        if (appCompatImageView2 != null) {
                            i = R.id.imageView1;
                            final ImageView imageView = (ImageView) ViewBinder.findChildViewById(itemView, R.id.imageView1);
                            if (imageView != null) {
                                i = R.id.imageViewSkinCheck;
                                final AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBinder.findChildViewById(itemView, R.id.imageViewSkinCheck);
                                if (appCompatImageView3 != null) {
                                    i = R.id.layoutSkinInfoLeft;
                                    final LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.layoutSkinInfoLeft);
                                    if (linearLayout != null) {
                                        final ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                                        i = R.id.layoutSkinInfoRight;
                                        final LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(itemView, R.id.layoutSkinInfoRight);
                                        if (linearLayout2 != null) {
                                            // The root appears twice in the binding, as its first
                                            // argument and again before the right-hand info
                                            // layout.
                                            return new SkinSlotHolder(new ToolbarTabsBinding(constraintLayout, appCompatImageView2, imageView, appCompatImageView3, linearLayout, constraintLayout, linearLayout2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
                }
            default:
                // The inflated root is used directly as an AppCompatTextView and fills both view
                // arguments of AppComponents.
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(2131492994, parent, false);
                if (itemView == null) {
                    throw new NullPointerException("rootView");
                }
                AppCompatTextView textView = (AppCompatTextView) itemView;
                return new FontViewHolder(new AppComponents(textView, textView, 9));
        }
    }

    /**
     * Inserts before the trailing placeholder so it stays last; with [a, b, null], inserting c
     * gives [a, b, c, null] and notifies position 2. The position comes from indexOf, which
     * returns the first equal entry.
     */
    public void insertItem(String item) {
        items.add(items.size() - 1, item);
        int position = items.indexOf(item);
        observable.notifyItemInserted(position);
    }

    /**
     * Skin-mode constructor: the data is copied, so adding the placeholder and later inserts leave
     * the caller's list unchanged.
     */
    public SkinListAdapter(ArrayList data, PackActions callback) {
        viewType = 0;
        items = new ArrayList<>(data);
        // trailing placeholder entry
        items.add(null);
        source = callback;
        displayType = AppPreferences.getInstance().prefs.getInt("PREF_SKIN_DISPLAY_TYPE", 1);
    }

    /**
     * 0 for skin mode and 1 for font mode, set once by whichever constructor runs.
     */
    public final int viewType;
    /**
     * PackActions in skin mode and DispatchingCallback in font mode, handed to each holder on
     * bind.
     */
    public final Object source;

    /** Where the list's callers send their change notices: the adapter's own notifiers (RecyclerView's data observable). */
    public final androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerHolder> observable = this;
}
