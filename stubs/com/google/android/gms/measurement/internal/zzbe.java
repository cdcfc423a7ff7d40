// Stand-in for play-services-measurement's event parameters (zzbe), which no registry serves:
// holds the parameter Bundle; f() gives a copy of it.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzbe {
    private final Bundle params;

    public zzbe(Bundle params) {
        this.params = params;
    }

    public Bundle f() {
        return new Bundle(params);
    }
}
