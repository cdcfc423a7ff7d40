/*
 * Shows a preview image with three action buttons. The constructor inflates the layout, puts the
 * preview and buttons into an ImageLoader, and creates a ShareController (mode 0, new Paint) that
 * uses this view as its holder. Each button gets a PaperClickListener with kind 0, 1 or 2, and the
 * controller supplies the picture through setImage.
 */
package ru.quavilio.skin_master_for_mcpe.customview;

import app.executor.ViewBinder;

import contracts.ActivityContextHolder;
import contracts.ClickAction;

import listeners.PaperClickListener;

import app.belbenex.ShareController;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import activity.HostActivity;

import images.ImageLoader;

public class PaperView extends RelativeLayout implements ActivityContextHolder {

    public final ImageLoader viewBindings;
    public final ShareController presenter;
    public ClickAction listener;

    public PaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(2131493060, this, false);
        addView(root);
        ImageView preview = (ImageView) requireView(root, 2131296654);
        ImageView thirdButton = (ImageView) requireView(root, 2131296781);
        ImageView firstButton = (ImageView) requireView(root, 2131296782);
        ImageView secondButton = (ImageView) requireView(root, 2131296783);
        requireView(root, 2131297018);
        // The inflated root must be a RelativeLayout.
        RelativeLayout rootLayout = (RelativeLayout) root;
        // The arguments are positional and are not in button order: the third button comes before
        // the first and second.
        viewBindings = new ImageLoader(preview, thirdButton, firstButton, secondButton);
        ShareController presenter = new ShareController();
        this.presenter = presenter;
        presenter.mode = 0;
        presenter.paint = new Paint();
        // The controller was created just above, so this view is its holder unless its constructor
        // set one already.
        if ((ActivityContextHolder) presenter.view == null) {
            presenter.view = this;
        }

        ((ImageView) viewBindings.firstButton).setOnClickListener(new PaperClickListener(this, 0));
        ((ImageView) viewBindings.secondButton).setOnClickListener(new PaperClickListener(this, 1));
        ((ImageView) viewBindings.thirdButton).setOnClickListener(new PaperClickListener(this, 2));

    }

    // Looks up a child view of the inflated layout and fails if it is missing.
    private static View requireView(View root, int id) {
        // On a missing view the NullPointerException message names the resource, so a layout that
        // does not match this class fails at construction.
        View view = (View) ViewBinder.findChildViewById(root, id);
        if (view == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return view;
    }

    public HostActivity getActivity() {
        return null;
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void setImage(Bitmap image) {
        ((ImageView) viewBindings.preview).setImageBitmap(image);
    }

    public void setListener(ClickAction listener) {
        // Replaces any earlier listener; passing null clears it.
        this.listener = listener;
    }
}
