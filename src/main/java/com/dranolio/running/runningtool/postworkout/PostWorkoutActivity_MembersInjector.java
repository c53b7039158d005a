/*
 * Dagger member injector for PostWorkoutActivity: it stores one MembersInjector for the
 * AppCompatActivity supertype and six Providers, and fills the activity's dependency fields when
 * injectMembers is called. The static create method and the constructor both just capture these
 * collaborators. Each injectMembers call first lets the supertype injector run and then asks every
 * Provider for a value, so whether instances are shared across calls depends on how each Provider
 * is scoped.
 */
package com.dranolio.running.runningtool.postworkout;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWorkoutActivity_MembersInjector
    implements MembersInjector<PostWorkoutActivity> {
  /**
   * Handles the injection declared on AppCompatActivity, so that part is done before this class
   * writes the activity's own fields.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;

  private final Provider<DranolioClient> dranolioClientProvider;

  private final Provider<PersonalBestController> personalBestControllerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferenceManager> prefManagerProvider;

  private final Provider<GATracker> trackerProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public PostWorkoutActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<PersonalBestController> personalBestControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferenceManager> prefManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
    this.personalBestControllerProvider = personalBestControllerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.trackerProvider = trackerProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(PostWorkoutActivity instance) {
    // A null target is rejected up front, before any Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so the superclass's fields are already set by the time
    // the subclass fields below are assigned.
    supertypeInjector.injectMembers(instance);
    // Fields are written directly rather than through setters, so each target field must be
    // visible from this package; each line calls get() once per injectMembers call.
    instance.dranolioClient = dranolioClientProvider.get();
    instance.personalBestController = personalBestControllerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.prefManager = prefManagerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  /**
   * Static factory with the same parameters as the constructor; it adds no checks or caching and
   * returns a new injector on every call.
   */
  public static MembersInjector<PostWorkoutActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<PersonalBestController> personalBestControllerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferenceManager> prefManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new PostWorkoutActivity_MembersInjector(
        supertypeInjector,
        dranolioClientProvider,
        personalBestControllerProvider,
        sharedPreferencesProvider,
        prefManagerProvider,
        trackerProvider,
        distanceFormatterProvider);
  }
}
