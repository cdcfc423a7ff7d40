package app.editor;

/**
 * How ImageViewTouch fits its drawable into the view at scale 1: unchanged, scaled to fit the view,
 * or scaled down only when it is bigger than the view.
 */
public enum DisplayType {
    NONE,
    FIT_TO_SCREEN,
    FIT_IF_BIGGER
}
