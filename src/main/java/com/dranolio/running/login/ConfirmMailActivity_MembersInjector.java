/*
 * Injects the data client and the tracker into a ConfirmMailActivity. It first runs the
 * AppCompatActivity injector, then sets dataManager and tracker from their providers.
 * ConfirmMailActivity calls this from onCreate after views are bound. Both fields are read only
 * later, in onResume and on clicks.
 */
package com.dranolio.running.login;

import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmMailActivity_MembersInjector implements MembersInjector<ConfirmMailActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<DranolioClient> dataManagerProvider;
  private final Provider<GATracker> trackerProvider;

  public ConfirmMailActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ConfirmMailActivity instance) {
    // Rejects a null activity before the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, then the two subclass fields are set from the providers.
    supertypeInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static factory. Unlike the change-mail injector, it takes the data client provider before the
   * tracker provider.
   */
  public static MembersInjector<ConfirmMailActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dataManagerProvider,
      Provider<GATracker> trackerProvider) {
    return new ConfirmMailActivity_MembersInjector(supertypeInjector, dataManagerProvider, trackerProvider);
  }
}
