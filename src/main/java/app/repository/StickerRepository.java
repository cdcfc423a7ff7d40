package app.repository;

import java.util.ArrayList;

import ru.quavilio.skin_master_for_mcpe.image_editor.model.Sticker;

/**
 * The image editor's 50 stickers, ids image_editor_sticker_1..50 (Sticker.Id); each one's asset is named
 * after its id (image_editor_stickers/&lt;id&gt;.webp).
 */
public final class StickerRepository {
    private static final int COUNT = 50;
    private static StickerRepository instance;

    public final ArrayList<Sticker> stickers = new ArrayList<>();

    private StickerRepository() {
        for (int i = 1; i <= COUNT; i++) {
            String id = Sticker.STICKER_PREFIX + "_" + i;
            stickers.add(new Sticker(id, id));
        }
    }

    public static synchronized StickerRepository getInstance() {
        if (instance == null) {
            instance = new StickerRepository();
        }
        return instance;
    }

    /** The sticker with this id; null if there is none. */
    public Sticker getSticker(String id) {
        for (Sticker sticker : stickers) {
            if (sticker.id().equals(id)) {
                return sticker;
            }
        }
        return null;
    }
}
