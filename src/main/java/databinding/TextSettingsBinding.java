package databinding;

import android.view.View;

/** Two panels of a settings view that VisibilityToggleListener shows and hides: the options and the settings. */
public final class TextSettingsBinding {
    public final View optionsPanel;
    public final View settingsPanel;

    public TextSettingsBinding(View optionsPanel, View settingsPanel) {
        this.optionsPanel = optionsPanel;
        this.settingsPanel = settingsPanel;
    }
}
