/*
 * Fills the dependency fields of a PostRunActivity from providers handed in once, through create
 * or the constructor, which only store them. Each injectMembers call first runs the injector for
 * the AppCompatActivity supertype, then asks every provider for a value and assigns it to the
 * matching field on the activity.
 */
package com.dranolio.running.runningtool.postrun;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostRunActivity_MembersInjector implements MembersInjector<PostRunActivity> {
  /**
   * Covers the members that belong to AppCompatActivity, so this class only assigns the six fields
   * listed below.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<PersonalBestController> personalBestControllerProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<SharedPreferenceManager> prefManagerProvider;
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public PostRunActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<PersonalBestController> personalBestControllerProvider,
      Provider<GATracker> trackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferenceManager> prefManagerProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
    this.personalBestControllerProvider = personalBestControllerProvider;
    this.trackerProvider = trackerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(PostRunActivity instance) {
    // A null target fails here, before the supertype injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before this class's own fields, which then follow in the order
    // the providers are listed.
    supertypeInjector.injectMembers(instance);
    // get() runs on every injectMembers call, so each activity receives whatever the provider
    // yields at that moment; two activities share an object only if the provider returns the same
    // one.
    instance.dranolioClient = dranolioClientProvider.get();
    instance.personalBestController = personalBestControllerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.prefManager = prefManagerProvider.get();
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  /**
   * Takes the same parameters as the constructor and returns the injector typed as
   * MembersInjector<PostRunActivity>.
   */
  public static MembersInjector<PostRunActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<PersonalBestController> personalBestControllerProvider,
      Provider<GATracker> trackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferenceManager> prefManagerProvider,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    return new PostRunActivity_MembersInjector(
        supertypeInjector,
        dranolioClientProvider,
        personalBestControllerProvider,
        trackerProvider,
        sharedPreferencesProvider,
        prefManagerProvider,
        distanceFormatterProvider);
  }
}
