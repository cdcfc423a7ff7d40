/*
 * Dispatches a view click to one of several handlers chosen by the kind fixed at construction. The
 * target is cast to a different type in each branch, so the kind and target must be paired to
 * match or the click throws ClassCastException. Kind 0 dismisses an overlay and completes a
 * pending app update, 2 clears a text field, 3 forwards to a FadingViewHolder, and every other
 * value toggles password masking.
 */
package listeners;


import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import textinput.ClearTextIconHandler;
import textinput.FadingViewHolder;
import textinput.PasswordToggleIconHandler;

import com.google.android.play.core.appupdate.AppUpdateManager;


import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.CustomSnackbar;

import app.anim.ActivityResultHandler;
import app.anim.HideOnAnimationEnd;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1, 2 and 3 have their own branches, and any other value
     * falls to the password toggle.
     */
    public final int kind;
    public final Object target;
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Object object = target;
                int i = CustomSnackbar.DEFAULT_POSITION;
                // The target must be an ActivityResultHandler that also implements ActionListener,
                // since the cast goes through both types.
                MainActivity mainActivity = ((ActivityResultHandler) (ActionListener) object).activity;
                // The overlay shrinks to zero size and fades to zero alpha over 300 ms, and
                // HideOnAnimationEnd receives the activity to act once the animation ends.
                mainActivity.binding.overlayView.animate()
                        .alpha(0.0f)
                        .scaleX(0.0f)
                        .scaleY(0.0f)
                        .setDuration(300L)
                        .setListener(new HideOnAnimationEnd(mainActivity))
                        .start();
                AppUpdateManager updateManager = (AppUpdateManager) mainActivity.presenter.billingPrefs.updateManager;
                // An update manager may be absent. With Play Core, completeUpdate installs a
                // flexible update that has already been downloaded.
                if (updateManager != null) {
                    updateManager.completeUpdate();
                }
                return;
            }
            case 1: {
                ((com.google.android.material.datepicker.l_2) target).j();
                throw null;
            }
            case 2: {
                ClearTextIconHandler clearHandler = (ClearTextIconHandler) target;
                if (clearHandler.editText != null) {
                    Editable text = clearHandler.editText.getText();
                    // A null Editable skips the clear, but the icon state is still refreshed.
                    if (text != null) {
                        text.clear();
                    }
                    clearHandler.refreshIconState();
                }
                return;
            }
            case 3: {
                ((FadingViewHolder) target).handleIconClick();
                return;
            }
            default: {
                PasswordToggleIconHandler toggleHandler = (PasswordToggleIconHandler) target;
                TextView textView = toggleHandler.textView;
                if (textView != null) {
                    // The caret position is saved before the transformation method is swapped and
                    // put back afterwards, so toggling does not move it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleHandler.textView;
                    // If the field is not masked now, masking is applied. If it is masked, the
                    // transformation method is removed, which shows plain text.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleHandler.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleHandler.textView.setTransformationMethod(null);
                    }
                    // A negative selection end means there is no caret to restore, so setSelection
                    // is skipped.
                    if (selectionEnd >= 0) {
                        toggleHandler.textView.setSelection(selectionEnd);
                    }
                    toggleHandler.refreshIconState();
                }
                return;
            }
        }
    }
}
