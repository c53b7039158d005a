/*
 * Fills BaseApplication's injected field for Dagger. injectMembers first rejects a null instance,
 * then lets the supertype injector run. After that it assigns the lifecycle callback taken from
 * its provider. create is a static factory around the constructor.
 */
package com.dranolio.running.core;

import android.app.Application;

import com.dranolio.running.receiver.ConnectionChangeReceiverLifecycleCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<ConnectionChangeReceiverLifecycleCallback>
  connectionChangeReceiverLifecycleCallbackProvider;

  public BaseApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<ConnectionChangeReceiverLifecycleCallback>
      connectionChangeReceiverLifecycleCallbackProvider) {
    this.supertypeInjector = supertypeInjector;
    this
        .connectionChangeReceiverLifecycleCallbackProvider =
        connectionChangeReceiverLifecycleCallbackProvider;
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected first, and then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance
        .connectionChangeReceiverLifecycleCallback =
        connectionChangeReceiverLifecycleCallbackProvider.get();
  }

  public static MembersInjector<BaseApplication> create(
      MembersInjector<Application> supertypeInjector,
      Provider<ConnectionChangeReceiverLifecycleCallback>
      connectionChangeReceiverLifecycleCallbackProvider) {
    return new BaseApplication_MembersInjector(
      supertypeInjector,
      connectionChangeReceiverLifecycleCallbackProvider);
  }
}
