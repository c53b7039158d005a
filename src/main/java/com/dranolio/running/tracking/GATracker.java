/*
 * Sends analytics screen views, events and custom dimensions through a Tracker, gated by a single
 * trackingEnabled flag. The constructor subscribes to personal-data change signals plus one
 * initial signal. When login tokens exist, it turns each signal into a consent boolean read from
 * the user's profile, and applies the result on the main thread through enableTracking. Until the
 * first result arrives, the field default keeps tracking on. Each send method returns without
 * sending while the flag is false, so hits made then are dropped, not queued.
 */
package com.dranolio.running.tracking;

import android.content.Context;

import com.dranolio.core.socialsharing.dranolio.AnalyticsTracker;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.GenderPickerDialog;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GATracker implements AnalyticsTracker {

    public static final String KEY_TRAINING_EXP = "number of completed trainings";
    /**
     * These are the inclusive upper bounds of the buckets chosen in sendTrainingExperience.
     */
    public static final int EXP_COUNT_FIVE = 5;
    public static final int EXP_COUNT_TEN = 10;

    /**
     * Custom dimension slots: gender at index 1, coach status at 2 and training experience at 3;
     * each value is attached to a screen view hit.
     */
    public static final int INDEX_GENDER = 1;
    public static final int INDEX_TRAINING_EXP = 3;

    private static final int INDEX_COACH_STATUS = 2;

    /**
     * Written on the main thread by the consent subscriber and read by every send method.
     */
    private boolean trackingEnabled = true;

    private Context context;
    private Tracker tracker;

    /**
     * The token check and the profile load run again for every signal, so logging in or out
     * between signals changes which branch is taken.
     */
    public GATracker(final Context context, final Tracker tracker, final ConfigurationChangeObserver configurationChangeObserver, final DranolioClient dataManager, final SharedPreferenceManager sharedPreferenceManager) {
        this.context = context;
        this.tracker = tracker;

        // Example: with tokens, the initial null signal triggers one profile load; a consenting
        // profile gives onNext(true) and enables tracking, and a later change signal whose profile
        // has consent off gives false and disables it.
        configurationChangeObserver
                .registerForPersonalDataChange()
                .startWith((Void) null) // start with value to trigger an initial profile fetch
                .flatMap(new Func1<Void, Observable<Boolean>>() { // check if personalized marketing consent setting is enabled
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        if (sharedPreferenceManager.isTokensAvailable()) {
                            // Load the profile from the server to read the consent setting.
                            return dataManager.loadUserProfile()
                                    .subscribeOn(Schedulers.io())
                                    .map(new Func1<UserProfileRequest, Boolean>() {
                                        @Override
                                        public Boolean call(UserProfileRequest userProfileRequest) {
                                            // A response without a user object counts as consent,
                                            // so tracking stays on.
                                            UserProfile userProfile = userProfileRequest.getUser();
                                            if (userProfile == null) {
                                                return true;
                                            }

                                            return userProfile.isPersonalizedMarketingConsent();
                                        }
                                    })
                                    .onErrorReturn(new Func1<Throwable, Boolean>() {
                                        @Override
                                        public Boolean call(Throwable throwable) {
                                            // A failed load disables tracking until the next consent result.
                                            L.e("GATracker", "Loading the user profile failed", throwable);
                                            return false;
                                        }
                                    });
                        } else {
                            // User has no tokens and is not logged in; tracking stays enabled.
                            return Observable.just(true);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) // observe on main thread
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Once the chain completes or errors, no further consent values arrive.
                        // Tracking then stays off for this instance's lifetime. A failed profile
                        // load inside flatMap does not end the chain.
                        L.e("GATracker", "ConfigChanges observable has reached completed state which should never be the case");
                        enableTracking(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("GATracker", "An unexpected error has occurred", e);
                        enableTracking(false);
                    }

                    @Override
                    public void onNext(Boolean enableTracking) {
                        L.i("GATracker", "Tracking enabled: " + enableTracking);
                        enableTracking(enableTracking);
                    }
                });
    }

    /**
     * Sets the flag checked by the manual send methods and switches the tracker's automatic
     * activity screen tracking, so both kinds of hits follow consent.
     */
    private void enableTracking(boolean enableTracking) {
        this.trackingEnabled = enableTracking;
        tracker.enableAutoActivityTracking(enableTracking);
    }

    @Override
    public void sendScreenName(String screenName) {
        if (!trackingEnabled) return;
        L.d("Tracking View", screenName);
        tracker.setScreenName(screenName);
        // Tracker.setScreenName keeps the name on the tracker, so it also applies to later hits
        // that set none of their own.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void sendEvent(String category, String action) {
        if (!trackingEnabled) return;
        L.d("Tracking Event", action);
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
    }

    @Override
    public void sendEventWithLabel(String category, String action, String label) {
        if (!trackingEnabled) return;

        // The label must be non-null because toLowerCase is called on it; "Female" is sent as
        // "female", while the category and action are sent unchanged.
        label = label.toLowerCase();
        L.d("Tracking Event with Label", action + " / " + label);
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    /**
     * Only the log output is lowercased; the raw genderIndex goes on to the lookup and must be
     * non-null.
     */
    public void sendGender(String genderIndex) {
        if (!trackingEnabled) return;

        L.d("Tracking CD Gender", genderIndex.toLowerCase());
        handlePickedGenderForTracking(genderIndex);
    }

    private void handlePickedGenderForTracking(String genderIndexKey) {
        // A gender outside the three named cases reaches the default branch, which sends the raw
        // key itself as the dimension value.
        GenderPickerDialog.Gender gender = GenderPickerDialog.Gender.fromShortCode(genderIndexKey);
        switch (gender) {
            case MALE:
                tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(INDEX_GENDER, "male").build());
                break;
            case FEMALE:
                tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(INDEX_GENDER, "female").build());
                break;
            case NEUTRAL:
                tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(INDEX_GENDER, "neutral").build());
                break;
            default:
                tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(INDEX_GENDER, genderIndexKey).build());
                break;
        }
    }

    public void sendCoachStatus(String coachStatus) {
        if (!trackingEnabled) return;

        L.d("Tracking CD CoachStatus", coachStatus);
        // Any string is sent as the coach status dimension, without checking or case change.
        tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(INDEX_COACH_STATUS, coachStatus).build());
    }

    public void sendTrainingExperience(int trainingExperiencePoints) {
        if (!trackingEnabled) return;

        String trainingExperience;
        // Example: 0 gives no training, 5 gives 1-5, 6 and 10 give 5-10, and 11 gives more than
        // 10; a negative count also falls through to more than 10.
        if (trainingExperiencePoints == 0) {
            trainingExperience = TrackingConstants.CUSTOM_DIMENS_TRAINING_EXP_ZERO;
        } else if (trainingExperiencePoints > 0 && trainingExperiencePoints <= EXP_COUNT_FIVE) {
            trainingExperience = TrackingConstants.CUSTOM_DIMENS_TRAINING_EXP_ONE_TO_FIVE;
        } else if (trainingExperiencePoints > EXP_COUNT_FIVE && trainingExperiencePoints <= EXP_COUNT_TEN) {
            trainingExperience = TrackingConstants.CUSTOM_DIMENS_TRAINING_EXP_FIVE_TO_TEN;
        } else {
            trainingExperience = TrackingConstants.CUSTOM_DIMENS_TRAINING_EXP_MORE_THAN_TEN;
        }

        L.d("Tracking CD TrainingExp", trainingExperience);
        tracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(INDEX_TRAINING_EXP, trainingExperience).build());
    }

    /**
     * Maps a boolean to the localized on or off string resource; trackingEnabled is not consulted.
     */
    public String getValueFromBoolean(boolean value) {
        return value ? context.getString(com.dranolio.running.R.string.tracking_on) : context.getString(com.dranolio.running.R.string.tracking_off);
    }
}
