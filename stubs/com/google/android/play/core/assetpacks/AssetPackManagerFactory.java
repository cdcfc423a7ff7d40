/* Stand-in for Play asset delivery's AssetPackManagerFactory (asset delivery is not served): one manager per
   process over the pack storage in files/assetpacks; there is no Play Store service behind it. */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.dispatch.PackageVersionCache;
import app.dispatch.ShopManager;

public final class AssetPackManagerFactory {
    private static a_2 instance;

    private AssetPackManagerFactory() {
    }

    public static synchronized AssetPackManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new a_2(new ShopManager(app, new PackageVersionCache(app)), null, null);
        }
        return instance;
    }
}
