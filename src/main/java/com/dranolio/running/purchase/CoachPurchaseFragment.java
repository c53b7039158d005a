/*
 * Shows the coach subscription offer. It loads the store inventory through PurchaseManager, fills
 * two button containers with one PurchaseButtonView per product the store returns, and picks a
 * background image from the user's gender. The fragment is created through createInstance, whose
 * argument bundle carries the UserProfile that onCreateView reads back. Dependencies are injected
 * in onCreate, before onCreateView uses them, and views are bound before the scroll listener and
 * the inventory request touch them. The inventory subscription lives until onDestroy, and billing
 * results come back through onActivityResult to the IabHelper.
 */
package com.dranolio.running.purchase;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.coach.setup.CoachConfigActivity;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.GenderPickerDialog;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.purchase.util.IabHelper;
import com.dranolio.running.purchase.util.Inventory;
import com.dranolio.running.purchase.util.SkuDetails;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.PurchaseButtonView;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Subscription;
import rx.functions.Action1;

public class CoachPurchaseFragment extends Fragment {

	/**
	 * Scroll share, in percent of the scroll content, beyond which the more-info event is sent;
	 * HUNDRET_PERCENT turns the ratio into percent.
	 */
	public static final int THIRTY_PERCENT = 30;
	public static final int HUNDRET_PERCENT = 100;

	@Inject
	PurchaseManager purchaseManager;

	@Inject
	GATracker tracker;

	@Bind(R.id.buttonContainer)
	ViewGroup buttonContainer;
	@Bind(R.id.buttonContainer2)
	ViewGroup buttonContainer2;
	@Bind(R.id.coach_bg)
	View coachBg;
	@Bind(R.id.scrollview)
	ScrollView scrollView;
	@Bind(R.id.backgroundImage)
	ImageView backgroundImageView;
	@Inject
	DranolioClient dranolioClient;

	/**
	 * Kept so onDestroy can stop an inventory query that is still running when the fragment goes
	 * away.
	 */
	private Subscription queryInventorySubscription;

	/**
	 * Set once the more-info event has been sent and cleared when the scroll returns to the very
	 * top, so the event fires at most once per scroll away from the top.
	 */
	private boolean isTracked = false;

	private static final String EXTRA_USER_DATA = "user data";

	/**
	 * Parceler wraps the profile so it fits in the argument bundle; onCreateView reads this
	 * argument, so the fragment has to be made through this method.
	 */
	public static CoachPurchaseFragment createInstance(UserProfile userData) {
		CoachPurchaseFragment coachPurchaseFragment = new CoachPurchaseFragment();

		Bundle args = new Bundle();
		args.putParcelable(EXTRA_USER_DATA, Parcels.wrap(userData));

		coachPurchaseFragment.setArguments(args);
		return coachPurchaseFragment;
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// The helper arrives asynchronously, and the result is handed to it so a purchase started
		// in the billing flow can complete. Errors are shown only when the host is an
		// AppCompatActivity; otherwise they are dropped.
		purchaseManager.getBillingHelper(getContext()).subscribe(new Action1<IabHelper>() {
			@Override
			public void call(IabHelper helper) {
				helper.handleActivityResult(requestCode, resultCode, data);
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				FragmentActivity activity = getActivity();
				if (activity instanceof AppCompatActivity) {
					ErrorHandler.handleError((AppCompatActivity) activity, throwable);
				}
			}
		});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fills purchaseManager, tracker and dranolioClient; this has to happen before
		// onCreateView, which calls loadInventory and installs the tracking scroll listener.
		BaseApplication.get(getActivity())
				.appInjector()
				.inject(this);
	}

	/**
	 * Mirrors setUserVisibleHint and is read only when loadInventory runs, to decide whether the
	 * loading dialog is shown.
	 */
	private boolean isFragmentVisible;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coach_purchase, container, false);
		View root = binding.getRoot();
		ButterKnife.bind(this, root);

		handleOnScrolled();

		loadInventory();

		UserProfile userProfile = Parcels.unwrap(getArguments().getParcelable(EXTRA_USER_DATA));
		// The comparison is called on the constant's side, so a null gender does not throw and
		// falls through to the male background.
		if (GenderPickerDialog.Gender.FEMALE.getShortValue().equals(userProfile.getGender())) {
			backgroundImageView.setBackgroundResource(R.drawable.bg_purchase_femle);
		} else {
			backgroundImageView.setBackgroundResource(R.drawable.bg_purchase_male);
		}

		return root;
	}

	private void loadInventory() {
		// The dialog is always created but shown only when the fragment is visible; both callbacks
		// dismiss it, on success and on failure.
		final Dialog progressDialog = DialogUtils.createAppCompatLoadingDialog(getContext());
		if (isFragmentVisible) {
			progressDialog.show();
		}

		queryInventorySubscription = purchaseManager.queryInventory(getContext())
				.subscribe(new Action1<Inventory>() {
					@Override
					public void call(Inventory inventory) {
						initPurchaseButtons(inventory);
						progressDialog.dismiss();
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// On failure the error is only logged and no purchase buttons are added.
						L.e(this, "queryInventory failed", throwable);
						progressDialog.dismiss();
					}
				});
	}

	private void handleOnScrolled() {
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				// For example, offset 400 over a 1000 px child gives 40%, which passes the 30%
				// threshold.
				int scrollOffset = scrollView.getScrollY();
				int scrollChildHeight = scrollView.getChildAt(0).getHeight();
				double scrollPercentage = (double) scrollOffset / scrollChildHeight * HUNDRET_PERCENT;

				// Only an exact zero, meaning the view is scrolled back to the top, re-arms the
				// event.
				if (scrollPercentage == 0) {
					isTracked = false;
				}

				if ((scrollPercentage > THIRTY_PERCENT) && !isTracked) {
					tracker.sendEvent("Coach", "coach_purchasepage_moreinfo");
					isTracked = true;
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RxUtils.safeUnsubscribe(queryInventorySubscription);
		queryInventorySubscription = null;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

			@Override
			public void onLayoutChange(
					View view,
					int i,
					int i1,
					int i2,
					int i3,
					int i4,
					int i5,
					int i6,
					int i7
			) {
				// The listener removes itself on its first call, so the background is sized once,
				// after the first layout pass.
				scrollView.removeOnLayoutChangeListener(this);

				// this is need to change background height after any layout changes
				// because scroll view measurement is not correct
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						initCoachBackground();
					}
				});
			}
		});
	}

	@OnClick({R.id.coach_do_setup_again, R.id.coach_do_setup_again_dark}) void showCoachSetup() {
		tracker.sendEvent("Coach", "coach_purchasepage_dosetupagain");

		startActivity(new Intent(getActivity(), CoachConfigActivity.class));
	}

	/**
	 * Sets the background view's height to the scroll view's height as given by its hit rectangle,
	 * which is its bounds in the parent.
	 */
	private void initCoachBackground() {
		ViewGroup.LayoutParams layoutParams = coachBg.getLayoutParams();
		Rect bounds = new Rect();
		scrollView.getHitRect(bounds);
		layoutParams.height = bounds.height();
		coachBg.setLayoutParams(layoutParams);
	}

	private void initPurchaseButtons(Inventory inventory) {
		// Both containers get the same set of buttons, one per available product.
		initPurchaseButtonsWithContainer(inventory, buttonContainer);
		initPurchaseButtonsWithContainer(inventory, buttonContainer2);
	}

	private void initPurchaseButtonsWithContainer(Inventory inventory, ViewGroup container) {
		// Clearing first keeps a repeated inventory result from adding a second set of buttons.
		container.removeAllViews();

		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		for (Product product : PurchaseManager.getProducts()) {
			SkuDetails skuDetails = inventory.getSkuDetails(product.productId);

			// can be null if there is no product from the store, such products are skipped
			if (skuDetails == null) {
				continue;
			}

			// Inflated without attaching, so the root can be cast and filled before addView adds
			// it, in the order PurchaseManager.getProducts() returns.
			ViewDataBinding purchaseButtonViewBinding = DataBindingUtil.inflate(
					layoutInflater,
					R.layout.purchase_button_view,
					container,
					false);
			PurchaseButtonView purchaseButtonView = (PurchaseButtonView) purchaseButtonViewBinding.getRoot();
			purchaseButtonView.setData(skuDetails);

			container.addView(purchaseButtonView);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isFragmentVisible = isVisibleToUser;
		L.d(this, "fragment isVisibleToUser: " + isVisibleToUser);
	}
}
