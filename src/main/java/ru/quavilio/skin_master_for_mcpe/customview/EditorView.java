/*
 * Hosts the skin editor screen: it inflates the editor layout, collects its buttons, panel and
 * face grid into an EditorBinding, and creates a BelbeNexState that takes this view as its canvas.
 * Every button is given an EditorToolClickListener with its own kind number, so clicks flow out to
 * that listener, while the EditorCanvas methods let the state push bitmaps, colors and touch
 * handlers back into the grid and buttons. The selection helpers only flip each button's selected
 * flag, and callers pair a clear call with a select call to show a single choice.
 */
package ru.quavilio.skin_master_for_mcpe.customview;

import listeners.EditorToolClickListener;

import app.executor.ViewBinder;

import databinding.EditorBinding;

import contracts.EditorCanvas;

import contracts.EditorListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.belbenex.BelbeNexState;

import activity.HostActivity;

import java.util.List;

import utils.BitmapUtils;

public class EditorView extends RelativeLayout implements EditorCanvas {

    /**
     * Holds every view the constructor looked up; all other methods read and write views through
     * it.
     */
    public final EditorBinding viewBindings;
    /**
     * Created fresh for each view in the constructor; its canvas, skinBitmap and colorPanel fields
     * decide what getSkinArray and setListener do.
     */
    public final BelbeNexState belbeNex;

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without attaching it and then added by hand, so the inflated root
        // becomes the one child of this RelativeLayout.
        View root = LayoutInflater.from(context).inflate(2131492968, this, false);
        addView(root);
        ImageView toolSlot0 = (ImageView) requireView(root, 2131296403);
        ImageView toolSlot1 = (ImageView) requireView(root, 2131296408);
        ImageView toolSlot5 = (ImageView) requireView(root, 2131296410);
        ImageView toolSlot3 = (ImageView) requireView(root, 2131296411);
        ImageView toolSlot4 = (ImageView) requireView(root, 2131296413);
        ImageView toolSlot2 = (ImageView) requireView(root, 2131296414);
        ImageView partButton3 = (ImageView) requireView(root, 2131296430);
        ImageView partButton5 = (ImageView) requireView(root, 2131296431);
        ImageView partButton2 = (ImageView) requireView(root, 2131296432);
        ImageView partButton0 = (ImageView) requireView(root, 2131296433);
        ImageView partButton1 = (ImageView) requireView(root, 2131296434);
        ImageView partButton4 = (ImageView) requireView(root, 2131296435);
        LinearLayout panel = (LinearLayout) requireView(root, 2131296628);
        // Views 57, 58 and 60 are looked up only so that construction fails early if they are
        // absent; no reference to them is kept.
        requireView(root, 2131296629);
        requireView(root, 2131296630);
        EditorGridImageView gridView = (EditorGridImageView) requireView(root, 2131296632);
        requireView(root, 2131296689);
        ImageView colorSlot0 = (ImageView) requireView(root, 2131296745);
        ImageView colorSlot1 = (ImageView) requireView(root, 2131296746);
        ImageView colorSlot2 = (ImageView) requireView(root, 2131296747);
        ImageView colorSlot3 = (ImageView) requireView(root, 2131296748);
        ImageView colorSlot4 = (ImageView) requireView(root, 2131296749);
        ImageView clearButton = (ImageView) requireView(root, 2131296793);
        ImageView firstTab = (ImageView) requireView(root, 2131296797);
        ImageView secondTab = (ImageView) requireView(root, 2131296798);
        ImageView tool10Button = (ImageView) requireView(root, 2131296815);
        ImageView tool11Button = (ImageView) requireView(root, 2131296816);
        ImageView tool12Button = (ImageView) requireView(root, 2131296817);
        ImageView tool13Button = (ImageView) requireView(root, 2131296818);
        ImageView panelToggle = (ImageView) requireView(root, 2131296819);
        ImageView resetButton = (ImageView) requireView(root, 2131296822);
        // The inflated root must be a RelativeLayout.
        RelativeLayout rootLayout = (RelativeLayout) root;
        // The constructor arguments are positional, so swapping two of them would bind a field to
        // the wrong button without any error.
        viewBindings = new EditorBinding(toolSlot0, toolSlot1, toolSlot5, toolSlot3, toolSlot4,
                toolSlot2, partButton3, partButton5, partButton2, partButton0,
                partButton1, partButton4, panel, gridView, colorSlot0,
                colorSlot1, colorSlot2, colorSlot3, colorSlot4, clearButton,
                firstTab, secondTab, tool10Button, tool11Button, tool12Button,
                tool13Button, panelToggle, resetButton);
        belbeNex = new BelbeNexState(context);

        // The state has just been created, so unless its constructor set a canvas itself, this
        // view becomes the canvas it draws to.
        if (belbeNex.canvas == null) {
            belbeNex.canvas = this;
        }
        // Each of the 26 buttons gets its own listener, and kinds 0 through 25 are each used once.
        // The kind is not the index selectTool takes: tool10Button is kind 2 here but is
        // highlighted by selectTool(10).
        viewBindings.panelToggle.setOnClickListener(new EditorClickListener(this, 0));
        viewBindings.tool10Button.setOnClickListener(new EditorClickListener(this, 2));
        viewBindings.tool11Button.setOnClickListener(new EditorClickListener(this, 9));
        viewBindings.tool12Button.setOnClickListener(new EditorClickListener(this, 10));
        viewBindings.tool13Button.setOnClickListener(new EditorClickListener(this, 12));
        viewBindings.colorSlot0.setOnClickListener(new EditorClickListener(this, 13));
        viewBindings.colorSlot1.setOnClickListener(new EditorClickListener(this, 14));
        viewBindings.colorSlot2.setOnClickListener(new EditorClickListener(this, 15));
        viewBindings.colorSlot3.setOnClickListener(new EditorClickListener(this, 16));
        viewBindings.colorSlot4.setOnClickListener(new EditorClickListener(this, 17));
        viewBindings.toolSlot1.setOnClickListener(new EditorClickListener(this, 11));
        viewBindings.toolSlot0.setOnClickListener(new EditorClickListener(this, 18));
        viewBindings.toolSlot5.setOnClickListener(new EditorClickListener(this, 19));
        viewBindings.toolSlot4.setOnClickListener(new EditorClickListener(this, 20));
        viewBindings.toolSlot3.setOnClickListener(new EditorClickListener(this, 21));
        viewBindings.toolSlot2.setOnClickListener(new EditorClickListener(this, 22));
        viewBindings.partButton2.setOnClickListener(new EditorClickListener(this, 23));
        viewBindings.partButton3.setOnClickListener(new EditorClickListener(this, 24));
        viewBindings.partButton0.setOnClickListener(new EditorClickListener(this, 25));
        viewBindings.partButton1.setOnClickListener(new EditorClickListener(this, 1));
        viewBindings.partButton4.setOnClickListener(new EditorClickListener(this, 3));
        viewBindings.partButton5.setOnClickListener(new EditorClickListener(this, 4));
        viewBindings.firstTab.setOnClickListener(new EditorClickListener(this, 5));
        viewBindings.secondTab.setOnClickListener(new EditorClickListener(this, 6));
        viewBindings.clearButton.setOnClickListener(new EditorClickListener(this, 7));
        viewBindings.resetButton.setOnClickListener(new EditorClickListener(this, 8));
    }

    // Looks up a child view of the inflated layout and fails if it is missing.
    private static View requireView(View root, int id) {
        // On a missing view the NullPointerException message names the resource, which makes a
        // layout that does not match this class easy to track down.
        View view = (View) ViewBinder.findChildViewById(root, id);
        if (view == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return view;
    }

    /**
     * Highlights at most one of the four tool buttons and clears the other three. For example, 12
     * selects only tool12Button, while 5 or any value outside 10 to 13 leaves all four deselected.
     */
    public final void selectTool(int toolIndex) {
        boolean condition;
        ImageView imageView;

        condition = toolIndex == 11;
        viewBindings.tool11Button.setSelected(condition);

        imageView = viewBindings.tool13Button;
        condition = toolIndex == 13;
        imageView.setSelected(condition);

        imageView = viewBindings.tool10Button;
        condition = toolIndex == 10;
        imageView.setSelected(condition);

        imageView = viewBindings.tool12Button;
        condition = toolIndex == 12;
        imageView.setSelected(condition);
    }

    /**
     * Clears the selected flag on all six part buttons. It is used before selectPart, which never
     * clears anything on its own.
     */
    public final void clearPartSelection() {
        ImageView imageView;

        imageView = viewBindings.partButton2;
        imageView.setSelected(false);

        imageView = viewBindings.partButton3;
        imageView.setSelected(false);

        imageView = viewBindings.partButton0;
        imageView.setSelected(false);

        imageView = viewBindings.partButton1;
        imageView.setSelected(false);

        imageView = viewBindings.partButton4;
        imageView.setSelected(false);

        imageView = viewBindings.partButton5;
        imageView.setSelected(false);
    }

    /**
     * Marks one part button as selected and leaves the others as they are: 0, 1, 3, 4 and 5 map to
     * the button with that number, and every other value, including 2, 7 or -1, falls through to
     * partButton2.
     */
    public final void selectPart(int partIndex) {
        if (partIndex != 0) {
            if (partIndex != 1) {
                if (partIndex != 3) {
                    if (partIndex != 4) {
                        if (partIndex != 5) {
                            viewBindings.partButton2.setSelected(true);
                        } else {
                            viewBindings.partButton5.setSelected(true);
                        }
                    } else {
                        viewBindings.partButton4.setSelected(true);
                    }
                } else {
                    viewBindings.partButton3.setSelected(true);
                }
            } else {
                viewBindings.partButton1.setSelected(true);
            }
        } else {
            viewBindings.partButton0.setSelected(true);
        }
    }

    public HostActivity getActivity() {
        return null;
    }

    /**
     * Only asks the grid view to redraw; the image itself is set through setForeground and
     * setBackground.
     */
    public final void invalidateView() {
        viewBindings.gridView.invalidate();
    }

    /**
     * Deselects the six toolSlot buttons; the colorSlot buttons keep their state.
     */
    public final void clearColorSelection() {
        ImageView imageView;

        imageView = viewBindings.toolSlot2;
        imageView.setSelected(false);

        imageView = viewBindings.toolSlot3;
        imageView.setSelected(false);

        imageView = viewBindings.toolSlot4;
        imageView.setSelected(false);

        imageView = viewBindings.toolSlot5;
        imageView.setSelected(false);

        imageView = viewBindings.toolSlot0;
        imageView.setSelected(false);

        imageView = viewBindings.toolSlot1;
        imageView.setSelected(false);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public int getImageViewHeight() {
        // Like the width below, this is 0 until the grid has been laid out, because it reads the
        // view's current size.
        return viewBindings.gridView.getHeight();
    }

    @Override
    public int getImageViewWidth() {
        return viewBindings.gridView.getWidth();
    }

    /**
     * Returns the skin encoded by BitmapUtils.toByteArray, or null when the state has no skin
     * bitmap yet or no canvas.
     */
    public byte[] getSkinArray() {
        BelbeNexState editor = belbeNex;
        if (editor.skinBitmap != null && editor.canvas != null) {
            return BitmapUtils.toByteArray(editor.skinBitmap);
        }
        return null;
    }

    @Override
    public void setBackground(BitmapDrawable bitmapDrawable) {
        viewBindings.gridView.setBackground(bitmapDrawable);
    }

    /**
     * Reads entries 0 to 3, so the list must hold at least four colors or get throws. Each one is
     * painted into a fresh 24 by 24 bitmap for the matching colorSlot, and colorSlot4 keeps
     * whatever image it had.
     */
    @Override
    public void setColors(List<Integer> colors) {
        int colorArgbCompat = colors.get(0);
        Bitmap createBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(colorArgbCompat);
        viewBindings.colorSlot0.setImageBitmap(createBitmap);
        colorArgbCompat = colors.get(1);
        createBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(colorArgbCompat);
        viewBindings.colorSlot1.setImageBitmap(createBitmap);
        colorArgbCompat = colors.get(2);
        createBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(colorArgbCompat);
        viewBindings.colorSlot2.setImageBitmap(createBitmap);
        colorArgbCompat = colors.get(3);
        createBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(colorArgbCompat);
        viewBindings.colorSlot3.setImageBitmap(createBitmap);
    }

    @Override
    public void setForeground(Bitmap bitmap) {
        viewBindings.gridView.setImageBitmap(bitmap);
    }

    @Override
    public void setImageClickListener(View.OnClickListener clickListener) {
        viewBindings.gridView.setOnClickListener(clickListener);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void setImageTouchListener(View.OnTouchListener touchListener) {
        viewBindings.gridView.setOnTouchListener(touchListener);
    }

    @Override
    public void setImageViewColor(int color) {
        viewBindings.gridView.setColor(color);
    }

    /**
     * The listener is stored in the state only while it has a canvas; otherwise the call does
     * nothing.
     */
    public void setListener(contract.ColorPanel listener) {
        BelbeNexState editor = belbeNex;
        if (editor.canvas != null) {
            editor.colorPanel = listener;
        }
    }

    public final void setPanelVisible(boolean visible) {
        viewBindings.panelToggle.setSelected(visible);
        // GONE rather than INVISIBLE, so a hidden panel also gives up its space in the layout.
        viewBindings.panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPartsBitmaps(List<Bitmap> bitmapList) {
        viewBindings.partButton2.setImageBitmap(bitmapList.get(2));
        viewBindings.partButton3.setImageBitmap(bitmapList.get(3));
        viewBindings.partButton0.setImageBitmap(bitmapList.get(0));
        viewBindings.partButton1.setImageBitmap(bitmapList.get(1));
        viewBindings.partButton4.setImageBitmap(bitmapList.get(4));
        viewBindings.partButton5.setImageBitmap(bitmapList.get(5));
    }
    /**
     * Selects the first tab and loads its six images into the tool slots, decoding a new bitmap
     * from resources on every call.
     */
    public final void selectFirstTab() {
        viewBindings.firstTab.setSelected(true);
        viewBindings.secondTab.setSelected(false);
        try {
            ImageView imageView;
            Bitmap bitmap;

            imageView = viewBindings.toolSlot0;
            bitmap = BitmapFactory.decodeResource(getResources(), 2131165374);
            imageView.setImageBitmap(bitmap);

            imageView = viewBindings.toolSlot1;
            bitmap = BitmapFactory.decodeResource(getResources(), 2131165386);
            imageView.setImageBitmap(bitmap);

            imageView = viewBindings.toolSlot2;
            bitmap = BitmapFactory.decodeResource(getResources(), 2131165434);
            imageView.setImageBitmap(bitmap);

            imageView = viewBindings.toolSlot3;
            bitmap = BitmapFactory.decodeResource(getResources(), 2131165410);
            imageView.setImageBitmap(bitmap);

            imageView = viewBindings.toolSlot4;
            bitmap = BitmapFactory.decodeResource(getResources(), 2131165422);
            imageView.setImageBitmap(bitmap);

            imageView = viewBindings.toolSlot5;
            bitmap = BitmapFactory.decodeResource(getResources(), 2131165398);
            imageView.setImageBitmap(bitmap);

        } catch (OutOfMemoryError ex) {
        }
    }
    /**
     * Mirrors selectFirstTab with the second tab's images, but has no OutOfMemoryError handler, so
     * a failed decode propagates to the caller.
     */
    public final void selectSecondTab() {
        viewBindings.firstTab.setSelected(false);
        viewBindings.secondTab.setSelected(true);

        ImageView imageView;
        Bitmap bitmap;

        imageView = viewBindings.toolSlot0;
        bitmap = BitmapFactory.decodeResource(getResources(), 2131165375);
        imageView.setImageBitmap(bitmap);

        imageView = viewBindings.toolSlot1;
        bitmap = BitmapFactory.decodeResource(getResources(), 2131165387);
        imageView.setImageBitmap(bitmap);

        imageView = viewBindings.toolSlot2;
        bitmap = BitmapFactory.decodeResource(getResources(), 2131165435);
        imageView.setImageBitmap(bitmap);

        imageView = viewBindings.toolSlot3;
        bitmap = BitmapFactory.decodeResource(getResources(), 2131165411);
        imageView.setImageBitmap(bitmap);

        imageView = viewBindings.toolSlot4;
        bitmap = BitmapFactory.decodeResource(getResources(), 2131165423);
        imageView.setImageBitmap(bitmap);

        imageView = viewBindings.toolSlot5;
        bitmap = BitmapFactory.decodeResource(getResources(), 2131165399);
        imageView.setImageBitmap(bitmap);
    }

    /** The editor state's name for redrawing the face grid. */
    public final void invalidateImage() {
        invalidateView();
    }
    /** Redraws the face grid after the layer switch. */
    public final void refreshImage() {
        invalidateView();
    }

    /** Clears the side buttons' selection (restoring the editor state). */
    public final void updatePartViews() {
        clearPartSelection();
    }

    /** Clears the body-part buttons' selection (restoring the editor state). */
    public final void updateSideViews() {
        clearColorSelection();
    }

    /** Selects the button of the given side. */
    public final void setSide(int sideIndex) {
        selectPart(sideIndex);
    }

    /** The tool buttons' listener as this view registers it: each click runs EditorToolClickListener of the same kind. */
    private static final class EditorClickListener implements View.OnClickListener {
        /**
         * Built once per button in the constructor and kept for the life of the view.
         */
        private final EditorToolClickListener action;

        EditorClickListener(EditorView editorView, int kind) {
            this.action = new EditorToolClickListener(editorView, kind);
        }

        @Override
        public void onClick(View view) {
            action.onClick(view);
        }
    }
}
