/*
 * Handles an owned-purchases query before a subscription change. Once the client and manager are
 * ready, it takes the last purchase whose product IDs contain the keyword. It builds update
 * parameters from that purchase's token, then launches the billing flow on the activity with the
 * product parameters given at construction. A failed query or no matching purchase only shows the
 * listener's delayed toast.
 */
package billing;


import com.android.billingclient.api.BillingFlowParams;

import com.android.billingclient.api.BillingResult;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.PurchasesResponseListener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

import app.belbenex.MainActions;

public final class PurchaseQueryListener implements PurchasesResponseListener {
    public final PurchaseManager billingManager;
    public final MainActivity activity;
    public final String keyword;
    /**
     * Handed unchanged to setProductDetailsParamsList, so it must hold ProductDetailsParams
     * entries.
     */
    public final ArrayList skus;

    public PurchaseQueryListener(
            PurchaseManager billingManager,
            String keyword,
            ArrayList sku,
            MainActivity activity
    ) {
        this.billingManager = billingManager;
        this.keyword = keyword;
        this.skus = sku;
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        PurchaseManager billingManager = this.billingManager;
        List purchases = list;
        // Either check failing returns silently, without a toast.
        if (!billingManager.billingClient.isReady()) {
            return;
        } else if (!billingManager.isReady) {
            return;
        }
        if (billingResult.getResponseCode() != 0) {
            Log.e("BillingManager", "Problem getting purchases: " + billingResult.getDebugMessage());
            MainActions listener = billingManager.listener;
            if (listener != null) {
                listener.showDelayedToast();
            }

        } else {
            // The last purchase with a product containing the keyword is used
            Iterator purchaseIterator = purchases.iterator();
            Purchase purchase = null;
            while (purchaseIterator.hasNext()) {
                Purchase it = (Purchase) purchaseIterator.next();
                Iterator productIterator = it.getProducts().iterator();
                // One matching product ID is enough to select the whole purchase. With the keyword
                // "unlimited", a purchase of sub_unlimited_weekly matches and one of
                // donate_5_dollars does not.
                boolean isExist = false;

                while (productIterator.hasNext()) {
                    String item = (String) productIterator.next();
                    if (item.contains(keyword)) {
                        isExist = true;
                    }
                }

                if (isExist) {
                    purchase = it;
                }
            }

            if (purchase == null) {
                MainActions listener = billingManager.listener;
                if (listener == null) {
                    return;
                }

                listener.showDelayedToast();
            } else {
                String purchaseToken = purchase.getPurchaseToken();
                boolean hasPurchaseToken = true;
                boolean hasOriginalTransactionId;
                // TextUtils.isEmpty(null) is true, so this flag is cleared only when the token
                // itself is empty.
                if (TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null)) {
                    hasPurchaseToken = false;
                }


                // Always false, because the checked value is null.
                hasOriginalTransactionId = !TextUtils.isEmpty(null);
                // A token "abc" passes both checks; an empty token throws the "must be provided"
                // exception.
                if (hasPurchaseToken && hasOriginalTransactionId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                } else if (!hasPurchaseToken && !hasOriginalTransactionId) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }

                BillingFlowParams.SubscriptionUpdateParams.Builder builder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                builder.setOldPurchaseToken(purchaseToken);
                // 5 = CHARGE_FULL_PRICE: the new plan is charged in full at once.
                builder.setSubscriptionReplacementMode(5);

                BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();


                ArrayList skuDetails = skus;
                flowParamsBuilder.setProductDetailsParamsList(skuDetails);
                flowParamsBuilder.setSubscriptionUpdateParams(builder.build());

                BillingFlowParams flowParams = flowParamsBuilder.build();


                // Needs the foreground activity; the returned BillingResult is not examined.
                billingManager.billingClient.launchBillingFlow(activity, flowParams);

            }
        }
    }
}
