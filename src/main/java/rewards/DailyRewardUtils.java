package rewards;

import java.math.BigDecimal;

/**
 * Price texts in the app's own form, the amount then the currency sign ("1.99$", "1.5$", "3$"),
 * as PurchaseManager's default prices read.
 */
public final class DailyRewardUtils {
    private DailyRewardUtils() {
    }

    /**
     * micros is the store's price in millionths; the currency sign is what the store's formatted
     * price holds besides its digits, separators and spaces.
     */
    public static String formatPrice(long micros, String formattedPrice) {
        String amount = BigDecimal.valueOf(micros, 6).stripTrailingZeros().toPlainString();
        String currency = formattedPrice == null ? "" : formattedPrice.replaceAll("[\\d.,\\s\\u00a0]", "");
        return amount + currency;
    }
}
