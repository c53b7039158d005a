package com.dranolio.running.purchase.util;

/**
 * For tests alone: sets the billing stand-in to paid by putting a purchase of a SKU among what the
 * user owns, and back to unpaid.
 */
public final class OwnedPurchases {

    private OwnedPurchases() {
    }

    public static Purchase own(String sku) {
        Purchase purchase = new Purchase(sku, "GPA.test-order", "test-token-" + sku.hashCode());
        synchronized (IabHelper.OWNED) {
            IabHelper.OWNED.put(sku, purchase);
        }
        return purchase;
    }

    public static void clear() {
        synchronized (IabHelper.OWNED) {
            IabHelper.OWNED.clear();
        }
    }
}
