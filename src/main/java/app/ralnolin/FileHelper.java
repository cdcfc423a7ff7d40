package app.ralnolin;

import android.content.Context;

import app.utils.AppUtilsKt;

/**
 * A small helper of the lists, told apart by kind: the image-editor sticker picker's (kind 8, owner
 * the StickerPicker) as its adapter holds it; and the Play Store link of the "more apps" items and
 * of the pack dialog.
 */
public final class FileHelper {
    public final Object owner;
    public final int kind;

    public FileHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Opens the Play Store page of the given package. */
    public static void openInPlayStore(Context context, String packageName) {
        AppUtilsKt.openInPlayStore(context, packageName);
    }
}
