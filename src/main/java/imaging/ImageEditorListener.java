package imaging;

import app.anim.ActionClickListener;
import app.anim.MainActivityClickListener;
import app.settings.EditorSettingsListener;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

/**
 * The image editor's settings listener (kind 6, set by MainActivity): a locked background opens
 * the backgrounds offer (bought, or 60 diamonds), a locked sticker the store, where stickers are
 * unlocked for diamonds or bought.
 */
public final class ImageEditorListener extends EditorSettingsListener {
    public ImageEditorListener(ImageEditor target, int kind) {
        super(target, kind);
    }

    @Override
    public void onLockedItemClick() {
        new MainActivityClickListener((MainActivity) target.getContext(), 20).onClick(target);
    }

    @Override
    public void onLockedSticker() {
        new ActionClickListener((MainActivity) target.getContext(), 5).onClick(target);
    }
}
