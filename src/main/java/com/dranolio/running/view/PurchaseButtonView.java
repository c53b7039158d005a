/*
 * Shows one subscription offer, with its length, weekly price and total price, and runs the
 * purchase when tapped. setData fills the texts from SkuDetails. onClick asks PurchaseManager
 * whether the SKU is already owned, then either starts the store purchase or goes straight to
 * sendPurchaseToBackend, which registers the purchase with DranolioClient and opens the coach tab.
 * Fields are injected and bound in onFinishInflate, so the view must be inflated from a layout.
 * Each Rx subscription goes into purchaseSubscriptions, which is created on attach and
 * unsubscribed on detach, and the context is cast to Activity and AppCompatActivity along the way.
 */
package com.dranolio.running.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.Claim;
import com.dranolio.running.purchase.PriceUtil;
import com.dranolio.running.purchase.Product;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.purchase.util.Purchase;
import com.dranolio.running.purchase.util.SkuDetails;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PurchaseButtonView extends FrameLayout {

    public PurchaseButtonView(Context context) {
        super(context);
    }

    public PurchaseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PurchaseButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SkuDetails skuDetails;
    /**
     * Month count of the product from the last setData call, used only to pick the analytics
     * label.
     */
    private int months;

    @Inject DranolioClient dataManager;
    @Inject GATracker tracker;
    @Inject PurchaseManager purchaseManager;

    @Bind(R.id.period) TextView period;
    @Bind(R.id.priceTotal) TextView priceTotal;
    @Bind(R.id.priceWeek) TextView priceWeek;

    private CompositeSubscription purchaseSubscriptions;

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    /**
     * Needs onFinishInflate to have run, since it writes to the bound text views.
     */
    public void setData(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;

        int timeForShortProductMonth = Product.ONE_MONTH.monthDuration;
        long priceForShortProduct = skuDetails.getPriceAmountMicros();
        long priceForBuyingProduct = skuDetails.getPriceAmountMicros();
        String currencyCode = skuDetails.getPriceCurrencyCode();
        // The SKU is mapped to a Product to get its month duration.
        Product product = Product.productForProductId(skuDetails.getSku());
        int monthsToBuy = product.monthDuration;
        months = monthsToBuy;

        double weekPrice = PriceUtil.getWeeklyPrice(monthsToBuy, priceForBuyingProduct);
        double monthPrice = PriceUtil.getPriceAmount(priceForBuyingProduct);
        Context context = getContext();
        // Picks the singular string for exactly one month; a 12-month product, for example, uses
        // the plural string formatted with 12.
        if (monthsToBuy == 1) {
            period.setText(String.format(context.getString(R.string.fl_and_run_single_month), monthsToBuy));
        } else {
            period.setText(String.format(context.getString(R.string.fl_and_run_months), monthsToBuy));
        }
        // Both price strings are formatted with a number and the currency code taken from the SKU.
        priceWeek.setText(String.format(context.getString(R.string.fl_and_run_price_week), weekPrice, currencyCode));
        priceTotal.setText(String.format(context.getString(R.string.price_total), monthPrice, currencyCode));

        PriceUtil.calculateDiscount(priceForShortProduct, timeForShortProductMonth, priceForBuyingProduct,
                monthsToBuy);
    }

    @Override
    protected void onAttachedToWindow() {
        // A new container on each attach, because an RxJava CompositeSubscription that was
        // unsubscribed on detach unsubscribes anything added to it later.
        purchaseSubscriptions = new CompositeSubscription();
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection and binding run here rather than in the constructors, since the child views
        // exist only after inflation.
        BaseApplication.get(getContext()).appInjector().inject(this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.purchaseButton)
    void onClick() {
        // Ignored until setData has supplied a SKU.
        if (skuDetails == null) {
            return;
        }
        // Any month count other than 1 is reported as 12_months.
        if (months == 1) {
            tracker.sendEventWithLabel("Coach", "coach_purchasepage_buybutton", "1_month");
        } else {
            tracker.sendEventWithLabel("Coach", "coach_purchasepage_buybutton", "12_months");
        }
        tracker.sendScreenName("coach_purchasepage_confirmation");
        purchaseSubscriptions.add(purchaseManager.isPurchased(getContext(), skuDetails)
                .subscribe(new Action1<Purchase>() {
                    @Override
                    public void call(Purchase purchase) {
                        // A non-null purchase means the SKU is already owned, so it is only
                        // registered with the backend; null starts a new store purchase.
                        if (purchase != null) {
                            sendPurchaseToBackend(purchase);
                        } else {
                            purchaseProduct();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErrorHandler.handleError((AppCompatActivity) getContext(), throwable);
                    }
                }));
    }

    private void handlePurchaseSuccess() {
        TrainingActivity.start((Activity) getContext(), TrainingActivity.TAB_COACH);
    }

    private void purchaseProduct() {
        purchaseSubscriptions.add(purchaseManager.purchaseProduct((Activity) getContext(),
                getSkuDetails()).subscribe(new Action1<Purchase>() {
            @Override
            public void call(Purchase purchase) {
                sendPurchaseToBackend(purchase);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Every failure, a cancelled purchase included, is logged, passed to ErrorHandler
                // and tracked as cancel.
                L.e(PurchaseButtonView.class, throwable.getMessage(), throwable);
                ErrorHandler.handleError((AppCompatActivity) getContext(), throwable);
                tracker.sendEventWithLabel("Coach", "coach_purchasepage_confirmation", "cancel");
            }
        }));
    }

    private void sendPurchaseToBackend(Purchase purchase) {
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(getContext(),
                R.string.fl_and_run_loading_purchase);
        // Shown before the request starts, and dismissed on both the success path and the error
        // path.
        loadingDialog.show();

        purchaseSubscriptions.add(dataManager.purchaseCoach(skuDetails, purchase)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Claim>>() {
                    @Override
                    public void call(List<Claim> claims) {
                        loadingDialog.dismiss();
                        // On success the training screen opens on the coach tab before the result
                        // is tracked.
                        handlePurchaseSuccess();
                        tracker.sendEventWithLabel("Coach", "coach_purchasepage_confirmation", "ok");
                        tracker.sendCoachStatus("coach");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingDialog.dismiss();
                        L.e(this, "purchased failed", throwable);
                        ErrorHandler.handleError((AppCompatActivity) getContext(), throwable);
                        tracker.sendEventWithLabel("Coach", "coach_purchasepage_confirmation", "cancel");
                    }
                }));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribing drops any pending callback, so none runs against a view that has left the
        // window.
        RxUtils.safeUnsubscribe(purchaseSubscriptions);
        super.onDetachedFromWindow();
    }

}
