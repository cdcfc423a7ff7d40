package tasks;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * Kind 1: once the image editor is laid out again after a recreation, opens the panel of the
 * mode it was in (1 backgrounds, 2 stickers, 3 text); the default mode opens none.
 */
public final class ModeRunnable implements Runnable {
    public final ImageEditor editor;
    public final int mode;
    public final int kind;

    public ModeRunnable(ImageEditor editor, int mode, int kind) {
        this.editor = editor;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                editor.openBackgrounds();
                break;
            case 2:
                editor.openStickers();
                break;
            case 3:
                editor.openText();
                break;
            default:
        }
    }
}
