/*
 * Fills the injected fields of a CoachConfigScreenThreeFragment: injectMembers first hands the
 * instance to the supertype injector so the inherited CoachConfigSliderFragment fields are set,
 * then assigns the fragment's sharedPreferences and tracker from their providers. create is a
 * static factory taking the same three collaborators as the constructor.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachConfigScreenThreeFragment_MembersInjector implements MembersInjector<CoachConfigScreenThreeFragment> {
  private final MembersInjector<CoachConfigSliderFragment> supertypeInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<GATracker> trackerProvider;

  public CoachConfigScreenThreeFragment_MembersInjector(
      MembersInjector<CoachConfigSliderFragment> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(CoachConfigScreenThreeFragment instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the parent injector first, so the inherited fields are already set when this fragment's
    // own fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<CoachConfigScreenThreeFragment> create(
      MembersInjector<CoachConfigSliderFragment> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GATracker> trackerProvider) {
    return new CoachConfigScreenThreeFragment_MembersInjector(supertypeInjector, sharedPreferencesProvider, trackerProvider);
  }
}
