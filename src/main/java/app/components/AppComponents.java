package app.components;

/**
 * A cell or dialog binding whose views depend on [kind]: 9 the font-list cell (root, fontName),
 * 10 the skin-part cell (primary root, secondary image); the hex-colour dialog reads its input as content.
 */
public final class AppComponents {
    public final int kind;
    public Object root;
    public Object fontName;
    public Object primary;
    public Object secondary;
    public Object content;

    public AppComponents(Object first, Object second, int kind) {
        this.kind = kind;
        if (kind == 9) {
            this.root = first;
            this.fontName = second;
        } else {
            this.primary = first;
            this.secondary = second;
        }
    }
}
