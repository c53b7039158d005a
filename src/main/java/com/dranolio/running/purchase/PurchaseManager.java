/*
 * Wraps the in-app billing helper in RxJava observables for checking, listing and buying
 * subscription products, and adds static checks of a user's claims for an active coach
 * subscription. Each public observable starts from getBillingHelper, which creates and sets up one
 * shared IabHelper when needed and disposes and clears it when a subscriber unsubscribes, so a
 * later subscription runs setup again. Inventory queries and purchases are flatMapped onto that
 * helper. Each turns the helper's listener callback into one onNext followed by onCompleted, or
 * into onError. Before inventory results reach callers, they are padded with fallback details for
 * every configured product id.
 */
package com.dranolio.running.purchase;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.dranolio.running.core.utils.L;
import com.dranolio.running.models.Claim;
import com.dranolio.running.purchase.util.IabHelper;
import com.dranolio.running.purchase.util.IabResult;
import com.dranolio.running.purchase.util.Inventory;
import com.dranolio.running.purchase.util.Purchase;
import com.dranolio.running.purchase.util.SkuDetails;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

public class PurchaseManager {

    public static final String COACH_CLAIM = "running-coach";
    private static final double PRICE_MONTH = 12.99;
    private static final String ACTIVE = "active";

    private static final String PUBLIC_LITE_APP_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    private static final int BILLING_REQUEST_CODE = 10001;
    private static final int RADIX = 32;
    private static final int RANDOM_VALUE = 130;

    /**
     * Fixed order of products. transformProductIds turns it into the id list used for inventory
     * queries and fallbacks, and getProducts hands out this same list.
     */
    private static List<Product> products = Arrays.asList(Product.ONE_MONTH, Product.TWELVE_MONTHS);

    /**
     * Shared by every observable of this instance. It is null until the first subscription and
     * becomes null again after an unsubscribe disposes it.
     */
    private IabHelper billingHelper;

    /**
     * Used as the payload prefix in purchaseProductSync, so each purchase flow gets a fresh random
     * value. Leading zero bits can make the string shorter than the maximum length.
     */
    public static String generateRandomString() {
        // We'd better use a cryptographically secure random functionality
        SecureRandom random = new SecureRandom();
        // 130 random bits give 26 characters in base 32
        return new BigInteger(RANDOM_VALUE, random).toString(RADIX);
    }

    /**
     * Returns the first non-null claim whose product type equals COACH_CLAIM exactly, skipping
     * null entries. A null list or no match gives null.
     */
    @Nullable
    public static Claim getCoachClaim(List<Claim> claims) {

        if (claims == null) {
            return null;
        }

        for (Claim claim:claims) {

            if (claim == null) {
                continue;
            }

            String productType = claim.getProductType();
            if (COACH_CLAIM.equals(productType)) {
                return claim;
            }
        }

        return null;
    }

    public static List<Product> getProducts() {
        return products;
    }

    /**
     * True only when a coach claim exists and its status equals ACTIVE. Any other status, a null
     * list or no coach claim gives false.
     */
    public static boolean hasSubscription(List<Claim> claims) {
        Claim coachClaim =  getCoachClaim(claims);

        if (coachClaim != null) {
            return coachClaim.getStatus().equals(ACTIVE);
        }

        return false;
    }

    public Observable<IabHelper> getBillingHelper(final Context context) {

        Observable<IabHelper> observable = Observable.create(new Observable.OnSubscribe<IabHelper>() {
            @Override
            public void call(final Subscriber<? super IabHelper> subscriber) {

                // The helper is built lazily on the first subscription. Later subscriptions reuse
                // it and emit it synchronously, and skip the emit if the subscriber has already
                // left.
                if (billingHelper == null) {
                    initSync(context, subscriber);
                } else if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(billingHelper);
                    subscriber.onCompleted();
                }
            }
        });

        // Disposing and nulling the helper on unsubscribe releases it and makes the next
        // subscription run initSync again.
        return observable.
                doOnUnsubscribe(new Action0() {

                    @Override
                    public void call() {
                        if (billingHelper != null) {
                            billingHelper.dispose();
                            billingHelper = null;
                        }
                    }
                });
    }

    /**
     * Emits the Purchase held in the inventory for the given sku, or emits null when the inventory
     * holds no purchase for it.
     */
    public Observable<Purchase> isPurchased(final Context context, final SkuDetails skuDetails) {

        return queryInventory(context).
                flatMap(new Func1<Inventory, Observable<Purchase>>() {

                    @Override
                    public Observable<Purchase> call(final Inventory inventory) {

                        Purchase purchase = inventory.hasPurchase(skuDetails.getSku()) ? inventory.getPurchase(skuDetails.getSku()) : null;
                        return Observable.just(purchase);
                    }
                });
    }

    /**
     * Takes an Activity because the helper launches the purchase flow from it, using
     * BILLING_REQUEST_CODE.
     */
    public Observable<Purchase> purchaseProduct(final Activity context, final SkuDetails skuDetails) {

        return getBillingHelper(context).
                flatMap(new Func1<IabHelper, Observable<Purchase>>() {

                    @Override
                    public Observable<Purchase> call(final IabHelper billingHelper) {

                        return purchaseProductObservable(context, billingHelper, skuDetails);
                    }
                });
    }

    public Observable<Inventory> queryInventory(Context context) {

        return getBillingHelper(context).
                flatMap(new Func1<IabHelper, Observable<Inventory>>() {

                    @Override
                    public Observable<Inventory> call(final IabHelper billingHelper) {

                        return queryInventoryObservable(billingHelper);
                    }
                });
    }

    /**
     * Setup is asynchronous, so the subscriber receives the helper only from the setup callback
     * and not from this method directly.
     */
    private void initSync(final Context context, final Subscriber<? super IabHelper> subscriber) {

        billingHelper = new IabHelper(context, PUBLIC_LITE_APP_KEY);
        billingHelper.enableDebugLogging(false);
        billingHelper.startSetup( new IabHelper.OnIabSetupFinishedListener() {

            @Override
            public void onIabSetupFinished(final IabResult result) {

                // A non-zero response is logged but not turned into an error, and the helper is
                // still emitted afterwards.
                int response = result.getResponse();
                // 0 is the billing OK response code
                if (response != 0) {
                    Exception e = new RuntimeException("billing startSetup failed with responseCode " + response);
                    L.e(this, e.getMessage(), e);
                }

                if (subscriber.isUnsubscribed()) {
                    return;
                }

                subscriber.onNext(billingHelper);
                subscriber.onCompleted();
            }
        });
    }

    private Observable<Purchase> purchaseProductObservable(final Activity context, final IabHelper billingHelper, final SkuDetails skuDetails) {

        return Observable.create(new Observable.OnSubscribe<Purchase>() {

            @Override
            public void call(final Subscriber<? super Purchase> subscriber) {

                purchaseProductSync(context, billingHelper, subscriber, skuDetails);
            }
        });
    }

    private void purchaseProductSync(final Activity activity, final IabHelper helper, final Subscriber<? super Purchase> subscriber, final SkuDetails skuDetails) {

        // A failed result ends the stream with an error. A success emits the purchase and
        // completes, unless the subscriber has unsubscribed.
        final IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {

            @Override
            public void onIabPurchaseFinished(final IabResult result, final Purchase purchaseResult) {

                if (result.isFailure()) {
                    RuntimeException e = new RuntimeException("purchase failed");
                    subscriber.onError(e);
                    return;
                }

                if (subscriber.isUnsubscribed()) {
                    return;
                }

                subscriber.onNext(purchaseResult);
                subscriber.onCompleted();
            }
        };

        // The random string goes in as the last argument of launchPurchaseFlow, so each call gets
        // a new value.
        String prefix = generateRandomString();
        helper.launchPurchaseFlow(activity, skuDetails.getSku(), skuDetails.getType(), BILLING_REQUEST_CODE, purchaseListener, prefix);
    }

    /**
     * Maps the details of each owned sku to its purchase. Because handleInventoryOfflineCase pads
     * the inventory, configured products that the store omitted still have details. An inventory
     * with no owned skus gives an empty map.
     */
    public Observable<Map<SkuDetails, Purchase>> purchasedProductInfo(final Context context) {

        return queryInventory(context).flatMap(new Func1<Inventory, Observable<Map<SkuDetails, Purchase>>>() {

            @Override
            public Observable<Map<SkuDetails, Purchase>> call(final Inventory inventory) {

                Map<SkuDetails, Purchase> details = new HashMap<>();
                for (String sku : inventory.getAllOwnedSkus()) {
                    details.put(inventory.getSkuDetails(sku), inventory.getPurchase(sku));
                }

                return Observable.just(details);
            }
        });
    }

    /**
     * The checks run in order: first a failed result, then a null inventory. Each of these ends
     * the stream with onError and a log entry. Otherwise the inventory is emitted and completed,
     * unless the subscriber has left.
     */
    private void queryInventoryCallback(final IabResult result, final Inventory inventory, final Subscriber<? super Inventory> subscriber) {

        if (result.isFailure()) {
            Exception e = new RuntimeException("Result is Failure");
            subscriber.onError(e);
            L.e(this, e.getMessage(), e);
            return;
        }

        if (inventory == null) {
            Exception e = new RuntimeException("null inventory");
            subscriber.onError(e);
            L.e(this, e.getMessage(), e);
            return;
        }

        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(inventory);
            subscriber.onCompleted();
        }
    }

    private Observable<Inventory> queryInventoryObservable(final IabHelper billingHelper) {

        return Observable.create(new Observable.OnSubscribe<Inventory>() {

            @Override
            public void call(final Subscriber<? super Inventory> subscriber) {

                queryInventorySync(billingHelper, subscriber);
            }
        });
    }

    private void queryInventorySync(final IabHelper helper, final Subscriber<? super Inventory> subscriber) {

        // Refuses to start while the helper reports another asynchronous operation, instead of
        // queueing behind it.
        if (helper.isAsyncInProgress()) {
            throw new RuntimeException("billing helper async in progress");
        }

        final List<String> productIds = transformProductIds();
        IabHelper.QueryInventoryFinishedListener invListener = new IabHelper.QueryInventoryFinishedListener() {

            @Override
            public void onQueryInventoryFinished(final IabResult result, final Inventory inventory) {

                // The inventory is padded before the callback sees it, so the subscriber gets
                // details even for products the store did not return.
                queryInventoryCallback(result, handleInventoryOfflineCase(inventory, productIds), subscriber);
            }
        };

        // An IllegalStateException from queryInventoryAsync is passed to the subscriber as an
        // error instead of being thrown.
        try {
            helper.queryInventoryAsync(true, productIds, invListener);
        } catch (IllegalStateException e) {
            subscriber.onError(e);
        }
    }

    private List<String> transformProductIds() {

        List<String> productIds = new ArrayList<>();
        for (Product product : products) {
            productIds.add(product.productId);
        }
        return productIds;
    }

    /**
     * A null inventory becomes an empty one. Then every configured id without details gets details
     * with a fixed EUR price and the in-app type, so later lookups by these ids find details even
     * when the store returned none.
     */
    private Inventory handleInventoryOfflineCase(@Nullable final Inventory inventory, final List<String> productIds) {

        // Add fallback sku details for products the store didn't return
        Inventory inv = inventory == null ? new Inventory() : inventory;
        for (String productId : productIds) {
            if (!inv.hasDetails(productId)) {
                SkuDetails skuDetails = new SkuDetails();
                skuDetails.setSku(productId);
                skuDetails.setPriceCurrencyCode("EUR");
                skuDetails.setPriceAmountMicros(12990000L);
                skuDetails.setType("ITEM_TYPE_INAPP");
                inv.addSkuDetails(skuDetails);
            }
        }

        return inv;
    }

}
