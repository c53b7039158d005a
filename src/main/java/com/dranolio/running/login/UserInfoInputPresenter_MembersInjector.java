/*
 * Fills in a UserInfoInputPresenter's injected fields. injectMembers rejects a null instance, then
 * sets context, tracker and sharedPreferences from their providers, calling each provider on every
 * injection. Unlike the activity injectors there is no supertype injector, because the presenter
 * only implements an interface. create is a static factory around the constructor.
 */
package com.dranolio.running.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoInputPresenter_MembersInjector implements MembersInjector<UserInfoInputPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<GATracker> trackerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserInfoInputPresenter_MembersInjector(Provider<Context> contextProvider, Provider<GATracker> trackerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(UserInfoInputPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // context has to be set before the presenter's combined observable maps gender labels, because
    // that mapping uses it.
    instance.context = contextProvider.get();  
    instance.tracker = trackerProvider.get();  
    instance.sharedPreferences = sharedPreferencesProvider.get();  
  }

  public static MembersInjector<UserInfoInputPresenter> create(Provider<Context> contextProvider, Provider<GATracker> trackerProvider, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new UserInfoInputPresenter_MembersInjector(contextProvider, trackerProvider, sharedPreferencesProvider);
  }
}
