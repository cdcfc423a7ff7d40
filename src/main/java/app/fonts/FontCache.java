package app.fonts;

import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The text stickers' typefaces, keyed by the FontManager$Font constants (ROBOTO 0 .. KELLY_SLAB 21).
 * A font with no typeface here draws in the default one.
 */
public final class FontCache {
    private static volatile FontCache instance;

    public final HashMap<Integer, Typeface> typefaces = new HashMap<>();

    public static FontCache getInstance() {
        if (instance == null) {
            synchronized (FontCache.class) {
                if (instance == null) {
                    instance = new FontCache();
                }
            }
        }
        return instance;
    }
}
