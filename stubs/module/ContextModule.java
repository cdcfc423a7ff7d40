/* Stand-in for a dependency-injection module (an unidentified library's, not served) that supplies the application context. */
package module;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
