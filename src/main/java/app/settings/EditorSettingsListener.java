package app.settings;

import editor.EditorListener;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * The listener of the image editor's settings panel: it knows the editor that the panel's tabs
 * drive (target) and is told of locked items by the screen that hosts the editor.
 */
public abstract class EditorSettingsListener implements EditorListener {
    public final ImageEditor target;

    public EditorSettingsListener(ImageEditor target) {
        this.target = target;
    }
}
