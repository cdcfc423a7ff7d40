package app.ralnolin;

import android.content.Context;

import app.utils.AppUtilsKt;

/** A small helper that works for its holder; kind tells which role it plays. */
public final class FileHelper {
    public final Object holder;
    public final int kind;

    public FileHelper(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /** The in-app review manager the rate prompt's review request runs through (ConsentUpdateListener, kind 2). */
    public Object manager;

    /** Opens the Play Store page of the given package (the "more apps" items). */
    public static void openInPlayStore(Context context, String packageName) {
        AppUtilsKt.openInPlayStore(context, packageName);
    }
}
