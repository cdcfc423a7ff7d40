/*
 * Links the image editor screen's LinearLayout root to its ImageEditor canvas and its
 * ImageEditorSettings panel, so both custom views are reachable from one object.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/** Binding of layout/main_image_editor.xml: the image editor screen. */
public final class MainImageEditorBinding {
    public final LinearLayout root;
    public final ImageEditor imageEditor;
    public final ImageEditorSettings settings;

    private MainImageEditorBinding(LinearLayout root) {
        this.root = root;
        // findViewById is generic, so the views with these ids must be ImageEditor and
        // ImageEditorSettings instances, or these assignments throw ClassCastException.
        imageEditor = root.findViewById(R.id.image_editor);
        settings = root.findViewById(R.id.settings);
    }

    public static MainImageEditorBinding bind(View root) {
        return new MainImageEditorBinding((LinearLayout) root);
    }
}
