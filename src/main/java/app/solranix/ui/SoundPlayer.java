package app.solranix.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.EnumMap;
import java.util.Map;

import app.prefs.AppPreferences;
import ru.quavilio.skin_master_for_mcpe.R;

/**
 * The presenter's sound effects, one short tone each in res/raw, played at the volume set in the
 * settings (PREF_SOUND_VOLUME); a volume of 0 plays nothing.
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
        soundIds.put(ErrorType.GOT_DIAMONDS, soundPool.load(context, R.raw.got_diamonds, 1));
        soundIds.put(ErrorType.NOT_ENOUGH_DIAMONDS, soundPool.load(context, R.raw.not_enough_diamonds, 1));
        soundIds.put(ErrorType.UNLOCK_PACK, soundPool.load(context, R.raw.unlock_pack, 1));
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
