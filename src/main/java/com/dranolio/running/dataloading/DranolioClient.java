/*
 * Declares the data-access operations for the app as methods that return rx.Observable: user
 * profile, statistics, completed entities, claims, personal bests, coach settings and weeks, runs
 * and workouts, plus login, registration, upload and account actions. Callers get every result
 * through a subscription, except clearClaimsCache, which returns nothing. Many read operations
 * come as a pair: one load or get method and one reload…FromNetwork method with the same result
 * type.
 */
package com.dranolio.running.dataloading;

import android.content.Context;

import com.dranolio.running.models.Claim;
import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekOptions;
import com.dranolio.running.models.CompletedDistanceRunRequest;
import com.dranolio.running.models.CompletedFreeRunRequest;
import com.dranolio.running.models.CompletedWorkoutRequest;
import com.dranolio.running.models.ConfirmMailRequest;
import com.dranolio.running.models.PersonalBest;
import com.dranolio.running.models.Run;
import com.dranolio.running.models.Workout;
import com.dranolio.running.models.facebook.FacebookLoginRequest;
import com.dranolio.running.models.facebook.FacebookRegisterLoginResponse;
import com.dranolio.running.models.facebook.FacebookRegisterRequest;
import com.dranolio.running.models.password.EmailLoginRequest;
import com.dranolio.running.models.password.EmailLoginResponse;
import com.dranolio.running.models.password.EmailRegisterRequest;
import com.dranolio.running.models.password.EmailRegisterResponse;
import com.dranolio.running.models.password.PasswordResetRequest;
import com.dranolio.running.models.password.UserUpdateRequest;
import com.dranolio.running.models.profile.ChangeNewsletterSubscriptionRequest;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.models.profile.UserStatistic;
import com.dranolio.running.models.token.RefreshRequest;
import com.dranolio.running.purchase.util.Purchase;
import com.dranolio.running.purchase.util.SkuDetails;

import java.io.File;
import java.util.List;

import retrofit2.http.Body;

import rx.Observable;

public interface DranolioClient {
    /**
     * Loads the userProfile
     */
    Observable<UserProfileRequest> loadUserProfile();

/**
     * Loads the completed Entities
     */
    Observable<List<CompletedEntity>> loadCompletedEntities();


    /**
     * Loads the userStatistic
     */
    Observable<UserStatistic> loadUserStatistic();

    Observable<UserProfileRequest> reloadUserProfileFromNetwork();
    Observable<UserStatistic> reloadUserStatisticFromNetwork();
    /**
     * Unlike the other reload methods, this one takes an int count. The signature alone does not
     * say how the count is used.
     */
    Observable<List<CompletedEntity>> reloadCompletedEntitiesFromNetwork(int count);

    Observable<Void> resetPassword(PasswordResetRequest request);

    Observable<EmailRegisterResponse> registerViaEmail(EmailRegisterRequest emailRegisterRequest);

    Observable<EmailLoginResponse> loginViaEmail(EmailLoginRequest emailLoginRequest);

    Observable<FacebookRegisterLoginResponse> loginViaFacebook(FacebookLoginRequest facebookLoginRequest);

    Observable<FacebookRegisterLoginResponse> registerViaFacebook(FacebookRegisterRequest facebookRegisterRequest);

    Observable<CompletedEntity> uploadDistanceRun(CompletedDistanceRunRequest completedDistanceRunRequest);

    /**
     * Takes the whole list of entities and reports back through an Observable of Void, so there is
     * no result value to read.
     */
    Observable<Void> updateCompletedEntitiesLocal(List<CompletedEntity> entities);

    /**
     * The only operation that takes a Context and a File. It returns the profile type that
     * loadUserProfile also returns.
     */
    Observable<UserProfileRequest> uploadUserImage(Context context, File file);

    Observable<UserProfileRequest> updateUser(UserUpdateRequest updateUserRequest);


    Observable<Void> logout(RefreshRequest refreshRequest);

    Observable<Void> changeNewsletterSubscription(@Body ChangeNewsletterSubscriptionRequest changeNewsletterSubscriptionRequest);

    Observable<Void> resendConfirmation(ConfirmMailRequest mailRequest);

    Observable<Void> deleteAccount();

    Observable<Void> deleteRun(int id);

    Observable<CompletedEntity> uploadFreeRun(CompletedFreeRunRequest completedFreeRunRequest);

    Observable<List<Claim>> getClaims();

    /**
     * The one member returning void, so it acts at once on the calling thread instead of on
     * subscription.
     */
    void clearClaimsCache();

    Observable<List<Claim>> reloadClaimsFromNetwork();

    /**
     * Typed as Observable of Object, so callers get no specific result type from it.
     */
    Observable<Object> fetchData();

    /**
     * Combines the SkuDetails and Purchase objects and returns a claims list, the same type that
     * getClaims returns.
     */
    Observable<List<Claim>> purchaseCoach(SkuDetails skuDetails, Purchase purchase);

    Observable<List<PersonalBest>> reloadPersonalBestsFromNetwork();

    Observable<List<PersonalBest>> getPersonalBests();

    Observable<CoachSettings> getCoachSettings();

    Observable<CoachSettings> reloadCoachSettingsFromNetwork();

    /**
     * The final modifier on an interface parameter binds nothing: implementations choose for
     * themselves whether their parameter is final.
     */
    Observable<CoachSettings> submitUserCoachSettings(final CoachSettings coachSettings);

    /**
     * Returns an Integer stream, unlike the Void results of the other update operations.
     */
    Observable<Integer> syncCachedData();

    Observable<CoachWeekOptions> getCoachWeekOptions();

    Observable<CoachWeek> getCoachWeek();

    /**
     * Takes an int option id and returns the same CoachWeek type as getCoachWeek and
     * reloadCoachWeekFromNetwork.
     */
    Observable<CoachWeek> createCoachWeek(int coachWeekOptionId);

    Observable<CoachWeek> reloadCoachWeekFromNetwork();

    Observable<CoachWeekOptions> reloadCoachWeekOptionsFromNetwork();

    Observable<CompletedEntity> uploadWorkout(CompletedWorkoutRequest completedWorkoutRequest);

    Observable<Void> updateCoachWeekLocal(CoachWeek coachWeekLocal);

    Observable<Void> completeCoachWeek();

    Observable<List<Run>> getRuns();

    Observable<List<Run>> reloadRunsFromNetwork();

    /**
     * Looks up one Run by int id, next to the list-returning getRuns and reloadRunsFromNetwork.
     */
    Observable<Run> getRunById(int id);

    Observable<List<Workout>> getWorkouts();

    Observable<List<Workout>> reloadWorkoutsFromNetwork();

    /**
     * Looks up one Workout by int id, matching getRunById for runs.
     */
    Observable<Workout> getWorkoutById(int id);
}
