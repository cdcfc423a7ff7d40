package app.ads;

import android.content.Context;

/** A document the app writes into: the context that opened it and the uri (target) it writes to. */
public final class AdsCallback {
    public final Context context;
    public final Object target;

    public AdsCallback(Context context, Object target) {
        this.context = context;
        this.target = target;
    }
}
