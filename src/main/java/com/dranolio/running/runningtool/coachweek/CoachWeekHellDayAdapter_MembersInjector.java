/*
 * Lets the dependency graph set the adapter's injected field. An instance is built once through
 * create with the supertype injector and a provider; injectMembers can then run for any number of
 * adapters, each receiving whatever the provider returns at that moment.
 */
package com.dranolio.running.runningtool.coachweek;

import android.support.v7.widget.RecyclerView;

import com.dranolio.running.dataloading.DranolioClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects CoachWeekHellDayAdapter: the supertype's members first, then dranolioClient from its
 * provider.
 */
public final class CoachWeekHellDayAdapter_MembersInjector implements MembersInjector<CoachWeekHellDayAdapter> {
  private final MembersInjector<RecyclerView.Adapter<CoachWeekHellDayAdapter.ViewHolder>> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;

  public CoachWeekHellDayAdapter_MembersInjector(MembersInjector<RecyclerView.Adapter<CoachWeekHellDayAdapter.ViewHolder>> supertypeInjector, Provider<DranolioClient> dranolioClientProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
  }

  @Override
  public void injectMembers(CoachWeekHellDayAdapter instance) {  
    // A null instance is rejected with a NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every call, so whether adapters share one client depends on
    // how the provider is scoped.
    instance.dranolioClient = dranolioClientProvider.get();
  }

  public static MembersInjector<CoachWeekHellDayAdapter> create(MembersInjector<RecyclerView.Adapter<CoachWeekHellDayAdapter.ViewHolder>> supertypeInjector, Provider<DranolioClient> dranolioClientProvider) {  
      return new CoachWeekHellDayAdapter_MembersInjector(supertypeInjector, dranolioClientProvider);
  }
}
