/* Stand-in for Play Core's asset-pack manager (asset delivery is not served; a_2 is the name the callers use):
   the pack storage, the service and executor it hands work to, and its logger. */
package com.google.android.play.core.assetpacks;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

import app.dispatch.AssetPackService;
import app.dispatch.ShopManager;
import app.logging.DialogHolder;

public class a_2 {
    public static final DialogHolder l = new DialogHolder("AssetPackManager");

    public final ShopManager a;
    public final Supplier<AssetPackService> j;
    public final Supplier<Executor> k;

    public a_2(ShopManager storage, Supplier<AssetPackService> service, Supplier<Executor> executor) {
        this.a = storage;
        this.j = service;
        this.k = executor;
    }
}
