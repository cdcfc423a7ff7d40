package app.billing;

import app.editor.ui.PanelState;
import app.settings.EditorSettingsListener;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;

/**
 * The text settings panel's listener, set by the settings panel (settings): the frame toggles
 * turn the selected text's frame on or off. kind is the role the settings panel passes.
 */
public final class PriceListener implements PanelState {
    public final ImageEditorSettings settings;
    public final int kind;

    public PriceListener(ImageEditorSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    public void onToggle(boolean frame) {
        EditorSettingsListener listener = settings.listener;
        if (listener != null) {
            listener.target.textView.setFrame(frame);
        }
    }
}
