/*
 * Retrofit interface declaring the backend HTTP calls for authentication, profile, runs and
 * workouts, completed activities, payment claims and coach plans. Retrofit turns each method into
 * a request relative to the base URL, and Gson converts the bodies and responses. Each call
 * returns an RxJava Observable that issues the request when subscribed. Observable<Void> methods
 * discard the response body.
 */
package com.dranolio.running.core.webservice;

import com.dranolio.running.models.ClaimResponse;
import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekOptions;
import com.dranolio.running.models.CompletedCoachWeekRequest;
import com.dranolio.running.models.CompletedDistanceRunRequest;
import com.dranolio.running.models.CompletedFreeRunRequest;
import com.dranolio.running.models.CompletedWorkoutRequest;
import com.dranolio.running.models.ConfirmMailRequest;
import com.dranolio.running.models.CreateCoachWeekRequest;
import com.dranolio.running.models.OrderRequest;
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

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface DranolioRestController {

	/**
	 * Both Facebook calls return FacebookRegisterLoginResponse, so login and register share one
	 * response model.
	 */
	@POST("user/v1/auth/facebook/login")
	Observable<FacebookRegisterLoginResponse> loginViaFacebook(@Body FacebookLoginRequest request);

	@POST("user/v1/auth/facebook/register")
	Observable<FacebookRegisterLoginResponse> registerViaFacebook(@Body FacebookRegisterRequest request);

	@POST("user/v1/auth/password/login")
	Observable<EmailLoginResponse> loginViaEmail(@Body EmailLoginRequest request);

	@GET("running/api/v1/runs")
	Observable<List<Run>> loadRuns();

	@GET("running/api/v1/workouts")
	Observable<List<Workout>> loadWorkouts();

	@GET("running/api/v1/users/me/personalbests")
	Observable<List<PersonalBest>> getPersonalBests();

	@POST("user/v1/auth/password/resend_confirmation")
	Observable<Void> resendConfirmation(@Body ConfirmMailRequest email);

	@POST("user/v1/auth/password/reset")
	Observable<Void> resetPassword(@Body PasswordResetRequest passwordResetModel);

	@POST("user/v1/auth/password/register")
	Observable<EmailRegisterResponse> registerViaEmail(@Body EmailRegisterRequest emailRegisterRequest);

	@GET("user/v1/profile")
	Observable<UserProfileRequest> getUserProfile();

	@PATCH("user/v1/profile")
	Observable<UserProfileRequest> updateUser(@Body UserUpdateRequest userUpdateModel);

	/**
	 * Takes a prebuilt OkHttp RequestBody, which Retrofit sends as is instead of serializing it
	 * with Gson, so the body's own media type and bytes reach the server.
	 */
	@PATCH("user/v1/profile/update_picture")
	Observable<UserProfileRequest> updateUserPicture(@Body RequestBody body);

	/**
	 * Same path as changeNewsletterSubscription, which also sends DELETE but with a body.
	 */
	@DELETE("user/v1/profile")
	Observable<Void> deleteAccount();

	@GET("running/api/v1/users/me/statistics")
	Observable<UserStatistic> getUserStatistic();

	/**
	 * The three completeRun overloads share a name, and Java picks one by the static type of the
	 * request. That type decides the endpoint: distance runs go to runs, free runs to freeruns and
	 * workouts to workouts.
	 */
	@POST("running/api/v2/users/me/completed/runs")
	Observable<CompletedEntity> completeRun(@Body CompletedDistanceRunRequest completedDistanceRun);

	@POST("running/api/v2/users/me/completed/freeruns")
	Observable<CompletedEntity> completeRun(@Body CompletedFreeRunRequest completedFreeRunRequest);

	@POST("running/api/v2/users/me/completed/workouts")
	Observable<CompletedEntity> completeRun(@Body CompletedWorkoutRequest completedWorkoutRun);

	/**
	 * The int id is written into the path, so id 42 requests running/api/v2/users/me/completed/42.
	 */
	@DELETE("running/api/v2/users/me/completed/{completed_entity_id}")
	Observable<Void> deleteRun(@Path("completed_entity_id") int id);

	@GET("running/api/v2/users/me/completed")
	Observable<List<CompletedEntity>> getCompletedEntities();

	/**
	 * Adds before as a query parameter, so a date of 1500 gives
	 * running/api/v2/users/me/completed?before=1500. The no-argument overload sends no filter.
	 */
	@GET("running/api/v2/users/me/completed")
	Observable<List<CompletedEntity>> getCompletedEntities(@Query("before") int date);

	@HTTP(method = "DELETE", path = "user/v1/profile", hasBody = true)
	Observable<Void> changeNewsletterSubscription(@Body ChangeNewsletterSubscriptionRequest request);

	@POST("payment/v1/claims/google")
	Observable<Void> purchase(@Body OrderRequest orderRequest);

	@GET("payment/v1/claims")
	Observable<ClaimResponse> getClaims();

	@POST("running/api/v2/users/me/coach/settings")
	Observable<Void> submitUserCoachSettings(@Body CoachSettings coachSettings);

	@GET("running/api/v2/users/me/coach/settings")
	Observable<CoachSettings> loadCoachSettings();

	@GET("running/api/v2/users/me/coach/weeks/current")
	Observable<CoachWeek> getCoachWeek();

	/**
	 * Updates the current coach week with PATCH on the same path that getCoachWeek reads.
	 */
	@PATCH("running/api/v2/users/me/coach/weeks/current")
	Observable<Void> completeCoachWeek(@Body CompletedCoachWeekRequest request);

	@GET("running/api/v2/users/me/coach/weeks/next/options")
	Observable<CoachWeekOptions> getCoachWeekOptions();

	@POST("running/api/v2/users/me/coach/weeks")
	Observable<Void> createCoachWeek(@Body CreateCoachWeekRequest request);

	@HTTP(method = "DELETE", path = "/user/v1/auth/logout", hasBody = true)
	Observable<Void> logout(@Body RefreshRequest refreshRequest);
}
