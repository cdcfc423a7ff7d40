/*
 * Performs one deferred call, chosen by type, using an int argument and two objects. The calls
 * are: settle a bottom sheet, cancel an activity result, post a notification from a service, set a
 * typeface and style, report a module completion, or forward a navigation event. Each constructor
 * places its arguments in target, payload and arg differently, so run casts each field to what its
 * branch expects.
 */
package ui.callback;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultRegistry;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.dispatch.ModuleNotifier;

import app.browser.NavigationCallbackHolder;

import app.modules.ModuleException;

public final class DeferredAction implements Runnable {
    public final int type;
    public final Object payload;
    public final Object target;
    public final int arg;

    /**
     * Arguments land in fields that do not match their names: what becomes target, event becomes
     * arg, payload becomes type, and target becomes payload.
     */
    public DeferredAction(Object what, int event, int payload, Object target) {
        this.type = payload;
        this.target = what;
        this.payload = target;
        this.arg = event;
    }

    @Override
    public final void run() {
        // For example, in type 0 target is the view, payload the behavior and arg the state to
        // settle to.
        Object obj = this.target;
        int i = this.arg;
        Object obj2 = this.payload;
        switch (this.type) {
            case 0:
                try {
                    // startSettling is private in BottomSheetBehavior
                    java.lang.reflect.Method startSettling = BottomSheetBehavior.class.getDeclaredMethod("startSettling", View.class, int.class, boolean.class);
                    startSettling.setAccessible(true);
                    // Calls startSettling(view, state, false) on the behavior held in payload.
                    startSettling.invoke(obj2, (View) obj, i, false);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 1:
                ((ActivityResultRegistry) obj).dispatchResult(i, Activity.RESULT_CANCELED, (Intent) obj2);
                return;
            case 2:
                ((NotificationManager) ((Service) obj2).getSystemService(Context.NOTIFICATION_SERVICE)).notify(i, (Notification) obj);
                return;
            case 3:
                ((TextView) obj).setTypeface((Typeface) obj2, i);
                return;
            case 4:

                String str = (String) obj2;
                ModuleNotifier notifier = (ModuleNotifier) obj;
                // getClass() throws NullPointerException at this point if the notifier is null.
                notifier.getClass();

                try {
                    notifier.notifyModule(i, 4, str);
                } catch (ModuleException notifyException) {
                    ModuleNotifier.logger.log("notifyModuleCompleted failed", new Object[] {notifyException});
                }
                return;
            default:
                ((NavigationCallbackHolder) obj2).callback.onNavigationEvent(i, (Bundle) obj);
                return;
        }
    }

    /**
     * Puts a Parcelable in target, such as the Bundle the default branch reads or the Notification
     * type 2 reads.
     */
    public DeferredAction(Object payload, int arg, Parcelable target, int type) {
        this.type = type;
        this.payload = payload;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Always builds a type 4 action; requestId becomes the first int passed to notifyModule.
     */
    public DeferredAction(ModuleNotifier notifier, int requestId, String module) {
        this.type = 4;
        this.target = notifier;
        this.arg = requestId;
        this.payload = module;
    }

    /**
     * Builds a type 0 action; i becomes the state passed to startSettling.
     */
    public DeferredAction(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.type = 0;
        this.payload = bottomSheetBehavior;
        this.target = view;
        this.arg = i;
    }

}
