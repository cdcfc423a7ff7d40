/*
 * Binds one TextView, countLabel, from a LinearLayout root and keeps no reference to that root, so
 * callers that need the root must hold it themselves.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_status_holder.xml: the short diamond count in the store. */
public final class MainStatusHolderBinding {
    public final TextView countLabel;

    private MainStatusHolderBinding(LinearLayout root) {
        countLabel = root.findViewById(R.id.count_label);
    }

    public static MainStatusHolderBinding bind(View root) {
        return new MainStatusHolderBinding((LinearLayout) root);
    }
}
