package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_image_editor_gallery.xml: the images made in the image editor. */
public final class MainImageEditorGalleryBinding {
    public final LinearLayout root;

    private MainImageEditorGalleryBinding(LinearLayout root) {
        this.root = root;
    }

    public static MainImageEditorGalleryBinding bind(View root) {
        return new MainImageEditorGalleryBinding((LinearLayout) root);
    }
}
