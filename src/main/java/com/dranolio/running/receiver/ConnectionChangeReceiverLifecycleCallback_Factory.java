/*
 * Builds a new ConnectionChangeReceiverLifecycleCallback on every get, through one enum instance,
 * since the type needs no dependencies. create returns that single shared instance.
 */
package com.dranolio.running.receiver;

import dagger.internal.Factory;

public enum ConnectionChangeReceiverLifecycleCallback_Factory implements Factory<ConnectionChangeReceiverLifecycleCallback> {
  INSTANCE;

  @Override
  public ConnectionChangeReceiverLifecycleCallback get() {  
    return new ConnectionChangeReceiverLifecycleCallback();
  }

  public static Factory<ConnectionChangeReceiverLifecycleCallback> create() {
    return INSTANCE;
  }
}
