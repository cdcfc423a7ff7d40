/* Stand-in for an AppMetrica initializer (an internal of AppMetrica, not served): it keeps the application context it is started with. */
package io.appmetrica.analytics.impl;

import android.content.Context;

public final class x0_2 {
    public Context context;

    public static void a(x0_2 initializer, Context context) {
        initializer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
