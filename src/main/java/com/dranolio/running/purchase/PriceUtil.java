/*
 * Price arithmetic on store prices given in micros (millionths of a currency unit): conversion to
 * an amount, a weekly price, and a discount percentage against the monthly price.
 */
package com.dranolio.running.purchase;

public final class PriceUtil {

	private static final int DAYS_WEEK = 7;

	private static final int DAYS_YEAR = 365;

	private static final double MONTH_YEAR = 12;

	private static final int PERCENT_FACTOR = 100;

	public static final double MICROS_FACTOR = 1000000d;

	private PriceUtil() {
	}

	public static double getWeeklyPrice(int monthDuration, long priceMicros) {
		// A month counts as 365/12 ≈ 30.42 days; e.g. 60,000,000 micros over 12 months gives 60.0
		// / 365 × 7 ≈ 1.15.
		return getPriceAmount(priceMicros) / ((DAYS_YEAR / MONTH_YEAR) * monthDuration) * DAYS_WEEK;
	}

	public static double getPriceAmount(long priceMicros) {
		return priceMicros / MICROS_FACTOR;
	}

	public static float calculateDiscount(long monthPrice, int monthDuration, long currentSubPrice, int duration) {
		// duration / monthDuration is integer division; e.g. monthPrice 10,000,000, duration 12,
		// monthDuration 1, currentSubPrice 60,000,000 gives 100 − 0.5 × 100 = 50.
		return PERCENT_FACTOR - (currentSubPrice / (float) (monthPrice * (duration / monthDuration))) * PERCENT_FACTOR;
	}
}
