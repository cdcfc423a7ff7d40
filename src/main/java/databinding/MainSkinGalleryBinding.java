/*
 * Binds the gallery screen's ConstraintLayout root and its RecyclerView of skins. A RecyclerView
 * needs a layout manager and an adapter before it shows any item.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_skin_gallery.xml: the saved skins, the first screen. */
public final class MainSkinGalleryBinding {
    public final ConstraintLayout root;
    public final RecyclerView skinList;

    private MainSkinGalleryBinding(ConstraintLayout root) {
        this.root = root;
        skinList = root.findViewById(R.id.skin_list);
    }

    public static MainSkinGalleryBinding bind(View root) {
        return new MainSkinGalleryBinding((ConstraintLayout) root);
    }
}
