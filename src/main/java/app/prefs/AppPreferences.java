/*
 * Lazily built singleton that reads the "MainPrefs" SharedPreferences once, in its constructor,
 * into public fields and lists. Before that it moves a legacy single-SKU entry into the
 * semicolon-joined BOUGHT_SKUS list. The fields are snapshots: changing one does not persist it,
 * and removePref, saveBoughtSkus and the put helpers update storage but not the fields.
 * Construction needs App.instance to be set, since it supplies the context.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import ru.quavilio.skin_master_for_mcpe.App;
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem;

/**
 * Настройки приложения
 */
public final class AppPreferences {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile AppPreferences instance;
    public final SharedPreferences prefs;
    public boolean subscriptionActive;
    public boolean adsRemoved;
    public boolean debugPurchases;
    public boolean debugDailyDiamonds;
    public boolean debugLogs;
    public boolean showNotifications;
    public boolean showNotificationsByDefault;
    public int diamonds;
    public float soundVolume;
    public long dailyDiamondBonusMillis;
    public int appLaunchCount = 0;
    public int donate1Point5Count = 0;
    public int donate3Count = 0;
    public int donate5Count = 0;
    public int donate10Count = 0;
    public int donate15Count = 0;
    public int donate30Count = 0;
    public int donate50Count = 0;
    public int donate100Count = 0;
    public int donationsShowCount = 0;
    public int premiumPriceIndex;
    public boolean showRewardedVideo;
    /**
     * These hold SKU strings, pack ids as Integers and deserialized gallery items, in stored
     * order.
     */
    public final ArrayList boughtSkus = new ArrayList();
    public final ArrayList unlockedPacks = new ArrayList();
    public final ArrayList galleryItems = new ArrayList();

    public AppPreferences() {
        this.prefs = App.instance.getApplicationContext().getSharedPreferences("MainPrefs", 0);
        // A non-empty legacy value is stored through saveBoughtSkus and its key deleted, so the
        // move happens once. An empty value keeps the key and is checked again on the next
        // construction.
        if (prefs.contains("PREF_BOUGHT_SKU")) {
            String string = prefs.getString("PREF_BOUGHT_SKU", "");
            if (!TextUtils.isEmpty(string)) {
                if (!boughtSkus.contains(string) && !TextUtils.isEmpty(string)) {
                    boughtSkus.add(string);
                    saveBoughtSkus();
                }
                removePref("PREF_BOUGHT_SKU");
            }
        }
        this.subscriptionActive = prefs.getBoolean("PREF_SUBSCRIPTION_ACTIVE", false);
        this.adsRemoved = prefs.getBoolean("PREF_ADS_REMOVED", false);
        this.debugPurchases = prefs.getBoolean("PREF_DEBUG_PURCHASES", false);
        this.debugDailyDiamonds = prefs.getBoolean("PREF_DEBUG_DAILY_DIAMONDS", false);
        this.debugLogs = prefs.getBoolean("PREF_DEBUG_LOGS", false);
        this.showNotifications = prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", false);
        // Same key as the line above with the opposite default, so the two fields differ only when
        // the key was never written.
        this.showNotificationsByDefault = prefs.getBoolean("PREF_SHOW_NOTIFICATIONS", true);
        this.diamonds = prefs.getInt("PREF_DIAMONDS_VALUE", 0);
        this.soundVolume = prefs.getFloat("PREF_SOUND_VOLUME", 0.2f);
        this.dailyDiamondBonusMillis = prefs.getLong("PREF_DAILY_DIAMOND_BONUS_MILLIS", 0L);
        this.appLaunchCount = prefs.getInt("PREF_APP_LAUNCH_COUNTER", 0);
        this.donate1Point5Count = prefs.getInt("PREF_DONATE_1_POINT_5_DOLLAR_COUNT", 0);
        this.donate3Count = prefs.getInt("PREF_DONATE_3_DOLLARS_COUNT", 0);
        this.donate5Count = prefs.getInt("PREF_DONATE_5_DOLLARS_COUNT", 0);
        this.donate10Count = prefs.getInt("PREF_DONATE_10_DOLLARS_COUNT", 0);
        this.donate15Count = prefs.getInt("PREF_DONATE_15_DOLLARS_COUNT", 0);
        this.donate30Count = prefs.getInt("PREF_DONATE_30_DOLLARS_COUNT", 0);
        this.donate50Count = prefs.getInt("PREF_DONATE_50_DOLLARS_COUNT", 0);
        this.donate100Count = prefs.getInt("PREF_DONATE_100_DOLLARS_COUNT", 0);
        this.donationsShowCount = prefs.getInt("PREF_DONATIONS_SHOW_COUNT", 0);
        // The price set the pro screen shows, and whether the rewarded-video button shows
        this.premiumPriceIndex = prefs.getInt("PREF_PREMIUM_PRICE_INDEX", 0);
        this.showRewardedVideo = prefs.getBoolean("PREF_SHOW_REWARDED_VIDEO", true);
        // Semicolon-separated: "a;b" gives [a, b], split drops trailing empty parts, and an empty
        // or missing value gives an empty list.
        String bought = prefs.getString("BOUGHT_SKUS", "");
        ArrayList<String> boughtList;
        if (TextUtils.isEmpty(bought)) {
            boughtList = new ArrayList<>();
        } else {
            boughtList = new ArrayList<>();
            for (String sku : bought.split(";")) {
                boughtList.add(String.valueOf(sku));
            }
        }
        boughtSkus.addAll(boughtList);
        String unlocked = prefs.getString("UNLOCKED_PACKS", "");
        ArrayList<Integer> unlockedList;
        if (TextUtils.isEmpty(unlocked)) {
            unlockedList = new ArrayList<>();
        } else {
            unlockedList = new ArrayList<>();
            // Each part must parse as an int, for example "3;7" gives [3, 7]; a non-numeric part
            // throws NumberFormatException out of the constructor and so out of getInstance.
            for (String packId : unlocked.split(";")) {
                unlockedList.add(Integer.valueOf(packId));
            }
        }
        unlockedPacks.addAll(unlockedList);
        // Base64 of a serialized List. An absent or empty value gives an empty list, and
        // decodeObjectList also returns an empty list when deserialization fails.
        String serialized = prefs.getString("PREF_IMAGE_EDITOR_GALLERY", null);
        List galleryList = TextUtils.isEmpty(serialized) ? new ArrayList<>() : HistoryParser.decodeObjectList(serialized);
        galleryItems.addAll(galleryList);
    }

    /**
     * The second read inside the lock stops two threads from both constructing an instance.
     */
    public static AppPreferences getInstance() {
        AppPreferences result = instance;
        if (result == null) {
            synchronized (AppPreferences.class) {
                result = instance;
                if (result == null) {
                    result = new AppPreferences();
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Returns null when the key is absent or deserialization throws, including OutOfMemoryError;
     * otherwise returns the stored object cast to BgGalleryItem.
     */
    public final BgGalleryItem getCurrentBackground() {
        final String s = prefs.getString("PREF_CURRENT_BACKGROUND", null);
        if (s == null) {
            return null;
        }
        final byte[] bytes = Base64.decode(s, Base64.DEFAULT);
        Object background = null;
        try {
            Object read;
            try (final ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                read = ois.readObject();
            }
            background = read;
        } catch (Exception | OutOfMemoryError e) {
        }
        return (BgGalleryItem) background;
    }

    /**
     * An active subscription unlocks every pack; otherwise a linear scan runs, so unlockedPacks
     * [3, 7] with n = 7 gives true.
     */
    public final boolean isPackUnlocked(final int n) {
        if (subscriptionActive) {
            return true;
        }
        final ArrayList unlockedPacks = this.unlockedPacks;
        for (int size = unlockedPacks.size(), i = 0; i < size; ++i) {
            if (((int) unlockedPacks.get(i) == n)) {
                return true;
            }
        }
        return false;
    }

    /**
     * apply() updates the in-memory prefs at once and writes to disk in the background.
     */
    public final void removePref(final String name) {
        prefs.edit().remove(name).apply();
    }

    /**
     * Joins with ';' and no trailing separator, so [a, b] becomes "a;b", which the constructor
     * splits back; an empty list stores "".
     */
    public final void saveBoughtSkus() {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < boughtSkus.size(); ++i) {
            sb.append((String) boughtSkus.get(i));
            if (i + 1 < boughtSkus.size()) sb.append(";");
        }
        putString2("BOUGHT_SKUS", sb.toString());
    }

    /**
     * Here the value comes first and the key second, the reverse of putString2 and putBoolean2.
     */
    public final void putInt2(final int n, final String s) {
        prefs.edit().putInt(s, n).apply();
    }

    public final void putString2(final String s, final String s2) {
        prefs.edit().putString(s, s2).apply();
    }

    public final void putBoolean2(final String s, final boolean b) {
        prefs.edit().putBoolean(s, b).apply();
    }

}
