/*
 * Marker interface with no members; EditorBitmapObserver implements it.
 */
package app.editor;

public interface Tagged {
}
