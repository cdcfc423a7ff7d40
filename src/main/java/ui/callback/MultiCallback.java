/*
 * Plays one of several callback roles, picked by type and set by the constructor used, over a
 * shared owner object and a busy flag. As a menu callback it opens and closes a menu panel, with
 * busy blocking a close that arrives during another close. As an observer it finishes a sign-in
 * activity with a stored result, and as a remote call it passes a listener key to the location
 * client. It also decides text direction, runs or queues pending actions on a main-thread handler,
 * and sends billing log events. The meaning of owner and busy depends on the role, so each method
 * casts owner to its own expected class.
 */
package ui.callback;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzda;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.PendingAction;

import androidx.loader.content.Loader;

import app.events.EventRecord;

import app.actionbar.MenuHolder;

import app.messaging.MessageCallback;

import com.google.android.datatransport.Transport;
import com.google.android.datatransport.Event;

import app.menu.BackPressHandler;
import app.menu.MainController;
import app.menu.SkinListAdapter;

import app.actionmenu.PackDialogManager;

import app.bidi.TextDirectionHolder;

import com.google.android.gms.location.FusedLocationProviderClient;
import app.location.TaskResultHandler;

import app.signin.DialogHolder;

public final class MultiCallback implements SkinListAdapter, Observer, RemoteCall {

    // Selects which of the callback roles this instance plays.
    public int type;

    /**
     * Depends on the role: a menu holder, dialog holder, handler, listener holder, text direction
     * holder, transport, bottom sheet behavior or string.
     */
    public Object owner;

    /**
     * Meaning depends on the role: re-entry guard for closing the menu and for dispatch, delivered
     * mark for the observer, fallback answer for text direction, enable flag for the remote call,
     * and failed-initialization mark for logging.
     */
    public boolean busy;

    public MultiCallback(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public MultiCallback(boolean b, String str) {
        this.type = 6;
        this.busy = b;
        this.owner = str;
    }

    /**
     * The loader is not kept; only the dialog holder becomes owner.
     */
    public MultiCallback(Loader loader, DialogHolder dialogHolder) {
        this.type = 4;
        this.busy = false;
        this.owner = dialogHolder;
    }


    /**
     * Only type 5 gets an owner here: a Handler on the main looper, which dispatch posts to.
     */
    public MultiCallback(int i) {
        this.type = i;
        switch (i) {
            case 5:
                this.owner = new Handler(Looper.getMainLooper(), new MessageCallback(1));
                return;
            default:
                return;
        }
    }


    public MultiCallback(BottomSheetBehavior bottomSheetBehavior, boolean z) {

        this.type = 0;
        this.owner = bottomSheetBehavior;
        this.busy = z;
    }


    /**
     * busy starts true, and accept does nothing without it; the client itself is not kept.
     */
    public MultiCallback(FusedLocationProviderClient config, ListenerHolder listener) {

        this.type = 7;
        this.owner = listener;
        this.busy = true;
    }

    public MultiCallback(TextDirectionHolder textDirectionHolder, boolean z) {
        // busy becomes the answer isRtlText gives when the holder is null or no strong character
        // is found.
        this(textDirectionHolder, 1);
        this.busy = z;
    }


    @Override
    public boolean onOpenMenu(BackPressHandler menu) {
        ((MenuHolder) this.owner).callback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public void onCloseMenu(BackPressHandler menu, boolean z) {
        // A close arriving while another is in progress returns at once; busy is cleared only
        // after the panel-closed callback.
        if (this.busy) {
            return;
        }
        this.busy = true;
        MenuHolder menuHolder = (MenuHolder) this.owner;
        // Without a menu view there is no overflow to hide, but onPanelClosed still runs.
        ActionMenuView actionMenuView = menuHolder.wrapper.toolbar.menuView;
        if (actionMenuView != null) {
            PackDialogManager presenter = new PackDialogManager(actionMenuView);
            if (presenter != null) {
                presenter.hideOverflowMenu();
                MainController popupHelper = presenter.overflowPopup;
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss();
                }
            }
        }
        menuHolder.callback.onPanelClosed(108, menu);
        this.busy = false;
    }

    public boolean isBusy() {
        return this.busy;
    }

    @Override
    public void onChanged(Object obj) {
        // Marks the result as delivered, then finishes the activity with the held result code and
        // data.
        this.busy = true;
        DialogHolder dialogHolder = (DialogHolder) this.owner;
        SignInHubActivity activity = (SignInHubActivity) dialogHolder.activity;
        activity.setResult(dialogHolder.resultCode, dialogHolder.data);
        activity.finish();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        zzda zzaz = (zzda) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        // Acts only when busy is set, as the location constructor does; otherwise the completion
        // source is left untouched.
        if (this.busy) {
            TaskResultHandler taskResultHandler = new TaskResultHandler(taskCompletionSource);
            try {
                ListenerHolder.ListenerKey listenerHolder = ((ListenerHolder) this.owner).getListenerKey();
                if (listenerHolder != null) {
                    // Passes the listener key and a handler wrapping the completion source to the
                    // client.
                    zzaz.zzB(listenerHolder, true, taskResultHandler);
                    return;
                }
            } catch (RuntimeException | android.os.RemoteException e) {
                // Runtime and remote failures complete the task with that exception instead of
                // propagating.
                taskCompletionSource.trySetException(e);
            }
        }
    }


    @Override
    public String toString() {
        switch (this.type) {
            case 4:
                // Type 4 takes its text from the dialog holder.
                return ((DialogHolder) this.owner).toString();
            default:
                return super.toString();
        }
    }

    public boolean isRtlText(CharSequence charSequence, int i) {
        // Rejects null text, a negative count, or a count longer than the text; i is the number of
        // leading characters scanned.
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            throw new IllegalArgumentException();
        } else if (((TextDirectionHolder) this.owner) == null) {
            // Without a holder, the busy flag is the answer.
            return isBusy();
        } else {
            // 0 = right-to-left, 1 = left-to-right, 2 = still undecided
            int i2 = 2;
            int i3 = 0;
            // Stops at the first strong character within i characters: LTR, LRE or LRO (0, 14, 15)
            // set 1, and RTL, Arabic, RLE or RLO (1, 2, 16, 17) set 0. For "12ab" with i = 4, the
            // digits keep the state at 2, then 'a' sets 1 and the result is false.
            while (i3 < i && i2 == 2) {
                byte directionality = Character.getDirectionality(charSequence.charAt(i3));
                if (!(directionality == 0 || directionality == 14 || directionality == 15)) {
                    if (!(directionality == 1 || directionality == 2)) {
                        if (!(directionality == 16 || directionality == 17)) {
                            i2 = 2;
                            i3++;
                        } else {
                            i2 = 0;
                            i3++;
                        }
                    } else {
                        i2 = 0;
                        i3++;
                    }
                } else {
                    i2 = 1;
                    i3++;
                }
            }
            // State 0 returns true and 1 returns false; with no strong character in range, busy
            // decides.
            if (i2 != 0) {
                if (i2 != 1) {
                    return isBusy();
                }
                return false;
            }
        }
        return true;
    }


    /**
     * Synchronized so that checking and setting busy happen together. A call made while an action
     * runs, or one forced by z, is posted to the main handler as message 1 instead of running
     * inline, so one action's run never contains another's.
     */
    public synchronized void dispatch(PendingAction pendingAction, boolean z) {
        if (this.busy || z) {
            ((Handler) this.owner).obtainMessage(1, pendingAction).sendToTarget();
        } else {
            this.busy = true;
            pendingAction.run();
            this.busy = false;
        }
    }

    public void logEvent(zzhe zzhe) {
        if (this.busy) {
            // Here busy marks failed initialization, so no event is sent.
            zzb.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((Transport) this.owner).send(Event.ofData(zzhe));
            return;
        } catch (Throwable unused) {
            zzb.zzk("BillingLogger", "logging failed.");
            return;
        }
    }
}
