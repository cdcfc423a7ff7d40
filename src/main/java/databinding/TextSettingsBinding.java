package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/**
 * Binding of layout/main_settings.xml: the settings screen. Its sound volume bar and label
 * (VolumeSeekBarListener) and two sections that their header buttons show and hide
 * (VisibilityToggleListener 0: options, 1: settings).
 */
public final class TextSettingsBinding {
    public final LinearLayout root;
    public final SeekBar seekBar;
    public final TextView soundVolumeLabel;
    public final View optionsButton;
    public final View optionsPanel;
    public final View settingsButton;
    public final View settingsPanel;

    private TextSettingsBinding(LinearLayout root) {
        this.root = root;
        seekBar = root.findViewById(R.id.seek_bar);
        soundVolumeLabel = root.findViewById(R.id.sound_volume_label);
        optionsButton = root.findViewById(R.id.options_button);
        optionsPanel = root.findViewById(R.id.main_editor_panel);
        settingsButton = root.findViewById(R.id.settings_button);
        settingsPanel = root.findViewById(R.id.paper_holder);
    }

    public static TextSettingsBinding bind(View root) {
        return new TextSettingsBinding((LinearLayout) root);
    }
}
