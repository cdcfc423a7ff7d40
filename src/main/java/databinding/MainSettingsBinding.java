package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_settings.xml: the settings screen. */
public final class MainSettingsBinding {
    public final LinearLayout root;
    public final SeekBar seekBar;

    private MainSettingsBinding(LinearLayout root) {
        this.root = root;
        seekBar = root.findViewById(R.id.seek_bar);
    }

    public static MainSettingsBinding bind(View root) {
        return new MainSettingsBinding((LinearLayout) root);
    }
}
