/*
 * Request body for one purchase, filled through setters and serialized by Gson under the
 * snake_case keys given in the annotations; no getters are offered.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

/**
 * One Google Play purchase as the payment API records it.
 */
public class OrderClaim {

    @SerializedName("purchase_token")
    private String purchaseToken;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("subscription_id")
    private String subscriptionId;

    /**
     * Held as a long in millionths of the currency unit, so an amount of 1.99 is 1990000.
     */
    @SerializedName("amount_micros")
    private long amountMicros;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("product_type")
    private String productType;

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setAmountMicros(long amountMicros) {
        this.amountMicros = amountMicros;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
