/*
 * Fills LoginActivity's injected fields. The constructor, or create, stores one provider per field
 * plus an injector for RxFacebookActivity. injectMembers runs the supertype injector first, then
 * assigns context, tracker and dataManager from fresh provider calls.
 */
package com.dranolio.running.login;

import android.content.Context;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final MembersInjector<RxFacebookActivity> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<DranolioClient> dataManagerProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<RxFacebookActivity> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<GATracker> trackerProvider,
      Provider<DranolioClient> dataManagerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null target fails at once with a NullPointerException instead of on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own, so inherited injected state is ready
    // first.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
    instance.tracker = trackerProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static factory with the same effect as calling the constructor with these four arguments.
   */
  public static MembersInjector<LoginActivity> create(
      MembersInjector<RxFacebookActivity> supertypeInjector,
      Provider<Context> contextProvider,
      Provider<GATracker> trackerProvider,
      Provider<DranolioClient> dataManagerProvider) {  
    return new LoginActivity_MembersInjector(supertypeInjector, contextProvider, trackerProvider, dataManagerProvider);
  }
}
