package app.settings;

import android.view.View;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * The settings panel's tabs, by kind: 0 tab_main applies the open mode (finishMode) and goes back
 * to the main tools; 1 the sub menu and 2 the main menu go back (handleBack: close the open panel,
 * or leave the editor); 3 stickers, 4 text, 5 backgrounds. Nothing happens while the panel has no
 * listener, which holds the editor.
 */
public final class MainBinding implements View.OnClickListener {
    public final ImageEditorSettings settings;
    public final int kind;

    public MainBinding(ImageEditorSettings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EditorSettingsListener listener = settings.listener;
        if (listener == null) {
            return;
        }
        ImageEditor editor = listener.target;
        switch (kind) {
            case 0:
                editor.finishMode(null);
                return;
            case 1:
            case 2:
                editor.handleBack();
                return;
            case 3:
                editor.openStickers();
                return;
            case 4:
                editor.openText();
                return;
            default:
                editor.openBackgrounds();
        }
    }
}
