package prefs;

import android.content.Context;

import java.util.ArrayList;

import app.prefs.PurchaseChecker;

/**
 * The image editor's unlocks as PurchaseManager keeps them in step with billing: the billing side
 * of app.prefs.PurchaseChecker (its backgrounds flag and sticker list), under the names the
 * billing code uses.
 */
public final class EditorUnlocks {
    public final PurchaseChecker checker;
    /** The billing sticker list itself, so that additions reach the checker. */
    public final ArrayList unlockedStickers;

    private EditorUnlocks(PurchaseChecker checker) {
        this.checker = checker;
        this.unlockedStickers = checker.stickerIdsBilling;
    }

    public static EditorUnlocks getInstance(Context context) {
        return new EditorUnlocks(PurchaseChecker.getInstance(context));
    }

    /** billing picks the billing flag over the diamonds one. */
    public void setBackgroundsUnlocked(boolean unlocked, boolean billing) {
        checker.setBackgroundBought(unlocked, billing);
    }

    public void save(boolean billing) {
        checker.saveStickers(billing);
    }
}
