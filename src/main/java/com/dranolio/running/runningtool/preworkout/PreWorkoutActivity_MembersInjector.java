/*
 * Fills PreWorkoutActivity's injected fields: a supertype injector handles NavigationActivity's
 * members, and this class sets dranolioClient from a provider.
 */
package com.dranolio.running.runningtool.preworkout;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.navigation.NavigationActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for PreWorkoutActivity. The parent's members are injected first, then
 * dranolioClient is taken from its provider.
 */
public final class PreWorkoutActivity_MembersInjector implements MembersInjector<PreWorkoutActivity> {
  private final MembersInjector<NavigationActivity> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;

  public PreWorkoutActivity_MembersInjector(MembersInjector<NavigationActivity> supertypeInjector, Provider<DranolioClient> dranolioClientProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
  }

  @Override
  public void injectMembers(PreWorkoutActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether activities share one client depends on
    // how the provider is bound.
    instance.dranolioClient = dranolioClientProvider.get();
  }

  /**
   * Static factory that takes the same two collaborators as the constructor.
   */
  public static MembersInjector<PreWorkoutActivity> create(MembersInjector<NavigationActivity> supertypeInjector, Provider<DranolioClient> dranolioClientProvider) {  
      return new PreWorkoutActivity_MembersInjector(supertypeInjector, dranolioClientProvider);
  }
}
