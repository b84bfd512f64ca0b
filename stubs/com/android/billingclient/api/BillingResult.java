// Stand-in for Google Play Billing's BillingResult: a response code with its debug text.
package com.android.billingclient.api;

public class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    /**
     * This builder has no setDebugMessage, which Play Billing's builder has.
     */
    public static class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int code) {
            result.responseCode = code;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
