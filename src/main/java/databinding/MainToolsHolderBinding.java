/*
 * Looks up the image editor's tool views once from a LinearLayout root. These are the preview
 * image, three panels kept as plain views, and an empty-state child wrapped through
 * EmptyViewBinding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bindings.EmptyViewBinding;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_tools_holder.xml: the image editor's tools. */
public final class MainToolsHolderBinding {
    public final ImageView previewImage;
    public final View paletteList;
    public final View sizePanel;
    public final View toolsPanel;
    public final EmptyViewBinding emptyState;

    private MainToolsHolderBinding(LinearLayout root) {
        previewImage = root.findViewById(R.id.preview_image);
        paletteList = root.findViewById(R.id.palette_list);
        sizePanel = root.findViewById(R.id.size_panel);
        toolsPanel = root.findViewById(R.id.tools_panel);
        // The empty_state view is bound at construction, together with the other lookups.
        emptyState = EmptyViewBinding.bind(root.findViewById(R.id.empty_state));
    }

    public static MainToolsHolderBinding bind(View root) {
        return new MainToolsHolderBinding((LinearLayout) root);
    }
}
