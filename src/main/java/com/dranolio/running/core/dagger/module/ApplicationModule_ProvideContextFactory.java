/*
 * Adapts ApplicationModule's Context provider method to Dagger's Factory. Each get() delegates to
 * the module and throws if the module yields null.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Other factories in this package take a Provider<Context>, so this Factory can fill that role.
   */
  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }
}

