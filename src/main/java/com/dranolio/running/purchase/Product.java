/*
 * Store subscription products, each pairing a store product id with its length in months;
 * productForProductId maps a store id back to its constant.
 */
package com.dranolio.running.purchase;

public enum Product {
	ONE_MONTH("com.dranolio.android.running.auto.subscription.v1.onemonth", 1),

	TWELVE_MONTHS("com.dranolio.android.running.auto.subscription.v1.twelvemonths", 12),

	DEBUG_ONE_MONTH("android.test.purchased", 1);

	public final String productId;
	public final int monthDuration;

	Product(String name, int monthDuration) {
		this.productId = name;
		this.monthDuration = monthDuration;
	}

	/**
	 * Linear search over all constants; an unknown or null id throws IllegalArgumentException
	 * instead of returning null.
	 */
	public static Product productForProductId(String productId) {
		for (Product product : values()) {
			if (product.productId.equals(productId)) {
				return product;
			}
		}
		throw new IllegalArgumentException("Product id not found: " + productId);
	}
}
