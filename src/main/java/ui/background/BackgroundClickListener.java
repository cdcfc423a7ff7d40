/*
 * Click handler for one background tile that follows the picker's listener chain to the image
 * editor. One branch runs per click, and the flags are checked in order: clearBackground wipes the
 * editor's stored name and background, applyBackground stores and shows backgroundName, and
 * otherwise the editor listener is told a locked item was clicked. Each branch returns quietly if
 * the picker has no listener and does nothing more if the settings have no editor listener.
 */
package ui.background;

import ads.AdsCallback;

import android.view.View;

import app.background.BackgroundPickListener;

import app.install.MultiHandler;

import editor.EditorListener;

import requests.ChannelRequest;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.background_picker.BackgroundPicker;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;

public final class BackgroundClickListener implements View.OnClickListener {
    public final boolean clearBackground;
    public final MultiHandler settings;
    public final boolean applyBackground;
    public final String backgroundName;

    public BackgroundClickListener(boolean clearBackground, MultiHandler settings, boolean applyBackground, String backgroundName) {
        this.clearBackground = clearBackground;
        this.settings = settings;
        this.applyBackground = applyBackground;
        this.backgroundName = backgroundName;
    }

    @Override
    public final void onClick(View view) {
        // Clear takes priority over apply: BackgroundViewHolder passes isEmpty here and isBought
        // as applyBackground, so the empty tile clears whether or not backgrounds were bought.
        if (clearBackground) {
            BackgroundPickListener l = ((BackgroundPicker) settings.delegate).listener;
            if (l == null) return;
            EditorListener editorListener = ((ImageEditorSettings) ((AdsCallback) l).target).listener;
            if (editorListener != null) {
                ChannelRequest channelRequest = (ChannelRequest) editorListener;
                ImageEditor ime = (ImageEditor) channelRequest.target;
                // The name is nulled along with the displayed background, so the stored name and
                // what is shown stay in agreement.
                ime.backgroundName = null;
                ime.setBackground((String) null);
            }
        } else if (applyBackground) {
            BackgroundPickListener l = ((BackgroundPicker) settings.delegate).listener;
            if (l == null) return;
            EditorListener editorListener = ((ImageEditorSettings) ((AdsCallback) l).target).listener;
            if (editorListener != null) {
                ChannelRequest channelRequest = (ChannelRequest) editorListener;
                ImageEditor ime = (ImageEditor) channelRequest.target;
                // The name is stored on the editor first and the same value is then passed to
                // setBackground.
                ime.setBackground(ime.backgroundName = backgroundName);
            }
        } else {
            BackgroundPickListener l = ((BackgroundPicker) settings.delegate).listener;
            if (l == null) return;
            EditorListener editorListener = ((ImageEditorSettings) ((AdsCallback) l).target).listener;
            if (editorListener != null) {
                // Reached by a non-empty tile whose backgrounds are not bought, so the editor
                // listener can react to the locked item.
                editorListener.onLockedItemClick();
            }
        }
    }
}
