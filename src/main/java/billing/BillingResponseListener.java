/*
 * Receives both product-details and purchase-query results for PurchaseManager. Product details
 * are merged into the manager's shared list without duplicates; prices are then recomputed and a
 * UiTask carrying them is posted to the activity's UI thread. Purchase results set the manager's
 * queried flag for their type and pass successful lists to handlePurchases.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

import app.belbenex.MainActions;
import app.belbenex.MainController;
import app.ui.task.UiTask;
import contract.ActivityRef;

public final class BillingResponseListener implements PurchasesResponseListener, ProductDetailsResponseListener {

    // 0 handles one-time purchases, any other value subscriptions
    public final int type;
    /**
     * Owns the shared details list, prices, query flags and UI listener that both callbacks
     * update.
     */
    public final PurchaseManager manager;

    public BillingResponseListener(PurchaseManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void onProductDetailsResponse(
            BillingResult billingResult,
            List list
    ) {
        // Response code 0 is OK. An error or an empty list skips everything, including the price
        // update and the UI task.
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                ProductDetails productDetails = (ProductDetails) iterator.next();
                ArrayList productDetailsList = manager.productDetailsList;
                // contains relies on ProductDetails equality, so a repeated response doesn't add
                // the same product twice.
                if (!productDetailsList.contains(productDetails)) {
                    productDetailsList.add(productDetails);
                }


            }

            // Prices must be recomputed before the UiTask reads manager.prices.
            manager.updatePrices();
            MainActions actions;
            MainController controller;
            ActivityRef activityRef;
            // Posting is skipped when there is no listener, no activity, or the activity is
            // finishing.
            if ((actions = manager.listener) != null) {
                controller = actions.controller;
                if ((activityRef = controller.activityRef) != null) {
                    // The ActivityRef must actually be a MainActivity, or this cast throws.
                    MainActivity activity = (MainActivity) activityRef;
                    if (!activity.isFinishing()) {
                        UiTask uiTask = new UiTask(actions, manager.prices, 13);
                        ((MainActivity) controller.activityRef).runOnUiThread(uiTask);
                    }
                }
            }
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {

        // The queried flag is set even when the query fails, so a failed query still counts as
        // completed.
        switch (type) {
            case 0:
                manager.purchasesQueried = true;
                if (billingResult.getResponseCode() != 0) {
                    Log.e("BillingManager", "Problem getting purchases: " + billingResult.getDebugMessage());
                } else {
                    manager.handlePurchases(purchases);
                }

                break;
            default:
                manager.productsQueried = true;
                if (billingResult.getResponseCode() != 0) {
                    Log.e("BillingManager", "Problem getting subscriptions: " + billingResult.getDebugMessage());
                } else {
                    manager.handlePurchases(purchases);
                }

                break;
        }

    }
}
