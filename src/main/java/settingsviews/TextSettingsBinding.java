package settingsviews;

import android.view.View;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** The sound part of layout/main_settings.xml: the label that shows the volume the seek bar sets. */
public final class TextSettingsBinding {
    public final TextView soundVolumeLabel;

    private TextSettingsBinding(TextView soundVolumeLabel) {
        this.soundVolumeLabel = soundVolumeLabel;
    }

    public static TextSettingsBinding bind(View root) {
        return new TextSettingsBinding((TextView) root.findViewById(R.id.sound_volume_label));
    }
}
