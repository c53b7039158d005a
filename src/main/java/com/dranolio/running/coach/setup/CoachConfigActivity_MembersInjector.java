/*
 * Fills CoachConfigActivity's injected fields. injectMembers rejects a null instance, runs the
 * AppCompatActivity injector first, and then sets tracker, dranolioClient and sharedPreferences
 * from their providers. create is a static factory that takes the same four arguments as the
 * constructor.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachConfigActivity_MembersInjector implements MembersInjector<CoachConfigActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<GATracker> trackerProvider;
  private final Provider<DranolioClient> dranolioClientProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CoachConfigActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<GATracker> trackerProvider,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
    this.dranolioClientProvider = dranolioClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(CoachConfigActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are injected before the subclass's own fields.
    supertypeInjector.injectMembers(instance);
    // get is called on each provider every time injection runs, so whether instances are shared
    // depends on how each provider is bound.
    instance.tracker = trackerProvider.get();
    instance.dranolioClient = dranolioClientProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<CoachConfigActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<GATracker> trackerProvider,
      Provider<DranolioClient> dranolioClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
      return new CoachConfigActivity_MembersInjector(
          supertypeInjector, trackerProvider, dranolioClientProvider, sharedPreferencesProvider);
  }
}
