/*
 * Builds the text settings panel. The constructor inflates its layout, finds every required child
 * view in a fixed order, and packs the found views into a ColorPickerHolder that holds a nested
 * TextPanelBinding. It then wires the click listeners and the color list adapter and fills the
 * color grid. Construction either finishes or throws a NullPointerException that names the first
 * view id not found. Afterwards, showTextSettings and close bring back the scroll view and hide
 * the text panel container, and loadColorPalette rebuilds the grid of color swatches from
 * PurchaseChecker's textColorPalette.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel;

import app.ralnolin.SkinListAdapter;

import app.ads.DispatchingCallback;

import binding.ColorPickerHolder;
import binding.TextPanelBinding;

import app.editor.ui.PanelClickListener;
import app.editor.ui.PanelState;
import app.editor.ui.ToggleClickListener;

import app.prefs.PurchaseChecker;

import app.executor.ViewBinder;

import utils.BitmapUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.quavilio.skin_master_for_mcpe.R;

public class TextSettingsPanel extends FrameLayout {
    public static final int DEFAULT_STATE = 0;

    @Nullable
    public PanelState listener;

    /**
     * Assigned only on the single successful path through the constructor, and every other path
     * throws, so the field is set whenever a panel exists.
     */
    public final ColorPickerHolder binding;
    @NonNull
    public final SkinListAdapter adapter;
    /**
     * Sets the starting selection of the two text panel tabs. When true, toggleTwo is selected;
     * when false, toggleOne is. Exactly one of them starts selected.
     */
    public boolean firstTabSelected = true;

    public TextSettingsPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);

        // Same inflate-then-add pattern as the picker: the inflated root becomes the only child of
        // this frame.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_settings_panel, this, false);
        addView(rootView);
        // Each lookup records its id first, so a missing view is reported by its resource name
        int missingId;
        // Each failed lookup breaks out of this labeled block while missingId still holds the id
        // just tried, so the throw after the block names that exact view. Lookups whose result is
        // only checked for null must exist but are not stored.
        bind:
        {
            missingId = 2131296445;
            ConstraintLayout thirdToggle = (ConstraintLayout) ViewBinder.findChildViewById(rootView, 2131296445);
            if (thirdToggle == null) break bind;
            missingId = 2131296456;
            AppCompatImageView firstImage = (AppCompatImageView) ViewBinder.findChildViewById(rootView, 2131296456);
            if (firstImage == null) break bind;
            missingId = 2131296476;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBinder.findChildViewById(rootView, 2131296476);
            if (secondImage == null) break bind;
            missingId = 2131296516;
            ConstraintLayout firstToggle = (ConstraintLayout) ViewBinder.findChildViewById(rootView, 2131296516);
            if (firstToggle == null) break bind;
            missingId = 2131296517;
            ConstraintLayout secondToggle = (ConstraintLayout) ViewBinder.findChildViewById(rootView, 2131296517);
            if (secondToggle == null) break bind;
            missingId = 2131296707;
            NestedScrollView scrollView = (NestedScrollView) ViewBinder.findChildViewById(rootView, 2131296707);
            if (scrollView == null) break bind;
            missingId = 2131296827;
            // Checked for presence only; the view is never kept or wired.
            if ((AppCompatImageView) ViewBinder.findChildViewById(rootView, 2131296827) == null) break bind;
            missingId = 2131296880;
            if ((AppCompatImageView) ViewBinder.findChildViewById(rootView, 2131296880) == null) break bind;
            missingId = 2131296881;
            if ((AppCompatImageView) ViewBinder.findChildViewById(rootView, 2131296881) == null) break bind;
            missingId = 2131297017;
            // Its children are looked up inside this view rather than rootView, and they are
            // tracked by their own id variable.
            View textPanelView = ViewBinder.findChildViewById(rootView, 2131297017);
            if (textPanelView == null) break bind;

            // Views of the included text panel are reported against the included layout
            int innerMissingId;
            // Breaking this inner block leads to the throw that resolves innerMissingId through
            // textPanelView's resources.
            bindTextPanel:
            {
                innerMissingId = 2131296454;
                AppCompatImageView iconOne = (AppCompatImageView) ViewBinder.findChildViewById(textPanelView, 2131296454);
                if (iconOne == null) break bindTextPanel;
                innerMissingId = 2131296455;
                ConstraintLayout toggleOne = (ConstraintLayout) ViewBinder.findChildViewById(textPanelView, 2131296455);
                if (toggleOne == null) break bindTextPanel;
                innerMissingId = 2131296457;
                ConstraintLayout toggleTwo = (ConstraintLayout) ViewBinder.findChildViewById(textPanelView, 2131296457);
                if (toggleTwo == null) break bindTextPanel;
                innerMissingId = 2131296495;
                AppCompatImageView iconTwo = (AppCompatImageView) ViewBinder.findChildViewById(textPanelView, 2131296495);
                if (iconTwo == null) break bindTextPanel;
                innerMissingId = 2131296550;
                GridLayout colorGrid = (GridLayout) ViewBinder.findChildViewById(textPanelView, 2131296550);
                if (colorGrid == null) break bindTextPanel;
                innerMissingId = 2131296844;
                if ((AppCompatImageView) ViewBinder.findChildViewById(textPanelView, 2131296844) == null) break bindTextPanel;
                innerMissingId = 2131296845;
                if ((AppCompatImageView) ViewBinder.findChildViewById(textPanelView, 2131296845) == null) break bindTextPanel;
                innerMissingId = 2131297321;
                if ((AppCompatTextView) ViewBinder.findChildViewById(textPanelView, 2131297321) == null) break bindTextPanel;
                innerMissingId = 2131297322;
                if ((AppCompatTextView) ViewBinder.findChildViewById(textPanelView, 2131297322) == null) break bindTextPanel;
                // The cast expects the included layout's root to be a LinearLayout. Any other root
                // type fails with ClassCastException instead of the missing-view exception.
                LinearLayout container = (LinearLayout) textPanelView;
                TextPanelBinding textPanel = new TextPanelBinding();
                textPanel.container = container;
                textPanel.iconOne = iconOne;
                textPanel.toggleOne = toggleOne;
                textPanel.toggleTwo = toggleTwo;
                // frameColorTab and textColorTab point at the same views as toggleOne and
                // toggleTwo, so either name changes the same two tabs.
                textPanel.frameColorTab = toggleOne;
                textPanel.textColorTab = toggleTwo;
                textPanel.iconTwo = iconTwo;
                textPanel.colorGrid = colorGrid;

                // These last outer-layout lookups sit inside the inner block, after the text panel
                // is built, but they break to the outer label. A failure here is therefore still
                // reported through rootView with missingId.
                missingId = 2131297071;
                RecyclerView colorList = (RecyclerView) ViewBinder.findChildViewById(rootView, 2131297071);
                if (colorList == null) break bind;
                missingId = 2131297312;
                if ((AppCompatTextView) ViewBinder.findChildViewById(rootView, 2131297312) == null) break bind;
                missingId = 2131297379;
                if ((AppCompatTextView) ViewBinder.findChildViewById(rootView, 2131297379) == null) break bind;
                missingId = 2131297380;
                if ((AppCompatTextView) ViewBinder.findChildViewById(rootView, 2131297380) == null) break bind;
                FrameLayout rootLayout = (FrameLayout) rootView;
                // Bundles the stored views in constructor order. The views that were only checked
                // for null are not part of the holder.
                binding = new ColorPickerHolder(rootLayout, thirdToggle, firstImage, secondImage,
                        firstToggle, secondToggle, scrollView, textPanel, colorList);
                var callback = new DispatchingCallback(this, 8);
                // Created before it is set on colorList a few statements below. Each of the nine
                // clickable views that follow gets its own PanelClickListener, built with this
                // panel and a distinct index from 0 to 8.
                adapter = new SkinListAdapter(callback);
                ((ConstraintLayout) binding.firstToggle).setOnClickListener(new PanelClickListener(this, 0));
                ((ConstraintLayout) binding.secondToggle).setOnClickListener(new PanelClickListener(this, 1));
                ((ConstraintLayout) binding.thirdToggle).setOnClickListener(new PanelClickListener(this, 2));
                ((AppCompatImageView) binding.firstImage).setOnClickListener(new PanelClickListener(this, 3));
                ((ConstraintLayout) ((TextPanelBinding) binding.textPanel).toggleTwo).setOnClickListener(new PanelClickListener(this, 4));
                ((ConstraintLayout) ((TextPanelBinding) binding.textPanel).toggleOne).setOnClickListener(new PanelClickListener(this, 5));
                ((AppCompatImageView) ((TextPanelBinding) binding.textPanel).iconOne).setOnClickListener(new PanelClickListener(this, 6));
                ((AppCompatImageView) ((TextPanelBinding) binding.textPanel).iconTwo).setOnClickListener(new PanelClickListener(this, 7));
                ((AppCompatImageView) binding.secondImage).setOnClickListener(new PanelClickListener(this, 8));
                ((RecyclerView) binding.colorList).setAdapter(adapter);
                ((ConstraintLayout) ((TextPanelBinding) binding.textPanel).toggleTwo).setSelected(firstTabSelected);
                ((ConstraintLayout) ((TextPanelBinding) binding.textPanel).toggleOne).setSelected(!firstTabSelected);
                // Must come after binding is assigned, because loadColorPalette reads
                // binding.textPanel. The return then skips both throw statements.
                loadColorPalette();
                return;
            }
            // Reached only when a child of the included text panel is missing.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(textPanelView.getResources().getResourceName(innerMissingId)));
        }
        // Reached when a view looked up directly under rootView is missing, including the three
        // checked after the text panel is built.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    public void setListener(@Nullable PanelState listener) {
        this.listener = listener;
    }

    /**
     * GONE removes the container from layout entirely rather than only hiding it, so the scroll
     * view gets the freed space.
     */
    public final void showTextSettings() {
        ((NestedScrollView) binding.scrollView).setVisibility(VISIBLE);
        ((LinearLayout) ((TextPanelBinding) binding.textPanel).container).setVisibility(GONE);
    }

    /**
     * Clears the grid first, so repeated calls replace the swatches instead of adding more. With
     * an empty palette the grid ends up empty.
     */
    public final void loadColorPalette() {
        ((GridLayout) ((TextPanelBinding) binding.textPanel).colorGrid).removeAllViews();

        // The palette is copied into a new list, so the loop runs over the colors as they were at
        // this moment.
        final var colors = new ArrayList<Integer>(PurchaseChecker.getInstance(getContext()).textColorPalette);
        for (var color : colors) {
            // Inflated with no parent, so the grid layout params are built by hand below before
            // the view is added.
            View itemView = LayoutInflater.from(getContext()).inflate(2131492992, null, false);
            if (itemView == null) {
                throw new NullPointerException("rootView");
            }
            AppCompatImageView icon = (AppCompatImageView) itemView;
            // Each swatch is a 32 by 32 bitmap filled with one color. Its click listener carries
            // that same color value and the constant 1.
            Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(color);
            icon.setImageBitmap(bitmap);
            icon.setOnClickListener(new ToggleClickListener(this, color, 1));
            int size = BitmapUtils.dp(44);
            // Both specs use an UNDEFINED position, FILL alignment and weight 1, so GridLayout
            // places the cells in order and shares spare space equally among them.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1),
                    GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1)
            );
            // Width and height use the same value, so every swatch cell is square.
            params.height = size;
            params.width = size;
            // In portrait only the left and right margins are set. Any other orientation also gets
            // 4 dp top and bottom margins, so cells are spaced vertically as well.
            if (getContext().getResources().getConfiguration().
                    orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.leftMargin = BitmapUtils.dp(4);
                params.rightMargin = BitmapUtils.dp(4);
            } else {
                params.topMargin = BitmapUtils.dp(4);
                params.bottomMargin = BitmapUtils.dp(4);
                params.leftMargin = BitmapUtils.dp(4);
                params.rightMargin = BitmapUtils.dp(4);
            }
            icon.setLayoutParams(params);
            ((GridLayout) ((TextPanelBinding) binding.textPanel).colorGrid).addView(icon);
        }
    }

    /** Closes the colour sub-panel and shows the text settings again. */
    public void close() {
        showTextSettings();
    }
}
