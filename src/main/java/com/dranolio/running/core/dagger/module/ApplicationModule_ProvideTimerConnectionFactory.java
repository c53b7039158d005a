/*
 * Supplies the TimerConnection from ApplicationModule as a Dagger Factory. Each get() delegates
 * once to the module and fails fast on null.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.runningtool.ongoing.service.TimerConnection;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideTimerConnectionFactory
    implements Factory<TimerConnection> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimerConnectionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimerConnection get() {
    // Any reuse of one TimerConnection across callers comes from the module's provider method,
    // since this factory stores nothing but the module.
    TimerConnection provided = module.provideTimerConnection();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TimerConnection> create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimerConnectionFactory(module);
  }
}

