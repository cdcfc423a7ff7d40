package billing;

import app.notification.l_2;

import java.util.function.Predicate;

/**
 * Matches product details whose c equals sku exactly. A null c throws NullPointerException.
 */
public final class SkuMatcher implements Predicate {
    public final String sku;

    public SkuMatcher(String sku) {
        this.sku = sku;
    }

    @Override
    public final boolean test(Object obj) {
        l_2 productDetails = (l_2) obj;
        String sku = this.sku;
        return productDetails.c.equals(sku);
    }
}
