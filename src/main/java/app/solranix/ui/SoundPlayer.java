package app.solranix.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.EnumMap;
import java.util.Map;

import app.prefs.AppPreferences;

/**
 * The presenter's sound effects, played at the volume set in the settings (PREF_SOUND_VOLUME).
 * The app ships no sound files, so no effect is loaded and a play call sounds nothing.
 */
public final class SoundPlayer {
    public final Context context;
    public final SoundPool soundPool;
    /** Pool ids of the loaded effects; an effect that is not here is not played. */
    public final Map<ErrorType, Integer> soundIds = new EnumMap<>(ErrorType.class);

    public SoundPlayer(Context context) {
        this.context = context;
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(3)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    public void play(ErrorType type) {
        float volume = AppPreferences.getInstance().soundVolume;
        Integer soundId = soundIds.get(type);
        if (volume <= 0.0f || soundId == null) {
            return;
        }
        soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
    }
}
