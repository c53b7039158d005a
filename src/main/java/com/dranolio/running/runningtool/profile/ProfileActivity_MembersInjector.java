/*
 * Fills a ProfileActivity's injected fields: the MainNavigationActivity injector fills the
 * inherited fields first, then the data client, tracker and preference manager are each taken from
 * their own Provider. The factory method create only forwards its arguments to the constructor.
 * ProfileActivity.onCreate triggers this injection through the application injector before any
 * field is used.
 */
package com.dranolio.running.runningtool.profile;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.navigation.MainNavigationActivity;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final MembersInjector<MainNavigationActivity> supertypeInjector;
  private final Provider<DranolioClient> dataManagerProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public ProfileActivity_MembersInjector(MembersInjector<MainNavigationActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider,
      Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.trackerProvider = trackerProvider;
    this.sharedPreferenceManagerProvider = sharedPreferenceManagerProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null target fails at once with a NullPointerException instead of partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are filled before this class's own, so nothing set here is overwritten by the
    // supertype step.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get again, so whether instances are shared depends on the Provider's
    // scope.
    instance.dataManager = dataManagerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.sharedPreferenceManager = sharedPreferenceManagerProvider.get();
  }

  public static MembersInjector<ProfileActivity> create(MembersInjector<MainNavigationActivity> supertypeInjector, Provider<DranolioClient> dataManagerProvider, Provider<GATracker> trackerProvider, Provider<SharedPreferenceManager> sharedPreferenceManagerProvider) {  
      return new ProfileActivity_MembersInjector(supertypeInjector, dataManagerProvider, trackerProvider, sharedPreferenceManagerProvider);
  }
}
