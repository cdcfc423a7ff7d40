// Stand-in for Play Billing's BillingResult: a response code (0 = OK) and a debug message.
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public static final class Builder {
        private final BillingResult result = new BillingResult();
        public Builder setResponseCode(int responseCode) { result.responseCode = responseCode; return this; }
        public Builder setDebugMessage(String debugMessage) { result.debugMessage = debugMessage; return this; }
        /**
         * Unlike Play Billing's copy, build returns the one instance later setters change.
         */
        public BillingResult build() { return result; }
    }

    public static Builder newBuilder() { return new Builder(); }

    public int getResponseCode() { return responseCode; }

    public String getDebugMessage() { return debugMessage; }
}
