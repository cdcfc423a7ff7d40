package app.settings;

import app.animation.AnimationUpdateListener;
import app.editing.EditorCallback;
import editor.EditorListener;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * The listener of the image editor's settings panel: it knows the editor that the panel's tabs
 * drive (target) and is told of locked items by the screen that hosts the editor. The background
 * clicks read it as a ChannelRequest of the given kind, the text panel's as an AnimationUpdateListener.
 */
public abstract class EditorSettingsListener extends AnimationUpdateListener implements EditorListener, EditorCallback {
    public final ImageEditor target;

    public EditorSettingsListener(ImageEditor target, int kind) {
        super(target, kind);
        this.target = target;
    }
}
