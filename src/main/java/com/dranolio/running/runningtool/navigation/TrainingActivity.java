/*
 * Shows the training area as coach, workouts and distances tabs in a view pager, which is built
 * only after a combined server load succeeds. onCreate, and onResume after an interrupted load,
 * call prepareLoadData; it shows a loading dialog, merges claims, coach settings, coach week and
 * user profile into one NavigationFragmentModel, and passes the model to initView. initView
 * creates the pager adapter, chooses the starting tab and sets up the tabs. The tab to open is
 * kept in the intent extra EXTRA_SELECT_TAB: start, saved state and
 * handlePreselectedTabIfNotSpecified write it, and initTabLayout reads it. Tab changes recolor the
 * custom tab views and send analytics events.
 */
package com.dranolio.running.runningtool.navigation;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.SplashScreen;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.Claim;
import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.purchase.CoachPurchaseFragment;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.runningtool.coachweek.CoachWeekFragment;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxDialog;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.ListenerDialogFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;

public class TrainingActivity extends MainNavigationActivity implements
    TabLayout.OnTabSelectedListener, ListenerDialogFragment.DialogListener {
  private static final String KEY_SELECTED_TAB = "selected tab";

  public static final String EXTRA_SELECT_TAB = "select tab";
  public static final int TAB_COACH = 0;
  public static final int TAB_WORKOUTS = 1;
  public static final int TAB_DISTANCES = 2;
  /**
   * Not a pager index; it means no tab was requested, so handlePreselectedTabIfNotSpecified picks
   * the tab from the loaded data.
   */
  private static final int TAB_UNSELECTED = 3;

  @Bind(R.id.tablayout) TabLayout tabLayout;
  @Bind(R.id.viewpager) ViewPager viewPager;
  @Bind(R.id.retry_button) Button retryButton;

  @Inject DranolioClient dranolioClient;
  @Inject GATracker tracker;

  private Subscription loadingDataSubscription;
  private boolean reloadOnResume;
  /**
   * Stays false until the first tab selection has been handled, so the automatic selection during
   * setup sends only a screen name and not a training_area_selected event.
   */
  private boolean firstTimeLoaded = false;

  public static void start(Activity activity) {
    start(activity, TAB_UNSELECTED);
  }

  public static void start(Activity activity, int selectTab) {
    Intent intent = new Intent(activity, TrainingActivity.class);
    intent.putExtra(EXTRA_SELECT_TAB, selectTab);
    // Clears any existing task, so this activity becomes the root of a fresh task and Back does
    // not return to the activity that started it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }

  @Override
  public void onDialogShows() { }

  @Override
  public void onDialogNegativeClicked(String tag) {
    tracker.sendEvent("Workouts", "workouts_blocked_cancel");
  }

  @Override
  public void onDialogPositiveClicked(String tag) {
    tracker.sendEvent("Workouts", "workouts_blocked_yes");
    // A positive answer to the blocked-workouts dialog moves the pager to the coach tab.
    viewPager.setCurrentItem(TAB_COACH);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    switchTabColor(tab.getCustomView(), ContextCompat.getColor(getApplicationContext(), R.color.accent));

    handleTrackingScreens(tab);
    // Keeps the pager in step with a tab the user tapped.
    viewPager.setCurrentItem(tab.getPosition());
  }

  private void handleTrackingScreens(TabLayout.Tab tab) {
    // Tabs without text send no selection event, but they still send their screen name below.
    if (firstTimeLoaded && !TextUtils.isEmpty(tab.getText())) {
      tracker.sendEventWithLabel("Training", "training_area_selected", tab
          .getText()
          .toString());
    }
    firstTimeLoaded = true;
    switch (tab.getPosition()) {
      case TAB_COACH:
        trackCurrentCoachScreen();
        break;
      case TAB_WORKOUTS:
        tracker.sendScreenName("workouts_list");
        break;
      case TAB_DISTANCES:
        tracker.sendScreenName("distances_list");
        break;
    }
  }

  private void trackCurrentCoachScreen() {
    // The fragment in the coach slot depends on the loaded model, so the adapter is asked which
    // one it is; each known kind has its own screen name, and any other kind sends nothing.
    NavigationFragmentPagerAdapter adapter = (NavigationFragmentPagerAdapter) viewPager.getAdapter();
    Fragment coachFragment = adapter.getItem(TAB_COACH);
    if (coachFragment instanceof CoachWeekFragment) {
      // The coach view is the CoachWeekFragment
      tracker.sendScreenName("coach_week");
    } else if (coachFragment instanceof CoachPurchaseFragment) {
      // The coach view is the PurchaseFragment
      tracker.sendScreenName("coach_purchasepage");
    } else if (coachFragment instanceof NoCoachFragment) {
      // The coach view is the NoCoachFragment
      tracker.sendScreenName("coach_setup_1");
    } else if (coachFragment instanceof CoachStartFragment) {
      // The coach view is the CoachStartFragment
      tracker.sendScreenName("coach_congratulations");
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    switchTabColor(tab.getCustomView(), ContextCompat.getColor(getApplicationContext(), R.color.deepgray));
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {}

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Passes the result to every attached fragment and skips the null entries the fragment list
    // can contain, so fragments hosted here receive results delivered to the activity.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      if (fragment != null) {
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseApplication.get(this).appInjector().inject(this);
    ButterKnife.bind(this);

    prepareLoadData();

    initToolbar();

    if (savedInstanceState != null) {
      // Writes the saved tab back into the intent, where initTabLayout reads it once data has
      // loaded; for example, a saved 2 reopens the distances tab after recreation.
      getIntent().putExtra(EXTRA_SELECT_TAB, savedInstanceState.getInt(KEY_SELECTED_TAB));
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (reloadOnResume) {
      // Restarts only a load that onPause cancelled, so a completed or failed load is not
      // repeated.
      prepareLoadData();
    }
  }

  @Override protected void onPause() {
    // Cancels a pending load so its callbacks do not touch views of a paused activity. onResume
    // starts it again.
    reloadOnResume = !loadingDataSubscription.isUnsubscribed();
    RxUtils.safeUnsubscribe(loadingDataSubscription);
    super.onPause();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(KEY_SELECTED_TAB, viewPager.getCurrentItem());
  }

  private void handlePreselectedTabIfNotSpecified(NavigationFragmentModel model) {
    Intent intent = getIntent();
    // Falls back to the coach tab when the extra is absent; only TAB_UNSELECTED, sent by
    // start(Activity), lets the loaded data decide.
    int selectTab = intent.getIntExtra(EXTRA_SELECT_TAB, TAB_COACH);

    if (selectTab != TAB_UNSELECTED) {
      return;
    }

    // With a subscription the coach tab opens; without one, any coach settings choose workouts (so
    // 1 is written); otherwise coach opens so setup can begin.
    if (PurchaseManager.hasSubscription(model.claims())) {
      // always show coach tab if purchased
      intent.putExtra(EXTRA_SELECT_TAB, TAB_COACH);
    } else if (hasUserCoachSetupFinished(model.coachSettings())){
      intent.putExtra(EXTRA_SELECT_TAB, TAB_WORKOUTS);
    } else {
      intent.putExtra(EXTRA_SELECT_TAB, TAB_COACH);
    }
  }

  private void initTabLayout() {
    // Tabs are created from the pager adapter, so this must follow setAdapter in initView, and the
    // custom tab views are applied only afterwards.
    tabLayout.setupWithViewPager(viewPager);
    setTab(TAB_COACH, R.layout.custom_tab_coach);
    setTab(TAB_WORKOUTS, R.layout.custom_tab_workouts);
    setTab(TAB_DISTANCES, R.layout.custom_tab_distances);

    // The listener is registered after the custom views exist, because switchTabColor looks up
    // children inside them.
    tabLayout.setOnTabSelectedListener(this);

    int preselectedTab = getIntent().getIntExtra(EXTRA_SELECT_TAB, TAB_COACH);
    viewPager.setCurrentItem(preselectedTab);
    // Other tabs reach onTabSelected through the pager's page change, but the coach tab is item 0,
    // where the pager already is.
    if (preselectedTab == TAB_COACH) {
      // onTabSelected must be called to send the Google Analytics tracking
      onTabSelected(tabLayout.getTabAt(preselectedTab));
    }
  }

  private Observable<NavigationFragmentModel> loadData() {
    // zip waits for all four requests and emits one model; an error from any of them fails the
    // whole load and goes to the error callback in prepareLoadData.
    return Observable.zip(dranolioClient.getClaims(), dranolioClient.getCoachSettings(),
        dranolioClient.getCoachWeek(), dranolioClient.loadUserProfile(),
        new Func4<List<Claim>, CoachSettings, CoachWeek, UserProfileRequest, NavigationFragmentModel>() {
          @Override public NavigationFragmentModel call(List<Claim> claims,
              CoachSettings coachSettings,
              CoachWeek coachWeek, UserProfileRequest loadUserProfile) {

            NavigationFragmentModel model = NavigationFragmentModel.create(claims, coachSettings, coachWeek, loadUserProfile.getUser());

            Application application = TrainingActivity.this.getApplication();
            // Stores the user id on the application as a string, for example id 42 becomes "42";
            // this is skipped when the profile has no user.
            if (application != null && loadUserProfile.getUser() != null) {
              ((BaseApplication) application).setUserIdentifier(Integer.toString(loadUserProfile.getUser().getId()));
            }
            return model;
          }
        }
    );
  }

  private void prepareLoadData() {
    Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_and_run_loading);
    // The subscription is kept so onPause can cancel a pending load and record whether it was
    // still running.
    loadingDataSubscription = RxDialog.appears(loadingDialog)
        .flatMap(new Func1<Void, Observable<NavigationFragmentModel>>() {
          @Override public Observable<NavigationFragmentModel> call(Void aVoid) {
            return loadData();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<NavigationFragmentModel>() {
          @Override public void call(NavigationFragmentModel model) {
            initView(model);
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            L.e(this, "load data failed", throwable);
            ErrorHandler.handleError(TrainingActivity.this, throwable);
            // After an error no pager is built; the retry button is the only way forward.
            retryButton.setVisibility(View.VISIBLE);
          }
        });

    // The dialog is shown only after the chain is subscribed, because the load is chained onto the
    // dialog's appearance.
    loadingDialog.show();
  }

  private void initView(NavigationFragmentModel model) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Each successful load installs a new adapter, so a reload after resume rebuilds all the tabs
    // from the new model.
    NavigationFragmentPagerAdapter adapter = new NavigationFragmentPagerAdapter(fragmentManager, getApplicationContext());
    adapter.setModel(model);
    viewPager.setAdapter(adapter);
    // Must run before initTabLayout, which reads the tab this method may write into the intent.
    handlePreselectedTabIfNotSpecified(model);
    initTabLayout();
  }

  private View setCustomView(int layoutId) {
    // Inflated without a parent because the tab itself attaches the view.
    return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false).getRoot();
  }

  private void setTab(int index, int layoutId) {
    TabLayout.Tab tab = tabLayout.getTabAt(index);
    // An index beyond the adapter's tab count is skipped instead of failing.
    if (tab != null) {
      tab.setCustomView(setCustomView(layoutId));
    }
  }

  private void switchTabColor(View view, int color) {
    // A custom tab layout may lack the icon or the text; only the children found are recolored.
    ImageView tabIcon = view.findViewById(R.id.customTabIcon);
    TextView textViewArray = view.findViewById(R.id.customTabText);
    if(tabIcon != null){
      tabIcon.setColorFilter(color);
    }
    if(textViewArray != null) {
      textViewArray.setTextColor(color);
    }
  }

  @Override protected NavigationItem getCurrentNavigationItem() {
    return NavigationItem.TRAINING;
  }

  @OnClick(R.id.retry_button) protected void onRetryClick() {
    // Retry restarts from the splash screen instead of repeating the load inside this activity.
    SplashScreen.start(this);
  }

  private boolean hasUserCoachSetupFinished(CoachSettings coachSettings) {
    // Any coach settings returned by the server count as finished setup; null means setup is not
    // finished.
    return coachSettings != null;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_training;
  }

  @Override public int getTitleId() {
    return R.string.fl_mob_run_navigation_training_title;
  }

  @Override protected boolean isMainNavigationItem() {
    return true;
  }
}
