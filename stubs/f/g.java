// Stand-in for appcompat's alert-dialog controller (internal AlertController, named as its caller names it):
// b is the dialog, h a button, and x the handler that dismisses the dialog on message 1.
package f;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

public class g {
    public final DialogInterface b;
    public Button h;
    public final Handler x = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((DialogInterface) message.obj).dismiss();
            return true;
        }
        return false;
    });

    public g(DialogInterface dialog) {
        b = dialog;
    }
}
