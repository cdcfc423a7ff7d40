/*
 * Stores a kind at construction and switches on it when clicked. As written, each branch only
 * reads a constant into a local variable.
 */
package listeners;

import android.view.View;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.ShareView;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;

    public DismissClickListener(int i) {
        this.kind = i;
    }

    private final void clearView(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i2 = ShareView.DEFAULT_INDEX;
                return;
            case 1:
                break;
            // Handles kind 2 and any other value not equal to 0 or 1.
            default:
                int i3 = MainActivity.DEFAULT_MODE;
                break;
        }
    }

}
