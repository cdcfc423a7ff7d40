package app.editing;

/** The image editor's settings listener as the text settings panel's clicks hold it. */
public interface EditorCallback {
}
