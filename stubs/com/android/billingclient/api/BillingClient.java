// Stand-in for Play Billing's BillingClient (the billing service cannot run here). It connects, lists the
// products asked for with its own plain prices, and answers unpaid: nobody owns anything and a purchase flow
// is not granted. Only test code may fill ownedPurchases to play a paid state.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillingClient {
    /** Purchases owned per product type ("inapp", "subs"). Empty: filled by test code alone. */
    public static final HashMap<String, List<Purchase>> ownedPurchases = new HashMap<>();

    public interface ProductType { String INAPP = "inapp"; String SUBS = "subs"; }

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1, OK = 0, USER_CANCELED = 1, DEVELOPER_ERROR = 5, ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        Builder() {}
        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        /**
         * A no-op here, and build() works without it; Play Billing's builder throws unless pending
         * purchases were enabled.
         */
        public Builder enablePendingPurchases() { return this; }
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    /**
     * The context is ignored, and no service is ever bound.
     */
    public static Builder newBuilder(Context context) { return new Builder(); }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() { return ready; }

    /**
     * Binds to no service: ready turns true at once, setup is always reported OK and
     * onBillingServiceDisconnected is never called, whereas Play Billing connects to the Play
     * Store and may fail or drop.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        ArrayList<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            list.add(new ProductDetails(product.productId, product.productType));
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""), ready ? list : new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = ownedPurchases.get(params.productType);
        ArrayList<Purchase> list = owned == null ? new ArrayList<>() : new ArrayList<>(owned);
        main.post(() -> responseListener.onQueryPurchasesResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""), list));
    }

    /** Shows nothing and grants nothing: the flow ends as if the user had cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Purchases are not available here"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean owned = false;
        for (List<Purchase> purchases : ownedPurchases.values()) {
            owned |= purchases.removeIf(p -> params.getPurchaseToken().equals(p.getPurchaseToken()));
        }
        BillingResult answer = result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        main.post(() -> responseListener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean owned = false;
        for (List<Purchase> purchases : ownedPurchases.values()) {
            for (Purchase purchase : purchases) owned |= params.getPurchaseToken().equals(purchase.getPurchaseToken());
        }
        BillingResult answer = result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }
}
