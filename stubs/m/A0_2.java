// Stand-in for appcompat's list popup (the private popup, handler and resize runnable of ListPopupWindow,
// named as its caller names them): z is the popup window, v its handler, r keeps the popup clear of the keyboard.
package m;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class A0_2 {
    public PopupWindow z;
    public final Handler v = new Handler(Looper.getMainLooper());
    public final Runnable r = () -> {
        if (z != null && z.isShowing()) {
            z.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            z.update();
        }
    };
}
