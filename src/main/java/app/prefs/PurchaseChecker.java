/*
 * Singleton over the "ImageEditorPrefs" SharedPreferences holding image-editor purchases and the
 * text color palette. Background flags and sticker-id lists each come in two, split by whether the
 * item was bought with diamonds or through billing. The constructor loads everything once;
 * setBackgroundBought and saveStickers write a flag or list back, and the palette is only read
 * here.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class PurchaseChecker {
    /**
     * Default palette of 18 opaque colors, used when none is stored; parseColor gives ARGB ints,
     * so "#FF0000" is -65536.
     */
    public static final Integer[] PALETTE_COLORS = {
            Color.parseColor("#000000"),
            Color.parseColor("#FF0000"),
            Color.parseColor("#FFA500"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#008000"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#607D8B"),
            Color.parseColor("#9E9E9E"),
            Color.parseColor("#795548"),
            Color.parseColor("#FF5722"),
            Color.parseColor("#8BC34A"),
            Color.parseColor("#009688"),
            Color.parseColor("#3F51B5"),
            Color.parseColor("#E91E63"),
            Color.parseColor("#CDDC39"),
            Color.parseColor("#FFC107")
    };

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile PurchaseChecker instance;
    public boolean boughtBackgroundsDiamonds;
    public boolean boughtBackgroundsBilling;
    public final ArrayList stickerIdsDiamonds;
    public final ArrayList stickerIdsBilling;
    /* The two sticker lists under the names the shop's cells read (StickerViewHolder): bought through billing, saved for diamonds */
    public final ArrayList boughtStickers;
    public final ArrayList savedStickers;
    public final ArrayList textColorPalette;
    public final SharedPreferences prefs;

    public PurchaseChecker(Context context) {
        this.boughtBackgroundsDiamonds = false;
        this.boughtBackgroundsBilling = false;
        this.stickerIdsDiamonds = new ArrayList();
        this.stickerIdsBilling = new ArrayList();
        // These are the same list objects, so items added through either name are what
        // saveStickers writes.
        this.boughtStickers = this.stickerIdsBilling;
        this.savedStickers = this.stickerIdsDiamonds;
        this.textColorPalette = new ArrayList();
        this.prefs = context.getSharedPreferences("ImageEditorPrefs", 0);
        this.boughtBackgroundsDiamonds = this.prefs.getBoolean("PREF_IMAGE_EDITOR_BOUGHT_BACKGROUNDS_DIAMONDS", false);
        this.boughtBackgroundsBilling = this.prefs.getBoolean("PREF_IMAGE_EDITOR_BOUGHT_BACKGROUNDS_BILLING", false);
        this.stickerIdsDiamonds.addAll(loadStickers(false));
        this.stickerIdsBilling.addAll(loadStickers(true));
        // The stored palette is decimal ints split by ';', and parts that fail to parse are
        // skipped. So "-65536;x;-16776961" gives two colors, and a value where every part fails
        // gives an empty palette, not the default.
        String string = this.prefs.getString("PREF_IMAGE_EDITOR_TEXT_COLOR_PALETTE", "");
        ArrayList result;
        if (string == null || TextUtils.isEmpty(string)) {
            result = new ArrayList(Arrays.asList(PALETTE_COLORS));
        } else {
            result = new ArrayList();
            String[] split = string.split(";");
            int length = split.length;
            for (int i = 0; i < length; i++) {
                try {
                    result.add(Integer.parseInt(split[i]));
                } catch (NumberFormatException e) {
                }
            }
        }
        this.textColorPalette.addAll(result);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static PurchaseChecker getInstance(Context context) {
        PurchaseChecker result = instance;
        if (result == null) {
            synchronized (PurchaseChecker.class) {
                result = instance;
                if (result == null) {
                    result = new PurchaseChecker(context);
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * True reads the billing key and false the diamonds key; "a;b" gives [a, b], and an empty or
     * missing value gives an empty list.
     */
    public final ArrayList loadStickers(boolean isBilling) {
        String str = isBilling ? "PREF_IMAGE_EDITOR_BOUGHT_STICKERS_BILLING" : "PREF_IMAGE_EDITOR_BOUGHT_STICKERS_DIAMONDS";
        String string = this.prefs.getString(str, "");
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        }
        ArrayList<String> list = new ArrayList<>();
        for (String item : string.split(";")) {
            list.add(String.valueOf(item));
        }
        return list;
    }

    /**
     * The first argument is the new flag and the second picks billing (true) or diamonds (false);
     * the field and the stored value change together.
     */
    public final void setBackgroundBought(boolean z5, boolean z10) {
        if (z10) {
            boughtBackgroundsBilling = z5;
            this.prefs.edit().putBoolean("PREF_IMAGE_EDITOR_BOUGHT_BACKGROUNDS_BILLING", z5).apply();
        } else {
            boughtBackgroundsDiamonds = z5;
            this.prefs.edit().putBoolean("PREF_IMAGE_EDITOR_BOUGHT_BACKGROUNDS_DIAMONDS", z5).apply();
        }
    }

    /**
     * Joins the chosen list with ';' and no trailing separator, the format loadStickers splits, so
     * [a, b] is stored as "a;b".
     */
    public final void saveStickers(boolean z5) {
        StringBuilder builder = new StringBuilder();
        ArrayList stickers = z5 ? stickerIdsBilling : stickerIdsDiamonds;
        for (int i = 0; i < stickers.size(); i++) {
            builder.append((String) stickers.get(i));
            if (i + 1 < stickers.size()) {
                builder.append(";");
            }
        }
        String str = builder.toString();
        String string = z5 ? "PREF_IMAGE_EDITOR_BOUGHT_STICKERS_BILLING" : "PREF_IMAGE_EDITOR_BOUGHT_STICKERS_DIAMONDS";
        SharedPreferences prefs = this.prefs;
        prefs.edit().putString(string, str).apply();
    }
}
