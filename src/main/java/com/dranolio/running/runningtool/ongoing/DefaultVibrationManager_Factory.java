/*
 * Builds DefaultVibrationManager instances for Dagger from a Context provider and a
 * SharedPreferenceManager provider.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;

import com.dranolio.running.core.SharedPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultVibrationManager_Factory implements Factory<DefaultVibrationManager> {
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferenceManager> sharedPrefProvider;

  public DefaultVibrationManager_Factory(Provider<Context> contextProvider, Provider<SharedPreferenceManager> sharedPrefProvider) {  
    this.contextProvider = contextProvider;
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public DefaultVibrationManager get() {    
    // Each get() constructs a new manager with values fetched from both providers at that moment.
    return new DefaultVibrationManager(contextProvider.get(), sharedPrefProvider.get());
  }

  /**
   * Static shortcut that stores the providers without calling them.
   */
  public static Factory<DefaultVibrationManager> create(Provider<Context> contextProvider, Provider<SharedPreferenceManager> sharedPrefProvider) {  
    return new DefaultVibrationManager_Factory(contextProvider, sharedPrefProvider);
  }
}
