/*
 * Marker type for the panel's listener, declaring no members.
 */
package app.editor.ui;

public interface PanelState {
}
