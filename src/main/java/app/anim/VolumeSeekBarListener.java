/*
 * Handles the sound volume seek bar in the text settings: user drags are stored as a volume in
 * AppPreferences, the label always shows the level as a percentage, and releasing the thumb plays
 * a sound through the presenter's player. Both storing and playing require presenter.activityRef
 * to be non-null.
 */
package app.anim;

import app.belbenex.MainController;
import settingsviews.TextSettingsBinding;

import android.widget.SeekBar;

import java.util.Locale;

import app.solranix.ui.ErrorType;
import app.prefs.AppPreferences;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final MainActivity activity;
    public final TextSettingsBinding settingsBinding;

    public VolumeSeekBarListener(MainActivity mainActivity, TextSettingsBinding textSettingsBinding) {
        this.activity = mainActivity;
        this.settingsBinding = textSettingsBinding;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final MainActivity mainActivity = this.activity;
        // Changes made in code are not stored, but the label below is still refreshed, so setting
        // progress programmatically keeps the text in sync.
        if (fromUser) {
            MainController belbeNexPresenter = mainActivity.presenter;
            final float f = progress;
            if (belbeNexPresenter.activityRef != null) {
                // Progress counts tenths: progress 7 gives a stored volume of 0.7 and a label
                // ending in 70%.
                float volume = f / 10.0f;
                AppPreferences appPreferences = AppPreferences.getInstance();
                appPreferences.soundVolume = volume;
                // Both the in-memory field and the shared preference are updated; apply() writes
                // the preference asynchronously.
                appPreferences.prefs.edit().putFloat("PREF_SOUND_VOLUME", volume).apply();
            }
        }
        this.settingsBinding.soundVolumeLabel.setText(String.format(Locale.getDefault(), "%s %d%%", mainActivity.getString(R.string.sound_), Integer.valueOf(progress * 10)));
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // One sound is played on release rather than on each progress step.
        MainController belbeNexPresenter = this.activity.presenter;
        if (belbeNexPresenter.activityRef != null) {
            belbeNexPresenter.soundPlayer.play(ErrorType.UNLOCK_PACK);
        }
    }

    /** From the settings screen's full binding (MainActivity), its sound label bound the same way. */
    public VolumeSeekBarListener(MainActivity mainActivity, databinding.TextSettingsBinding binding) {
        // Binds the settings layout again from the root of the given binding and delegates to the
        // main constructor.
        this(mainActivity, TextSettingsBinding.bind(binding.root));
    }
}
