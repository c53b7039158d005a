/*
 * Abstract base activity that gives its subclasses a side navigation drawer filled from the
 * signed-in user's profile. onCreate injects the dependencies. onPostCreate then binds views,
 * wires the drawer, subscribes to personal-data changes and may show the rate-app dialog. Each
 * profile load rebuilds the drawer's item list and refreshes the avatar and name, and a claims
 * load decides whether the coach view shows. Subclasses report their own entry through
 * getCurrentNavigationItem and isMainNavigationItem; the base uses these to check the matching row
 * and to ignore taps on it. Three subscription fields are replaced on each reload and released in
 * onDestroy.
 */
package com.dranolio.running.runningtool.navigation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dranolio.rateapp.RateAppDialog;
import com.dranolio.rateapp.RateAppManager;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.GenderPickerDialog;
import com.dranolio.running.models.Claim;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.runningtool.profile.ProfileActivity;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.runningtool.settings.GeneralSettingsActivity;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.util.AvatarUtil;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.UserAvatarView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class NavigationActivity extends AppCompatActivity {

    /**
     * Stays null when the layout has no R.id.drawer_layout; setupNavDrawer then stops before
     * loading any profile or claims.
     */
    private DrawerLayout drawerLayout;

    /**
     * The list and its adapter stay null until the first profile load builds them, which is why
     * updateCheckedNavigationItem tests both.
     */
    private ListView navigationItemList;
    private NavigationItemAdapter itemAdapter;

    /**
     * Filled by the members injector called from onCreate; none of these can be used before that
     * call.
     */
    @Inject
    DranolioClient dranolioClient;
    @Inject
    ConfigurationChangeObserver personalDataChangeObserver;
    @Inject
    SharedPreferenceManager sharedPreferenceManager;
    @Inject
    DevicePreferencesHelper devicePrefs;
    @Inject
    RateAppManager rateAppManager;

    /**
     * The drawer panel itself; it is the view passed to openDrawer, closeDrawer and isDrawerOpen.
     */
    @Bind(R.id.navigation_menu)
    LinearLayout navigationMenu;

    @Bind(R.id.navigation_avatar) UserAvatarView userAvatar;
    @Bind(R.id.navigation_name) TextView name;
    /**
     * Made visible only when the claims include a subscription; nothing in this class hides it
     * again.
     */
    @Bind(R.id.navigation_coach) View coach;

    /**
     * Held so a reload can cancel the previous request and onDestroy can stop callbacks that would
     * touch destroyed views.
     */
    private Subscription personalDataChangeSubscription;
    private Subscription userProfileSubscription;
    private Subscription claimsSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must stay before onPostCreate, which reads rateAppManager,
        // sharedPreferenceManager and dranolioClient.
        BaseApplication.get(this).appInjector().inject(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Binding must come before setupNavDrawer, because the profile and claims callbacks write
        // to userAvatar, name and coach.
        ButterKnife.bind(this);
        setupNavDrawer();
        registerForPersonalDataChange();

        if (rateAppManager.shouldShowRateApp()) {
            // Shown with a null fragment tag, so it cannot later be looked up by tag.
            RateAppDialog.newInstance()
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the activity returns to the front, so the checked row follows the
        // activity now showing.
        updateCheckedNavigationItem();
    }

    private void updateCheckedNavigationItem() {
        NavigationItem navigationItem = getCurrentNavigationItem();
        if (navigationItem != null && navigationItemList != null && itemAdapter != null) {
            // getPositionOf turns the item into its row index in the adapter built from
            // NAVIGATION_ITEMS.
            navigationItemList.setItemChecked(itemAdapter.getPositionOf(navigationItem), true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // userProfileSubscription and claimsSubscription stay null when no tokens were available,
        // so these calls can receive null.
        RxUtils.safeUnsubscribe(personalDataChangeSubscription);
        RxUtils.safeUnsubscribe(userProfileSubscription);
        RxUtils.safeUnsubscribe(claimsSubscription);
    }

    private void registerForPersonalDataChange() {
        // Each emission reloads the profile. An error is only logged, and under Rx rules it ends
        // the stream, so later data changes no longer refresh the drawer.
        personalDataChangeSubscription = personalDataChangeObserver.registerForPersonalDataChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                setUserProfile();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                L.e(this, "registration or update of personal data change failed", throwable);
                            }
                        }
                );
    }

    private void setupNavDrawer() {
        // Activities whose layout lacks the drawer get no drawer listener, profile or coach status
        // from this method.
        drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout == null) {
            return;
        }

        setDrawerListener();

        // Both loads need a signed-in user, so they run only when tokens are stored.
        if (sharedPreferenceManager.isTokensAvailable()) {
            setUserProfile();
            setCoachStatus();
        }
    }

    private void setDrawerListener() {
        // setDrawerListener keeps a single listener, so setting one here replaces any listener set
        // earlier.
        drawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hides the soft keyboard so it does not cover the opened menu.
                hideKeyboardIfNecessary();
            }
        });
    }

    private void setCoachStatus() {
        // Cancels any earlier claims request so that repeated calls do not stack callbacks.
        RxUtils.safeUnsubscribe(claimsSubscription);
        claimsSubscription = dranolioClient.getClaims().subscribe(new Action1<List<Claim>>() {
            @Override
            public void call(final List<Claim> claims) {
                if (PurchaseManager.hasSubscription(claims)) {
                    coach.setVisibility(View.VISIBLE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                L.e(NavigationActivity.class, throwable.getMessage(), throwable);
            }
        });
    }

    private void setUserProfile() {
        // Same replace-then-subscribe pattern as setCoachStatus. A null response or a response
        // without a user leaves the drawer unchanged.
        RxUtils.safeUnsubscribe(userProfileSubscription);
        userProfileSubscription = dranolioClient.loadUserProfile()
                .subscribe(new Action1<UserProfileRequest>() {
                    @Override
                    public void call(UserProfileRequest userProfileRequest) {
                        if (userProfileRequest != null && userProfileRequest.getUser() != null) {
                            final UserProfile profile = userProfileRequest.getUser();
                            initNavigationAdapter(userProfileRequest.getUser());
                            AvatarUtil.updateUserAvatarView(userAvatar, userProfileRequest.getUser());
                            // Joins first and last name with one space; for example, "A" and "B"
                            // give "A B".
                            name.setText(String.format("%s %s", profile.getFirstName(), profile.getLastName()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(NavigationActivity.class, throwable.getMessage(), throwable);
                    }
                });
    }

    /**
     * Rebuilds the adapter on every profile load, so a changed gender updates the item icons. The
     * new adapter replaces the old one, and the current item is checked again.
     */
    private void initNavigationAdapter(UserProfile profile) {
        final GenderPickerDialog.Gender gender = GenderPickerDialog.Gender.fromShortCode(profile.getGender());
        itemAdapter = new NavigationItemAdapter(this, NavigationItem.NAVIGATION_ITEMS, gender);
        navigationItemList = findViewById(R.id.drawer_menu_list_view);
        navigationItemList.setAdapter(itemAdapter);
        navigationItemList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        updateCheckedNavigationItem();
        navigationItemList.clearFocus();
        closeDrawer();
    }

    private boolean isSelectedItemAlreadyOpened(NavigationItem navigationItem) {
        // With the base defaults, null and false, this is always false, so taps are only skipped
        // when a subclass overrides both methods.
        return navigationItem.equals(getCurrentNavigationItem()) && isMainNavigationItem();
    }

    @OnClick(R.id.drawer_profile)
    public void profileImageClicked() {
        ProfileActivity.start(this);
    }

    @OnItemClick(R.id.drawer_menu_list_view)
    protected final void onDrawerItemClicked(int pos) {
        closeDrawer();
        NavigationItem navigationItem = NavigationItem.getItemByPosition(pos);
        if (navigationItem == null || isSelectedItemAlreadyOpened(navigationItem)) {
            return;
        }

        switch (navigationItem) {
            case PROFILE:
                ProfileActivity.start(this);
                break;
            case SETTINGS:
                GeneralSettingsActivity.start(this);
                break;
            case TRAINING:
                TrainingActivity.start(this);
                break;
            default:
                L.e(this, "unknown selectedNavigationItem");
        }
    }

    private void hideKeyboardIfNecessary() {
        // When no view has focus there is no window token to use, so nothing is done.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only with the drawer closed does the activity handle
        // back itself, as it does when there is no drawer.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(navigationMenu)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Public so that subclasses and callers can open the menu; it relies on drawerLayout having
     * been found.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(navigationMenu);
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(navigationMenu);
    }

    /**
     * Default of null means the base activity owns no entry, so no row is checked.
     */
    protected NavigationItem getCurrentNavigationItem() {
        return null;
    }

    /**
     * Subclasses return true to make isSelectedItemAlreadyOpened skip taps on their own entry.
     */
    protected boolean isMainNavigationItem() {
        return false;
    }
}
