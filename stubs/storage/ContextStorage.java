/* Stand-in for an unidentified library's context-backed store (not served) that MultiHandler(context, kind) holds. */
package storage;

import android.content.Context;

public final class ContextStorage {
    public final Context context;

    public ContextStorage(Context context) {
        this.context = context;
    }
}
