// Part of the in-app billing stand-in: an owned product. The stand-in makes none itself.
package com.dranolio.running.purchase.util;

public class Purchase {
    private final String mSku;
    private final String mOrderId;
    private final String mToken;

    Purchase(String sku, String orderId, String token) {
        mSku = sku;
        mOrderId = orderId;
        mToken = token;
    }

    public String getSku() {
        return mSku;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getToken() {
        return mToken;
    }
}
