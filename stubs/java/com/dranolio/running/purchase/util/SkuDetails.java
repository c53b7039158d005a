// Part of the in-app billing stand-in: the store details (price, type) of one product.
package com.dranolio.running.purchase.util;

/**
 * Filled through setters here, where the billing sample's SkuDetails parses the store's JSON in
 * its constructor and offers only getters.
 */
public class SkuDetails {
    private String mSku;
    private String mType;
    private long mPriceAmountMicros;
    private String mPriceCurrencyCode;

    public String getSku() {
        return mSku;
    }

    public void setSku(String sku) {
        mSku = sku;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        mPriceAmountMicros = priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        mPriceCurrencyCode = priceCurrencyCode;
    }
}
