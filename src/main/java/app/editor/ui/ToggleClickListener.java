/*
 * Handles taps that change the selected text sticker. Kind 0 applies a font from the font list and
 * moves the list's highlight to that row. Every other kind applies a color to either the text or
 * its frame, depending on which tab the panel has selected. Both paths reach the editor through
 * the panel's listener, stop silently if that listener or the editor callback is null, and show a
 * short toast when no text sticker is selected.
 */
package app.editor.ui;

import app.ralnolin.SkinListAdapter;

import app.ads.DispatchingCallback;

import app.billing.PriceListener;

import android.view.View;
import android.widget.Toast;

import app.animation.AnimationUpdateListener;

import app.editing.EditorCallback;

import app.sticker.TextSticker;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.TextStickerView;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Holds the font index for kind 0 and the color value for any other kind.
     */
    public final int index;

    /**
     * Holds a DispatchingCallback whose target is the panel for kind 0, otherwise the
     * TextSettingsPanel itself; an object of the wrong type fails with ClassCastException.
     */
    public final Object owner;

    public final int kind;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                TextSettingsPanel panel = (TextSettingsPanel) ((DispatchingCallback) this.owner).target;
                PanelState panelState = panel.listener;
                if (panelState != null) {
                    EditorCallback editorCallback = ((ImageEditorSettings) ((PriceListener) panelState).settings).listener;
                    int fontIndex = this.index;
                    if (editorCallback != null) {
                        ImageEditor imageEditor = (ImageEditor) ((AnimationUpdateListener) editorCallback).target;
                        TextStickerView stickerView = imageEditor.textStickerView;
                        if (stickerView.getSelectedText() == null) {
                            Toast.makeText(imageEditor.getContext().getApplicationContext(), 2131886347, 0).show();
                        } else {
                            // After setFont, the selected text is read again so the state listener
                            // receives its current font and frame color.
                            stickerView.setFont(fontIndex);
                            if (imageEditor.stickerStateListener != null) {
                                TextSticker selectedText = imageEditor.textStickerView.getSelectedText();
                                imageEditor.stickerStateListener.onStateChanged(selectedText.font, selectedText.frameColor);
                            }
                        }
                    }
                    // The highlight update runs even when the editor callback is null or no text
                    // is selected.
                    SkinListAdapter skinListAdapter = panel.adapter;
                    // displayType holds the highlighted row, and -1 means none, so no unselect
                    // payload is sent. For example, moving from row 2 to row 5 sends ITEM_UNSELECT
                    // to row 2 and ITEM_SELECT to row 5.
                    int previous = skinListAdapter.displayType;
                    if (previous != -1) {
                        skinListAdapter.notifyItemChanged(previous, "ITEM_UNSELECT");
                    }
                    skinListAdapter.displayType = fontIndex;
                    skinListAdapter.notifyItemChanged(fontIndex, "ITEM_SELECT");
                    return;
                }
                return;
            default:
                TextSettingsPanel textSettingsPanel = (TextSettingsPanel) this.owner;
                if (textSettingsPanel.listener != null) {
                    boolean firstTab = textSettingsPanel.firstTabSelected;
                    int color = this.index;
                    // firstTabSelected is set by the panel's tab clicks: true sends the color to
                    // the text, false sends it to the frame.
                    if (firstTab) {
                        EditorCallback textColorCallback = ((ImageEditorSettings) ((PriceListener) textSettingsPanel.listener).settings).listener;
                        if (textColorCallback != null) {
                            ImageEditor imageEditor2 = (ImageEditor) ((AnimationUpdateListener) textColorCallback).target;
                            TextStickerView stickerView2 = imageEditor2.textStickerView;
                            if (stickerView2.getSelectedText() == null) {
                                Toast.makeText(imageEditor2.getContext().getApplicationContext(), 2131886347, 0).show();
                            } else {
                                stickerView2.setTextColor(color);
                            }
                        }
                    } else {
                        EditorCallback frameColorCallback = ((ImageEditorSettings) ((PriceListener) textSettingsPanel.listener).settings).listener;
                        if (frameColorCallback != null) {
                            ImageEditor imageEditor3 = (ImageEditor) ((AnimationUpdateListener) frameColorCallback).target;
                            TextStickerView stickerView3 = imageEditor3.textStickerView;
                            if (stickerView3.getSelectedText() == null) {
                                Toast.makeText(imageEditor3.getContext().getApplicationContext(), 2131886347, 0).show();
                            } else {
                                stickerView3.setFrameColor(color);
                                // Only the frame path notifies the state listener; the text color
                                // path above does not.
                                if (imageEditor3.stickerStateListener != null) {
                                    TextSticker selectedText2 = imageEditor3.textStickerView.getSelectedText();
                                    imageEditor3.stickerStateListener.onStateChanged(selectedText2.font, selectedText2.frameColor);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    public ToggleClickListener(Object obj, int index, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.index = index;
    }
}
