package app.fonts;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

import ru.quavilio.skin_master_for_mcpe.App;

/**
 * The text stickers' typefaces, keyed by the Font constants (ROBOTO 0 .. KELLY_SLAB 21),
 * read from assets/fonts/&lt;constant name&gt;.ttf. A font with no typeface here draws in the default one.
 */
public final class FontCache {
    private static volatile FontCache instance;

    /** The font files, in the order of the Font constants. */
    static final String[] NAMES = {"roboto", "cuprum", "exo2", "ruda", "comfortaa", "amatic_sc", "caveat",
            "lobster", "marck_script", "underdog", "podkova", "press_start_2p", "bad_script", "alegreya_sc",
            "cormorant_infant", "vollkorn", "pangolin", "pacifico", "ruslan_display", "gabriela", "neucha", "kelly_slab"};

    public final HashMap<Integer, Typeface> typefaces = new HashMap<>();

    private FontCache(AssetManager assets) {
        for (int font = 0; font < NAMES.length; font++) {
            try {
                typefaces.put(font, Typeface.createFromAsset(assets, "fonts/" + NAMES[font] + ".ttf"));
            } catch (RuntimeException e) {
                // a font that cannot be read draws in the default typeface
            }
        }
    }

    public static FontCache getInstance() {
        if (instance == null) {
            synchronized (FontCache.class) {
                if (instance == null) {
                    instance = new FontCache(App.context.getAssets());
                }
            }
        }
        return instance;
    }
}
