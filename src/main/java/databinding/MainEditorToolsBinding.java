/*
 * Collects the pixel editor's twelve tool buttons from a LinearLayout root, so click listeners can
 * be attached through fields instead of id lookups. bind casts the root and the private
 * constructor resolves every id once. The fields are final and keep pointing at the views found
 * then, even if the layout changes later.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_editor_tools.xml: the pixel editor's tools. */
public final class MainEditorToolsBinding {
    /**
     * The buttons are typed as plain View, so only View methods such as setOnClickListener are
     * available on them without a cast. A lookup for an absent id leaves the field null.
     */
    public final View backButton;
    public final View undoButton;
    public final View redoButton;
    public final View pencilButton;
    public final View eraserButton;
    public final View fillButton;
    public final View noiseButton;
    public final View colorButton;
    public final View layerButton;
    public final View zoomInButton;
    public final View zoomOutButton;
    public final View gridButton;

    private MainEditorToolsBinding(LinearLayout root) {
        backButton = root.findViewById(R.id.back_button);
        undoButton = root.findViewById(R.id.undo_button);
        redoButton = root.findViewById(R.id.redo_button);
        pencilButton = root.findViewById(R.id.pencil_button);
        eraserButton = root.findViewById(R.id.eraser_button);
        fillButton = root.findViewById(R.id.fill_button);
        noiseButton = root.findViewById(R.id.noise_button);
        colorButton = root.findViewById(R.id.color_button);
        layerButton = root.findViewById(R.id.layer_button);
        zoomInButton = root.findViewById(R.id.zoom_in_button);
        zoomOutButton = root.findViewById(R.id.zoom_out_button);
        gridButton = root.findViewById(R.id.grid_button);
    }

    public static MainEditorToolsBinding bind(View root) {
        return new MainEditorToolsBinding((LinearLayout) root);
    }
}
