package palette;

/** The pixel editor's four palette colours before the user has picked any (PREF_EDITOR_COLOR_LIST empty). */
public final class DefaultPalette {
    public static final Integer[] colors = {0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFF0000FF};

    private DefaultPalette() {
    }
}
