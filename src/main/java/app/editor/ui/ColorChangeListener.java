package app.editor.ui;

import app.drawer.DrawerController;

import androidx.appcompat.widget.AppCompatImageView;

import app.colorevents.ColorPickListener;

import app.colors.ColorValue;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public final class ColorChangeListener implements ColorPickListener {
    public final DrawerController binding;

    public ColorChangeListener(DrawerController drawerController) {
        this.binding = drawerController;
    }

    @Override
    public void onColorPicked(ColorValue colorValue) {
        int defaultState = TextSettingsPanel.DEFAULT_STATE;
        ((AppCompatImageView) this.binding.colorPreview).setBackgroundColor(colorValue.color);
    }
}
