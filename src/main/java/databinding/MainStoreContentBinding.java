/*
 * Finds the store content's category row and item list inside a LinearLayout root, without keeping
 * the root itself.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_store_content.xml: the store's categories and items. */
public final class MainStoreContentBinding {
    public final LinearLayout categoryLayout;
    public final RecyclerView recyclerView;

    private MainStoreContentBinding(LinearLayout root) {
        categoryLayout = root.findViewById(R.id.category_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * A null root passes the cast but then throws NullPointerException in the constructor. A view
     * that is not a LinearLayout throws ClassCastException.
     */
    public static MainStoreContentBinding bind(View root) {
        return new MainStoreContentBinding((LinearLayout) root);
    }
}
