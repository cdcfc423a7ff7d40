package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

/**
 * Matches product details whose product id equals sku exactly. A null id throws NullPointerException.
 */
public final class SkuMatcher implements Predicate {
    public final String sku;

    public SkuMatcher(String sku) {
        this.sku = sku;
    }

    @Override
    public final boolean test(Object obj) {
        ProductDetails productDetails = (ProductDetails) obj;
        String sku = this.sku;
        return productDetails.getProductId().equals(sku);
    }
}
