/*
 * RecyclerView adapter state for the background picker. The constructor builds the item list once:
 * a synthetic "EMPTY_BACKGROUND" entry followed by every file name under the
 * image_editor_backgrounds asset folder. It also records whether either premium background
 * purchase is owned. Binding hands each name, the shared MultiHandler and that purchase flag to
 * BackgroundViewHolder, passing payloads through for partial updates, and recycling cancels the
 * holder's pending image load.
 */
package ui.background;

import databinding.SkinItemBinding;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.install.MultiHandler;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.prefs.PurchaseChecker;

import app.recycler.AdapterHolder;
import app.recycler.RecyclerHolder;

import ru.quavilio.skin_master_for_mcpe.R;

import views.ViewFinder;

public final class BackgroundPickerState extends AdapterHolder {
    public final MultiHandler loaderConfig;
    public final ArrayList<String> backgrounds = new ArrayList<>();
    /**
     * Public and non-final, so it can be changed after construction; a bind with the UPDATE_BOUGHT
     * payload makes BackgroundViewHolder re-apply it to the premium marks.
     */
    public boolean showPremium;

    public BackgroundPickerState(Context context, MultiHandler loaderConfig) {
        this.loaderConfig = loaderConfig;
        PurchaseChecker inst = PurchaseChecker.getInstance(context);
        showPremium = inst.boughtBackgroundsDiamonds || inst.boughtBackgroundsBilling;

        // Position 0 is always the empty entry, which the holder draws as a delete icon and whose
        // click clears the background.
        backgrounds.add("EMPTY_BACKGROUND");
        AssetManager assetManager = context.getAssets();
        try {
            String[] names = assetManager.list("image_editor_backgrounds");
            // If listing throws or returns null, the picker holds only the empty entry, because
            // the IOException is swallowed.
            if (names != null) {
                backgrounds.addAll(Arrays.asList(names));
            }
        } catch (IOException e) {
        }
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        String backgroundName = backgrounds.get(position);
        // A null payload list makes the holder do a full bind, including starting an image load
        // for non-empty entries.
        viewHolder.bind(backgroundName, loaderConfig, null, showPremium);
    }

    @Override
    public void onBindViewHolderWithPayloads(RecyclerHolder holder, int position, List<Object> payloads) {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        String backgroundName = backgrounds.get(position);
        viewHolder.bind(backgroundName, loaderConfig, payloads, showPremium);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.skin_item, parent, false);

        // look up each required child view; the id of the first missing one is reported
        int missingId = 2131296840;
        // missingId is advanced before each lookup, so on failure it holds the id that was just
        // not found; the binding is built only when all five children exist.
        if ((AppCompatImageView) ViewFinder.findChild(view, 2131296840) != null) {
            missingId = 2131296850;
            AppCompatImageView image = (AppCompatImageView) ViewFinder.findChild(view, 2131296850);
            if (image != null) {
                missingId = 2131296854;
                AppCompatImageView premiumIcon = (AppCompatImageView) ViewFinder.findChild(view, 2131296854);
                if (premiumIcon != null) {
                    missingId = 2131296855;
                    AppCompatImageView premiumMark = (AppCompatImageView) ViewFinder.findChild(view, 2131296855);
                    if (premiumMark != null) {
                        missingId = 2131297047;
                        CircularProgressIndicator progress = (CircularProgressIndicator) ViewFinder.findChild(view, 2131297047);
                        if (progress != null) {
                            SkinItemBinding binding = new SkinItemBinding((ConstraintLayout) view, image, premiumIcon, premiumMark, progress);
                            return new BackgroundViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Example: if the third lookup (2131296854) returns null, missingId is still 2131296854,
        // and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewRecycled(RecyclerHolder holder) {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        int viewType = BackgroundViewHolder.VIEW_TYPE_ITEM;
        // The holder is about to be reused for another position, so its in-flight loader is
        // detached first.
        viewHolder.cancelLoading();
    }
}
