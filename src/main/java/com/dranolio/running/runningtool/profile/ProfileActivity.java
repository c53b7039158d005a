/*
 * Shows the user's profile as a scrolling feed: a header built from profile, claims and
 * statistics, then completed entities paged in as the list is scrolled. onCreate injects, binds
 * views, builds the toolbar and list, then loads once behind a modal dialog. Pull-to-refresh, a
 * return from settings and some feed results reload the same combined data. The activity keeps
 * shared state in adapter, subscription and maxItems. onPause cancels the latest request and, if
 * the first load never finished, marks it to rerun in onResume.
 */
package com.dranolio.running.runningtool.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.Claim;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.models.profile.UserStatistic;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.runningtool.navigation.MainNavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.runningtool.settings.GeneralSettingsActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.EndlessRecyclerOnScrollListener;
import com.dranolio.running.util.NetworkUtil;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.DranolioDialog;
import com.dranolio.running.view.SimpleDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;

public class ProfileActivity extends MainNavigationActivity {

    /**
     * Request code for the settings screen; onActivityResult refreshes on any result for it.
     */
    public static final int REQUEST_CODE_SETTINGS_ACTIVITY = 3000;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen, and the other two
     * flags bring an existing instance forward instead of stacking another copy.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Inject
    DranolioClient dataManager;
    @Inject
    GATracker tracker;
    @Inject
    SharedPreferenceManager sharedPreferenceManager;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.swipeRefresh) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null until the first load succeeds; onPause and loadMoreData both test this to tell whether
     * a feed is present.
     */
    private CompletedEntitiesAdapter adapter;
    /**
     * Holds only the most recent request, initial, refresh or paging, so onPause cancels whichever
     * started last.
     */
    private Subscription subscription;
    /**
     * Total completed entities reported by the statistics, used by loadMoreData to stop paging.
     */
    private int maxItems;
    private EndlessRecyclerOnScrollListener scrollListener;
    private boolean reloadOnResume;

    @Override
    public void onResume() {
        super.onResume();
        tracker.sendScreenName("profile_feed");
        // The flag is cleared before loading so a second resume does not start another load.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadInitialData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.get(this).appInjector().inject(this);
        ButterKnife.bind(this);

        initToolbar();
        initRecyclerView();
        loadInitialData();
    }

    /**
     * The dialog is dismissed by loadData's terminate callback, which also runs when onPause
     * unsubscribes, so it is not left on screen.
     */
    private void loadInitialData() {
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_and_run_loading);
        loadingDialog.show();

        loadData(new Action0() {
            @Override
            public void call() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The swipe gesture has already started the spinner, so the offline branch must stop it
     * itself.
     */
    private void refresh() {
        if (!NetworkUtil.isNetworkAvailable(ProfileActivity.this)) {
            showOfflineError();
            hideProgressIndicator();
            return;
        }
        loadData(new Action0() {
            @Override
            public void call() {
                hideProgressIndicator();
            }
        });
    }

    private void hideProgressIndicator() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showOfflineError() {
        DranolioDialog.build(ProfileActivity.this)
                .message(R.string.fl_mob_run_common_offline)
                .positiveButton(R.string.fl_mob_run_common_ok, null)
                .build()
                .show();
    }

    /**
     * afterTerminate is attached both for completion or error and for unsubscription, so the
     * dialog or spinner is cleared even when onPause cancels the request.
     */
    private void loadData(final Action0 afterTerminate) {
        subscription =
                loadDataObservable()
                .compose(RxUtils.<ProfileActivityModel>scheduleObservable())
                .doAfterTerminate(afterTerminate)
                .doOnUnsubscribe(afterTerminate)
                .subscribe(new Action1<ProfileActivityModel>() {
                    @Override
                    public void call(ProfileActivityModel profileActivityModel) {
                        // Feeds the paging stop in loadMoreData.
                        maxItems = profileActivityModel.userStatistic.getCompletedEntitiesCount();
                        // A new adapter is built on every successful load, so refresh replaces the
                        // whole list instead of appending to it.
                        adapter = new CompletedEntitiesAdapter(ProfileActivity.this, profileActivityModel.userProfile);
                        adapter.getHeaderViewModel().updateData(profileActivityModel.userProfile,
                                PurchaseManager.hasSubscription(profileActivityModel.claims),
                                profileActivityModel.userStatistic);
                        adapter.add(profileActivityModel.completedEntities);
                        // The divider is added once, when there is more than one row.
                        if (adapter.getItemCount() > 1 && recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ProfileActivity.this));
                        }
                        recyclerView.setAdapter(adapter);
                        // Resets the endless-scroll listener so paging starts over for the fresh
                        // list.
                        scrollListener.reset();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        L.e(ProfileActivity.this, "loadData failed", e);
                        // Errors reach only this handler; no list or header change happens on
                        // failure.
                        ErrorHandler.handleError(ProfileActivity.this, e);
                    }
                });
    }

    @Override
    protected void onPause() {
        // No adapter plus a still-active subscription means the first load was interrupted, so it
        // is queued for onResume.
        if (adapter == null && subscription != null && !subscription.isUnsubscribed()) {
            reloadOnResume = true;
        }
        RxUtils.safeUnsubscribe(subscription);

        super.onPause();
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each time the listener asks for another page, loadMoreData decides whether one is
        // actually fetched.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                loadMoreData();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * A failed syncCachedData becomes 0, so the profile still loads; the emitted integer itself is
     * ignored.
     */
    private Observable<ProfileActivityModel> loadDataObservable() {
        return dataManager
                .syncCachedData()
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Integer>>() {
                    @Override
                    public Observable<? extends Integer> call(Throwable throwable) {
                        return Observable.just(0);
                    }
                })
                .flatMap(new Func1<Integer, Observable<? extends ProfileActivityModel>>() {
                    @Override
                    public Observable<? extends ProfileActivityModel> call(Integer integer) {
                        // zip emits a single model only after all four sources have emitted; if
                        // any of them fails, the error reaches loadData's error handler.
                        return Observable.zip(dataManager.loadUserProfile(),
                                dataManager.getClaims(),
                                loadUserStatistic(),
                                loadCompletedEntities(),
                                new Func4<UserProfileRequest, List<Claim>, UserStatistic, List<CompletedEntity>, ProfileActivityModel>() {
                                    @Override
                                    public ProfileActivityModel call(UserProfileRequest userProfile, List<Claim> claims, UserStatistic userStatistic, List<CompletedEntity> completedEntities) {
                                        return new ProfileActivityModel(userProfile.getUser(), claims, userStatistic, completedEntities);
                                    }
                                });
                    }
                });
    }

    /**
     * Tries the network first and falls back to dataManager.loadUserStatistic when that request
     * fails.
     */
    private Observable<UserStatistic> loadUserStatistic() {
        return dataManager.reloadUserStatisticFromNetwork()
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends UserStatistic>>() {
                    @Override
                    public Observable<? extends UserStatistic> call(Throwable throwable) {
                        return dataManager.loadUserStatistic();
                    }
                });
    }

    /**
     * Loads the first page with a cursor of 0 from the network, falling back to
     * loadCompletedEntities on any error.
     */
    private Observable<List<CompletedEntity>> loadCompletedEntities() {
        return dataManager.reloadCompletedEntitiesFromNetwork(0)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<CompletedEntity>>>() {
                    @Override
                    public Observable<? extends List<CompletedEntity>> call(Throwable throwable) {
                        return dataManager.loadCompletedEntities();
                    }
                });
    }

    private void loadMoreData() {
        // The extra one is the header row: with maxItems 20, an adapter of 21 rows (header plus 20
        // entities) returns here without fetching.
        if (adapter == null || adapter.getItemCount() >= maxItems + 1) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);

        // The oldest completedAt date in the adapter is the cursor for the next older page, and
        // this request replaces the stored subscription.
        subscription = dataManager.reloadCompletedEntitiesFromNetwork(adapter.getOldestCompletedAtDate())
                .compose(RxUtils.<List<CompletedEntity>>scheduleObservable())
                .subscribe(new Action1<List<CompletedEntity>>() {
                    @Override
                    public void call(List<CompletedEntity> list) {
                        adapter.add(list);
                        hideProgressIndicator();
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "load more data failed", throwable);

                        ErrorHandler.handleError(ProfileActivity.this, throwable);

                        // The list is redrawn even on failure, and the spinner started above is
                        // stopped.
                        adapter.notifyDataSetChanged();
                        hideProgressIndicator();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1234 and 4321 refresh only when they return 54321 or 12345; all other
        // codes are ignored.
        switch (requestCode) {
            // requests started from the feed items; only refresh when they report a change
            case 1234:
            case 4321:
                if (resultCode == 54321 || resultCode == 12345) {
                    refresh();
                }
                break;
            case REQUEST_CODE_SETTINGS_ACTIVITY:
                refresh();
                break;
        }
    }

    @Override
    protected void initToolbar() {
        ToolbarPresenter.createBuilder(this)
                .setTitle(getString(getTitleId()))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dark))
                .setMenu(R.menu.profile_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.profile_settings) {
                            // Started for a result so returning from settings triggers a refresh
                            // in onActivityResult.
                            startActivityForResult(GeneralSettingsActivity.createIntent(ProfileActivity.this.getApplicationContext()), REQUEST_CODE_SETTINGS_ACTIVITY);
                            return true;
                        }
                        return false;
                    }
                })
                .setNavigation(R.drawable.icon_menu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDrawer();
                    }
                }).build();
    }

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.PROFILE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override public int getTitleId() {
        return R.string.fl_mob_run_navigation_profile_title;
    }

    @Override
    protected boolean isMainNavigationItem() {
        return true;
    }

    /**
     * Carries the four zipped results into loadData's success callback in one object.
     */
    class ProfileActivityModel {
        UserProfile userProfile;
        List<Claim> claims;
        private List<CompletedEntity> completedEntities;
        private UserStatistic userStatistic;

        public ProfileActivityModel(UserProfile userProfile,
                                    List<Claim> claims,
                                    UserStatistic userStatistic,
                                    List<CompletedEntity> completedEntities) {
            this.claims = claims;
            this.userProfile = userProfile;
            this.userStatistic = userStatistic;
            this.completedEntities = completedEntities;
        }
    }

}
