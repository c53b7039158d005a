/*
 * Dagger members injector for NavigationFragmentPagerAdapter. It first runs the
 * FragmentPagerAdapter supertype injector and then sets coachFragmentGenerator from its provider,
 * which the adapter needs before getItem(0). create builds the injector from these two
 * dependencies.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.v4.app.FragmentPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationFragmentPagerAdapter_MembersInjector implements MembersInjector<NavigationFragmentPagerAdapter> {
  private final MembersInjector<FragmentPagerAdapter> supertypeInjector;
  private final Provider<CoachFragmentGenerator> coachFragmentGeneratorProvider;

  public NavigationFragmentPagerAdapter_MembersInjector(
      MembersInjector<FragmentPagerAdapter> supertypeInjector,
      Provider<CoachFragmentGenerator> coachFragmentGeneratorProvider) {
    this.supertypeInjector = supertypeInjector;
    this.coachFragmentGeneratorProvider = coachFragmentGeneratorProvider;
  }

  @Override
  public void injectMembers(NavigationFragmentPagerAdapter instance) {
    if (instance == null) {
      // A null target is rejected before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get call on each injection; whether it returns a shared instance depends on the
    // component's binding.
    instance.coachFragmentGenerator = coachFragmentGeneratorProvider.get();
  }

  public static MembersInjector<NavigationFragmentPagerAdapter> create(
      MembersInjector<FragmentPagerAdapter> supertypeInjector,
      Provider<CoachFragmentGenerator> coachFragmentGeneratorProvider) {
    return new NavigationFragmentPagerAdapter_MembersInjector(supertypeInjector, coachFragmentGeneratorProvider);
  }
}
