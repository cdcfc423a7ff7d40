package app.components;

/**
 * Hand-written view binding of a font list cell (layout item_font: the cell is its own text view), kind 9;
 * of a skin-part cell (kind 10: the cell as primary, its image as secondary); the hex-colour dialog reads its
 * input as content.
 */
public final class AppComponents {
    public final Object root;
    public final Object fontName;
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public Object content;

    public AppComponents(Object root, Object fontName, int kind) {
        this.root = root;
        this.fontName = fontName;
        this.kind = kind;
        this.primary = root;
        this.secondary = fontName;
    }
}
