package app.background;

/**
 * What the background picker keeps as its listener; a tap reaches the settings panel that set it
 * through the implementation's target, so no method of it is called.
 */
public interface BackgroundPickListener {
}
