/*
 * Injects the tracker and the data client into a ChangeMailActivity. It runs the AppCompatActivity
 * injector first, then fills the activity's tracker and dataManager fields with fresh values from
 * the two providers. The providers are stored once, and each injectMembers call asks them again.
 */
package com.dranolio.running.login;

import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMailActivity_MembersInjector implements MembersInjector<ChangeMailActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<GATracker> trackerProvider;
  private final Provider<DranolioClient> dataManagerProvider;

  public ChangeMailActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<GATracker> trackerProvider,
      Provider<DranolioClient> dataManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ChangeMailActivity instance) {
    // A null activity fails at once with a clear message instead of failing later inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are filled first, so the subclass fields are written last.
    supertypeInjector.injectMembers(instance);
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static factory that gives the same result as calling the constructor. It keeps the provider
   * order: supertype injector, then tracker, then data client.
   */
  public static MembersInjector<ChangeMailActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<GATracker> trackerProvider,
      Provider<DranolioClient> dataManagerProvider) {
    return new ChangeMailActivity_MembersInjector(supertypeInjector, trackerProvider, dataManagerProvider);
  }
}
