package app.components;

/** Hand-written view binding of a font list cell (layout item_font: the cell is its own text view). */
public final class AppComponents {
    public final Object root;
    public final Object fontName;
    public final int kind;

    public AppComponents(Object root, Object fontName, int kind) {
        this.root = root;
        this.fontName = fontName;
        this.kind = kind;
    }
}
