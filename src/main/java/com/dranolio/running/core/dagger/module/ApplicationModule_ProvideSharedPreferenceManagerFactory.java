/*
 * Provides the SharedPreferenceManager from ApplicationModule as a Dagger Factory. get() calls the
 * module each time and throws if it returns null, keeping the binding's non-null guarantee.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.core.SharedPreferenceManager;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideSharedPreferenceManagerFactory
    implements Factory<SharedPreferenceManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferenceManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferenceManager get() {
    // Whether consumers share one manager depends only on provideSharedPreferenceManager, because
    // this factory keeps no instance of its own.
    SharedPreferenceManager provided = module.provideSharedPreferenceManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferenceManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferenceManagerFactory(module);
  }
}

