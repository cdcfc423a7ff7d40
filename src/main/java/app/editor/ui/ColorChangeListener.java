/*
 * Shows each color chosen in the color picker as the background of the preview image, reached
 * through the DrawerController it was built with. The fromUser flag is ignored, so programmatic
 * color changes update the preview as well.
 */
package app.editor.ui;

import app.drawer.DrawerController;

import androidx.appcompat.widget.AppCompatImageView;

import io.github.japskiddin.colorpickerview.listeners.ColorEnvelopeListener;

import io.github.japskiddin.colorpickerview.ColorEnvelope;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public final class ColorChangeListener implements ColorEnvelopeListener {
    public final DrawerController binding;

    public ColorChangeListener(DrawerController drawerController) {
        this.binding = drawerController;
    }

    @Override
    public void onColorSelected(ColorEnvelope colorValue, boolean fromUser) {
        int defaultState = TextSettingsPanel.DEFAULT_STATE;
        ((AppCompatImageView) this.binding.colorPreview).setBackgroundColor(colorValue.getColor());
    }
}
