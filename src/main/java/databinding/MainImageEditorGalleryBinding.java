/*
 * Keeps the gallery's LinearLayout root together with its import button, the only child looked up.
 * bind casts the root, and the constructor finds the button once.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_image_editor_gallery.xml: the images made in the image editor. */
public final class MainImageEditorGalleryBinding {
    public final LinearLayout root;
    public final View importImageButton;

    private MainImageEditorGalleryBinding(LinearLayout root) {
        this.root = root;
        importImageButton = root.findViewById(R.id.import_image_button);
    }

    public static MainImageEditorGalleryBinding bind(View root) {
        return new MainImageEditorGalleryBinding((LinearLayout) root);
    }
}
