// In-app billing stand-in for the Play Store's billing service, which is not here. It answers
// unpaid: the user owns nothing, the store returns no product details, and a purchase flow ends
// without a purchase (response BILLING_RESPONSE_RESULT_USER_CANCELED). Results come on the main
// looper, as from the real service.
package com.dranolio.running.purchase.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private static final String TAG = "IabHelper";

    /**
     * The purchases that the user owns, by SKU. Nothing in the app writes it, so it stays empty;
     * only a test (in this package, among the tests) may put a purchase here.
     */
    static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDebugLogging;
    private boolean mSetupDone;
    private boolean mDisposed;
    private boolean mAsyncInProgress;

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLogging = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        if (mSetupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSetupDone = true;
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void dispose() {
        mSetupDone = false;
        mDisposed = true;
    }

    public synchronized boolean isAsyncInProgress() {
        return mAsyncInProgress;
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus,
            final QueryInventoryFinishedListener listener) {
        startAsync("queryInventory");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                synchronized (OWNED) {
                    for (Purchase purchase : OWNED.values()) {
                        inventory.addPurchase(purchase);
                    }
                }
                endAsync();
                listener.onQueryInventoryFinished(
                        new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, String itemType, int requestCode,
            final OnIabPurchaseFinishedListener listener, String extraData) {
        startAsync("launchPurchaseFlow");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                endAsync();
                if (mDebugLogging) {
                    Log.d(TAG, "Purchase flow for " + sku + " ended without a purchase");
                }
                listener.onIabPurchaseFinished(
                        new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "No purchase: billing is a stand-in."), null);
            }
        });
    }

    /** The purchase flow opens no activity, so no activity result is this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    private synchronized void startAsync(String operation) {
        checkNotDisposed();
        if (!mSetupDone) {
            throw new IllegalStateException("IAB helper is not set up. Can't perform " + operation);
        }
        if (mAsyncInProgress) {
            throw new IllegalStateException("Can't start " + operation + " while another operation is in progress.");
        }
        mAsyncInProgress = true;
    }

    private synchronized void endAsync() {
        mAsyncInProgress = false;
    }

    private void checkNotDisposed() {
        if (mDisposed) {
            throw new IllegalStateException("IabHelper was disposed of.");
        }
    }
}
