/*
 * Fills the injected field of a CoachConfigSliderFragment: the CoachConfigFragment injector runs
 * first, then sharedPreferences, which initNextButton reads, is taken from its provider. create is
 * a static factory for the same pair.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachConfigSliderFragment_MembersInjector implements MembersInjector<CoachConfigSliderFragment> {
  private final MembersInjector<CoachConfigFragment> supertypeInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CoachConfigSliderFragment_MembersInjector(
      MembersInjector<CoachConfigFragment> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.supertypeInjector = supertypeInjector;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(CoachConfigSliderFragment instance) {
    if (instance == null) {
      // A null instance fails before either injector or provider is used.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields first, mirroring the class hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<CoachConfigSliderFragment> create(
      MembersInjector<CoachConfigFragment> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CoachConfigSliderFragment_MembersInjector(supertypeInjector, sharedPreferencesProvider);
  }
}
