/*
 * Runs the four-page coach setup. onCreate sets the layout, binds the views, injects dependencies
 * and loads the user profile. When the profile arrives, its gender picks the background, and its
 * weight, height and measurement system are copied into shared preferences; only then is the pager
 * adapter attached. CURRENT_SECTION tracks the current page: the back view, the system back key
 * and the pages' onButtonClicked callback each move it one step and set the pager. The page-change
 * listener updates the indicator dots and whether back is visible. Back and cancel presses send
 * tracking events named after the current page.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.GenderPickerDialog;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * This {@link AppCompatActivity} shows a {@link ViewPager} which loads the individual
 * {@link CoachConfigFragment}s representing a page in the CoachSetup process in separate pages.
 */
public class CoachConfigActivity extends AppCompatActivity implements CoachConfigFragment.OnCoachButtonClickListener {
    /** The overall number of screens inside the CoachConfig setup. */
    public static final int SCREEN_COUNT = 4;

    // The indices of CoachConfig screens in the {@link android.support.v4.view.ViewPager}.
    public static final int SCREEN_ONE = 0;
    public static final int SCREEN_TWO = 1;
    public static final int SCREEN_THREE = 2;
    public static final int SCREEN_FOUR = 3;

    /** The ViewPager of this activity. */
    @Bind(R.id.container) CoachConfigViewPager viewPager;

    @Bind(R.id.backgroundImage) ImageView backgroundImageView;

    /**
     * The page-change listener never updates this index; only onBackButtonClicked and
     * onButtonClicked change it.
     */
    private int CURRENT_SECTION = SCREEN_ONE;

    @Bind(R.id.back)
    TextView back;

    @Bind(R.id.indicator_one)
    TextView dotOne;
    @Bind(R.id.indicator_two)
    TextView dotTwo;
    @Bind(R.id.indicator_three)
    TextView dotThree;
    @Bind(R.id.indicator_four)
    TextView dotFour;

    @Inject GATracker tracker;
    @Inject DranolioClient dranolioClient;
    @Inject SharedPreferences sharedPreferences;

    private Subscription loadUserSubscription;

    @OnClick (R.id.back)
    public void onBackButtonClicked() {
        // Tracking runs before the index changes, so the event names the page being left. On the
        // first page no event is sent and the index stays at 0.
        handleBackEventForTracking();
        if (CURRENT_SECTION > SCREEN_ONE) {
            CURRENT_SECTION--;
            viewPager.setCurrentItem(CURRENT_SECTION);
        }
    }

    /**
     * Event names number the screens two above the index, so SCREEN_TWO (index 1) sends
     * coach_setup_3_back. SCREEN_ONE has no back event.
     */
    private void handleBackEventForTracking(){
        switch (CURRENT_SECTION) {
            case SCREEN_TWO:
                tracker.sendEvent("Coach", "coach_setup_3_back");
                break;
            case SCREEN_THREE:
                tracker.sendEvent("Coach", "coach_setup_4_back");
                break;
            case SCREEN_FOUR:
                tracker.sendEvent("Coach", "coach_setup_5_back");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // On the first page, the default handling leaves the activity, and onBackButtonClicked
        // still runs afterwards but does nothing there. On later pages, back steps one page back
        // instead of leaving.
        if (CURRENT_SECTION == SCREEN_ONE) {
            super.onBackPressed();
        }
        onBackButtonClicked();
    }

    @Override
    public void onButtonClicked() {
        // Called by the pages through CoachConfigFragment's listener. The index stops at
        // SCREEN_COUNT - 1 = 3, so it never goes past the last page.
        if (CURRENT_SECTION < SCREEN_COUNT - 1) {
            CURRENT_SECTION++;
            viewPager.setCurrentItem(CURRENT_SECTION);
        }
    }

    @OnClick (R.id.cancel)
    public void onCancelButtonClicked() {
        // The event is sent before finish so that it records the page on which the user cancelled.
        handleCancelEventForTracking();
        finish();
    }

    /**
     * Cancel events also use index + 2, so SCREEN_ONE (index 0) sends coach_setup_2_cancel.
     */
    private void handleCancelEventForTracking(){
        switch (CURRENT_SECTION) {
            case SCREEN_ONE:
                tracker.sendEvent("Coach", "coach_setup_2_cancel");
                break;
            case SCREEN_TWO:
                tracker.sendEvent("Coach", "coach_setup_3_cancel");
                break;
            case SCREEN_THREE:
                tracker.sendEvent("Coach", "coach_setup_4_cancel");
                break;
            case SCREEN_FOUR:
                tracker.sendEvent("Coach", "coach_setup_5_cancel");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds its views. Injection must come before
        // loadUserProfile, which uses dranolioClient.
        DataBindingUtil.setContentView(this, R.layout.activity_coach_config);
        ButterKnife.bind(this);
        BaseApplication.get(this).appInjector().inject(this);

        loadUserProfile();
    }

    private void loadUserProfile() {
        // The adapter is set only inside the success callback, so the pager stays empty until the
        // profile loads. On error the failure is only logged, and the pager never gets an adapter.
        loadUserSubscription = dranolioClient.loadUserProfile()
                .subscribe(new Action1<UserProfileRequest>() {
                    @Override
                    public void call(UserProfileRequest userProfileRequest) {
                        UserProfile userProfile = userProfileRequest.getUser();
                        setBackgroundImageByGender(userProfile);
                        updateWeight(userProfile);
                        updateHeight(userProfile);
                        updateMeasurementSystem(userProfile);
                        setupViewPager();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "loadUserProfile failed", throwable);
                    }
                });
    }

    /**
     * Runs after the profile values are stored, so screen four can later read the weight, height
     * and measurement system back from shared preferences.
     */
    private void setupViewPager() {
        SectionsPagerAdapter sectionAdapter = new SectionsPagerAdapter( getSupportFragmentManager());
        viewPager.setAdapter(sectionAdapter);
        initOnPageChanged();
    }

    /**
     * Height and unit are stored only when the profile has a height unit. The unit string is
     * passed through HeightUnit.fromSerializedName before storing, and the two keys are written in
     * two separate edits.
     */
    private void updateHeight(UserProfile user) {
        String heightUnit = user.getHeightUnit();
        if (heightUnit != null) {
            HeightUnit unit = HeightUnit.fromSerializedName(heightUnit);
            sharedPreferences.edit()
                    .putString("height_unit", unit.serializedName)
                    .apply();
            sharedPreferences.edit()
                    .putInt("height", user.getHeight())
                    .apply();
        }
    }

    /**
     * Stored without a null check; SharedPreferences treats a null string as removing the key, and
     * screen four then falls back to metric.
     */
    private void updateMeasurementSystem(UserProfile userProfile) {
        sharedPreferences.edit()
                .putString("coachconfig_measurement_system", userProfile.getMeasurementSystem())
                .apply();
    }

    /**
     * Same pattern as updateHeight: weight and the unit normalized through WeightUnit are stored
     * only when a weight unit is present.
     */
    private void updateWeight(UserProfile user) {
        String weightUnit = user.getWeightUnit();
        if (weightUnit != null) {
            WeightUnit unit = WeightUnit.fromSerializedName(weightUnit);
            sharedPreferences.edit()
                    .putString("weight_unit", unit.serializedName)
                    .apply();
            sharedPreferences.edit()
                    .putInt("weight", user.getWeight())
                    .apply();
        }
    }

    private void setBackgroundImageByGender(UserProfile userProfile) {
        String gender = userProfile.getGender();
        // Calling equals on the constant handles a null gender; any value other than the male
        // short value, including null, gets the other drawable.
        if (GenderPickerDialog.Gender.MALE.getShortValue().equals(gender)) {
            backgroundImageView.setBackgroundResource(R.drawable.bg_coachsetup_male);
        } else {
            backgroundImageView.setBackgroundResource(R.drawable.register_email_fullfilled);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the profile subscription so that its callback cannot update a destroyed
        // activity.
        RxUtils.safeUnsubscribe(loadUserSubscription);
    }

    /**
     * Clears all four dots, then selects the one for the given position. Back is hidden only on
     * the first page. Positions outside 0 to 3 fall to default, which selects dot one and leaves
     * back's visibility unchanged.
     */
    private void handleOnPageSelected(int position){
        dotOne.setSelected(false);
        dotTwo.setSelected(false);
        dotThree.setSelected(false);
        dotFour.setSelected(false);

        switch (position) {
            case SCREEN_ONE:
                dotOne.setSelected(true);
                back.setVisibility(View.GONE);
                break;
            case SCREEN_TWO:
                dotTwo.setSelected(true);
                back.setVisibility(View.VISIBLE);
                break;
            case SCREEN_THREE:
                dotThree.setSelected(true);
                back.setVisibility(View.VISIBLE);
                break;
            case SCREEN_FOUR:
                dotFour.setSelected(true);
                back.setVisibility(View.VISIBLE);
                break;
            default:
                dotOne.setSelected(true);
        }
    }

    private void initOnPageChanged() {
        // Dot one is selected by hand because the listener is added after the adapter has already
        // shown the first page.
        dotOne.setSelected(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}
            @Override
            public void onPageSelected(final int position) {
                handleOnPageSelected(position);
            }
            @Override
            public void onPageScrollStateChanged(final int state) {}
        });
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * getItem creates a new fragment for each index from 0 to 3 and returns null for any other
         * index. FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem
         * runs only when a page's fragment is not there yet. getPageTitle returns no titles.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case SCREEN_ONE:
                    return CoachConfigScreenOneFragment.newInstance();
                case SCREEN_TWO:
                    return  CoachConfigScreenTwoFragment.newInstance();
                case SCREEN_THREE:
                    return CoachConfigScreenThreeFragment.newInstance();
                case SCREEN_FOUR:
                    return CoachConfigScreenFourFragment.newInstance();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return SCREEN_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
