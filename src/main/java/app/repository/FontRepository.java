package app.repository;

import java.util.ArrayList;

import ru.quavilio.skin_master_for_mcpe.image_editor.repository.Font;

/**
 * The fonts the text panel's font list offers, in its order: the Font constants
 * ROBOTO 0 .. KELLY_SLAB 21 (FontCache holds their typefaces).
 */
public final class FontRepository {
    private static FontRepository instance;

    public final ArrayList<Integer> fonts = new ArrayList<>();

    private FontRepository() {
        for (int font = Font.ROBOTO; font <= Font.KELLY_SLAB; font++) {
            fonts.add(font);
        }
    }

    public static synchronized FontRepository getInstance() {
        if (instance == null) {
            instance = new FontRepository();
        }
        return instance;
    }
}
