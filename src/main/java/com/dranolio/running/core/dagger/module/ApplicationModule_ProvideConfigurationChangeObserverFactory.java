/*
 * Exposes ApplicationModule's ConfigurationChangeObserver as a Dagger Factory. It delegates on
 * each get() and rejects a null result, so consumers can rely on a non-null observer.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideConfigurationChangeObserverFactory
    implements Factory<ConfigurationChangeObserver> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConfigurationChangeObserverFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationChangeObserver get() {
    // Nothing here caches the observer: two get() calls return whatever the module returns each
    // time, which may or may not be the same instance.
    ConfigurationChangeObserver provided = module.provideConfigurationChangeObserver();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfigurationChangeObserver> create(ApplicationModule module) {
    return new ApplicationModule_ProvideConfigurationChangeObserverFactory(module);
  }
}

