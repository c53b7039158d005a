/*
 * Hands out the BaseApplication held by an ApplicationModule through Dagger's Factory interface.
 * Each get() asks the module again, with no caching here, and a null answer is refused.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.core.BaseApplication;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideBaseApplicationFactory
    implements Factory<BaseApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBaseApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    BaseApplication provided = module.provideBaseApplication();
    // Failing here, at injection time, stops a null from reaching code that was declared to
    // receive a non-null BaseApplication.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseApplication> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBaseApplicationFactory(module);
  }
}

