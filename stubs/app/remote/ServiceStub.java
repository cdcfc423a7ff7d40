/* Stand-in for Play Core's binder stub base (asset delivery is not served): the callbacks the asset-module service answers on. */
package app.remote;

import android.os.Binder;

public abstract class ServiceStub extends Binder {
    public static int code;
}
