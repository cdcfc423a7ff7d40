/*
 * Hands out increasing gallery IDs from one shared counter that is loaded once from preferences
 * and written back after each ID.
 */
package app.solranix.ui;

import app.prefs.AppPreferences;

public final class GalleryIdGenerator {
    public static GalleryIdGenerator instance;
    public long counter;

    public static GalleryIdGenerator getInstance() {
        if (instance == null) {
            GalleryIdGenerator generator = new GalleryIdGenerator();
            // A missing preference starts the counter at 0.
            generator.counter = AppPreferences.getInstance().prefs.getLong("PREF_ID_GALLERY_COUNTER", 0L);
            instance = generator;
        }
        return instance;
    }

    /**
     * Returns the current counter and persists counter plus one with apply, e.g. counter 5 returns
     * 5 and stores 6; once Long.MAX_VALUE has been handed out the increment wraps negative, so the
     * next call throws.
     */
    public final long nextId() {
        AppPreferences prefs;
        long id = counter;
        if (id < 0L) {
            throw new IllegalStateException("Out of IDs!");
        }

        counter = id + 1L;
        prefs = AppPreferences.getInstance();

        prefs.prefs.edit().putLong("PREF_ID_GALLERY_COUNTER", counter).apply();

        return id;
    }
}
