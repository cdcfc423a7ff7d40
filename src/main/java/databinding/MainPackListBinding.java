/*
 * Binds a FrameLayout that holds a RecyclerView and a nested empty-view layout. The nested
 * layout's own binding is built from the child with id empty_view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.EmptyViewBinding;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_pack_list.xml: a list and the notice shown when it is empty. */
public final class MainPackListBinding {
    public final RecyclerView recycler;
    /**
     * recyclerView is the same object as recycler, so both names reach one list.
     */
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyView;

    private MainPackListBinding(FrameLayout root) {
        recycler = root.findViewById(R.id.recycler);
        recyclerView = recycler;
        // EmptyViewBinding.bind receives whatever findViewById returns, including null when the id
        // is absent.
        emptyView = EmptyViewBinding.bind(root.findViewById(R.id.empty_view));
    }

    public static MainPackListBinding bind(View root) {
        return new MainPackListBinding((FrameLayout) root);
    }
}
