/*
 * Manages one popup Dialog at a time over a MainActivity. Each show method first calls dismiss,
 * inflates its layout, checks that required child views exist, wraps the root in a new Dialog,
 * wires click handlers and then calls show, which styles and sizes the window and blocks touches
 * on the activity. dismiss reverses this: it cancels the pending dismiss callback on the
 * main-thread handler, closes and forgets the Dialog and lets the activity take touches again.
 */
package app.solranix.ui;

import app.ads.AdsManager;
import app.executor.ViewBinder;
import app.bitmaps.MainBinding;
import app.belbenex.MainController;
import app.belbenex.RewardedAdCallback;

import utils.BitmapUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class SkinDialog {

    public final MainActivity activity;
    /**
     * Null whenever no dialog is open; show needs it to be set first.
     */
    public Dialog dialog = null;
    public final RewardedAdCallback presenter;

    /**
     * dismiss removes any pending run of this callback from handler.
     */
    public final AdsManager dismissTask = new AdsManager(this, 2);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SkinDialog(MainActivity activity, RewardedAdCallback rewardedAdCallback) {
        this.presenter = rewardedAdCallback;
        this.activity = activity;
    }

    public final void show() {
        this.dialog.show();
        this.dialog.setOnDismissListener(new DialogDismissListener(this, 0));
        Window window = this.dialog.getWindow();
        if (window != null) {
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            Rect rect = new Rect();
            MainActivity activity = this.activity;
            Window activityWindow = activity.getWindow();
            activityWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
            // Make the activity window ignore touches while the dialog is shown
            activityWindow.setFlags(16, 16);
            // Width is a share of the screen width, 0.9 when orientation is 1 and 0.6 otherwise,
            // truncated to int, e.g. 1080 px gives 972 or 648.
            if (activity.getResources().getConfiguration().orientation == 1) {
                window.setLayout((int) (BitmapUtils.getScreenWidth() * 0.9d), -2);
            } else {
                window.setLayout((int) (BitmapUtils.getScreenWidth() * 0.6d), -2);
            }
            window.setGravity(17);
            if (Build.VERSION.SDK_INT >= 30) {
                MainBinding.setupSoftInput(this.dialog.getWindow());
            } else {
                this.dialog.getWindow().setSoftInputMode(16);
            }
        }
    }

    public final void dismiss() {
        handler.removeCallbacks(this.dismissTask);
        Dialog current = this.dialog;
        if (current != null) {
            // An IllegalArgumentException from dismiss is swallowed and the reference is cleared
            // either way, so a second dismiss leaves the Dialog alone.
            try {
                if (current.isShowing()) {
                    this.dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
            }
            this.dialog = null;
        }
        // The touch-blocking flag is cleared on each dismiss, even when no dialog was open, unless
        // the activity is finishing.
        if (!this.activity.isFinishing()) {
            this.activity.getWindow().clearFlags(16);
        }
    }

    public final void showCountDialog(int i, int i2) {
        dismiss();
        Context context = activity;
        View view = LayoutInflater.from(context).inflate(2131492934, null, false);
        // missingId tracks which lookup is under way, so the exception names the first required
        // view that was not found.
        int missingId = 2131296743;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, 2131296743);
        if (imageView != null) {
            missingId = 2131297323;
            AppCompatTextView count = (AppCompatTextView) ViewBinder.findChildViewById(view, 2131297323);
            if (count != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                dialog = new Dialog(context);
                dialog.setContentView(relativeLayout);
                // The message receives both counts, i first and then i2.
                count.setText(context.getString(R.string.msg_capture_count, Integer.valueOf(i), Integer.valueOf(i2)));
                imageView.setOnClickListener(new ClickAction(this, 19));
                show();
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showDiamondsDialog() {
        DialogActionListener closeListener;
        dismiss();
        MainActivity activity = this.activity;
        View view = LayoutInflater.from(activity).inflate(2131492966, null, false);
        AppCompatImageView imageView =
                (AppCompatImageView) ViewBinder.findChildViewById(view, 2131296847);
        if (imageView == null) {
            String resourceName = view.getResources().getResourceName(2131296847);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout frameLayout = (FrameLayout) view;
        dialog = new Dialog(activity);
        dialog.setContentView(frameLayout);
        // Action 1 makes the close button run dismiss.
        closeListener = new DialogActionListener(this, 1);
        imageView.setOnClickListener(closeListener);
        show();
        // The sound plays after the dialog is shown and only when the controller has an activity.
        ErrorType errorType = ErrorType.NOT_ENOUGH_DIAMONDS;
        MainController controller = presenter.controller;
        if (controller.activityRef != null) {
            controller.soundPlayer.play(errorType);
        }
    }
}
