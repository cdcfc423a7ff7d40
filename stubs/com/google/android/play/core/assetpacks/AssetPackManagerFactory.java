/* Stand-in for Play asset delivery's AssetPackManagerFactory (asset delivery is not served): one manager per
   application over the pack storage in files/assetpacks; its downloads go to the
   stand-in service app.remote.PackDownloadService. */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.dispatch.PackageVersionCache;
import app.dispatch.ShopManager;

public final class AssetPackManagerFactory {
    private static a_2 instance;

    private AssetPackManagerFactory() {
    }

    public static synchronized AssetPackManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.a.context != app) {
            instance = new a_2(new ShopManager(app, new PackageVersionCache(app)), null, null);
        }
        return instance;
    }
}
