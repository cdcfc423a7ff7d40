package ads;

/** The app's ad settings, one for the app: whether the rewarded video is offered (PREF_SHOW_REWARDED_VIDEO). */
public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public boolean enabled = true;
    }
}
