/*
 * Finds the header's diamond count text in a LinearLayout root and keeps only that view. The root
 * is dropped after the lookup, and countText is null if the id is absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_count_holder.xml: the diamond count in the header. */
public final class MainCountHolderBinding {
    public final TextView countText;

    private MainCountHolderBinding(LinearLayout root) {
        countText = root.findViewById(R.id.count_text);
    }

    public static MainCountHolderBinding bind(View root) {
        return new MainCountHolderBinding((LinearLayout) root);
    }
}
