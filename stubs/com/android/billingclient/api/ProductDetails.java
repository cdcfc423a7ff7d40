// Stand-in for Play Billing's ProductDetails. Every product asked for is offered at the stand-in's own plain
// price in the device's currency: a one-time product at 0.99, a subscription at 1.99 after a free first phase.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    static final long ONE_TIME_MICROS = 990_000L, SUBSCRIPTION_MICROS = 1_990_000L;

    private final String productId, productType;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> offers;

    /**
     * Play Billing parses these details from what the Play Store sends; here they come from
     * productType alone, so any type but "subs" gets a one-time offer.
     */
    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        String currency;
        try {
            currency = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            currency = "USD";
        }
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            oneTime = null;
            offers = new ArrayList<>();
            List<PricingPhase> phases = new ArrayList<>();
            phases.add(new PricingPhase(0, currency));
            phases.add(new PricingPhase(SUBSCRIPTION_MICROS, currency));
            offers.add(new SubscriptionOfferDetails(productId + ":base", new PricingPhases(phases)));
        } else {
            oneTime = new OneTimePurchaseOfferDetails(ONE_TIME_MICROS, currency, productId + ":one-time");
            offers = null;
        }
    }

    /**
     * Play Billing passes on the price text that Play formatted; here zero micros gives "Free" and
     * other amounts use the default locale's currency format, so 990000 micros shows as 0.99 in
     * the chosen currency.
     */
    static String format(long micros, String currency) {
        if (micros == 0) return "Free";
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        return format.format(micros / 1_000_000.0);
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProductDetails && productId.equals(((ProductDetails) other).productId)
                && productType.equals(((ProductDetails) other).productType);
    }

    @Override
    public int hashCode() { return productId.hashCode() * 31 + productType.hashCode(); }

    public static final class OneTimePurchaseOfferDetails {
        private final long micros;
        private final String currency, offerToken;

        OneTimePurchaseOfferDetails(long micros, String currency, String offerToken) {
            this.micros = micros;
            this.currency = currency;
            this.offerToken = offerToken;
        }

        public String getFormattedPrice() { return format(micros, currency); }
        public long getPriceAmountMicros() { return micros; }
        public String getPriceCurrencyCode() { return currency; }
        public String getOfferToken() { return offerToken; }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases phases;

        SubscriptionOfferDetails(String offerToken, PricingPhases phases) {
            this.offerToken = offerToken;
            this.phases = phases;
        }

        public String getOfferToken() { return offerToken; }
        public PricingPhases getPricingPhases() { return phases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;
        PricingPhases(List<PricingPhase> list) { this.list = list; }
        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final long micros;
        private final String currency;

        PricingPhase(long micros, String currency) {
            this.micros = micros;
            this.currency = currency;
        }

        public String getFormattedPrice() { return format(micros, currency); }
        public long getPriceAmountMicros() { return micros; }
        public String getPriceCurrencyCode() { return currency; }
    }
}
