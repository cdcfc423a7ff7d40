/*
 * Holds a one-element array of attribute ids, shared as a constant.
 */
package theme;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs = {16842948};
}
