/*
 * Fills a CoachWeekAdapter's injected field: injectMembers rejects a null adapter, has the
 * supertype injector handle the RecyclerView.Adapter members first, then sets dranolioClient from
 * its provider. The adapter's constructor requests injection before it builds its item view
 * models, which are given that field.
 */
package com.dranolio.running.runningtool.coachweek;

import android.support.v7.widget.RecyclerView;

import com.dranolio.running.dataloading.DranolioClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachWeekAdapter_MembersInjector implements MembersInjector<CoachWeekAdapter> {
  private final MembersInjector<RecyclerView.Adapter<CoachWeekAdapter.ViewHolder>> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;

  public CoachWeekAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<CoachWeekAdapter.ViewHolder>> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
  }

  @Override
  public void injectMembers(CoachWeekAdapter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.dranolioClient = dranolioClientProvider.get();
  }

  /**
   * Static factory taking the same two collaborators as the constructor.
   */
  public static MembersInjector<CoachWeekAdapter> create(
      MembersInjector<RecyclerView.Adapter<CoachWeekAdapter.ViewHolder>> supertypeInjector,
      Provider<DranolioClient> dranolioClientProvider) {  
    return new CoachWeekAdapter_MembersInjector(supertypeInjector, dranolioClientProvider);
  }
}
