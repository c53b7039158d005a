/*
 * Produces a DistanceFormatter for the graph by calling ApplicationModule.provideDistanceFormatter
 * with a Context and a SharedPreferenceManager taken from their providers. This class keeps no
 * instance of its own, so each get call asks both providers and the module again.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDistanceFormatterFactory implements
        Factory<DistanceFormatter> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferenceManager> managerProvider;

  public ApplicationModule_ProvideDistanceFormatterFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferenceManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public DistanceFormatter get() {
    DistanceFormatter result =
        module.provideDistanceFormatter(contextProvider.get(), managerProvider.get());
    // A null from the module is turned into an immediate NullPointerException that states the
    // contract, so null cannot silently reach an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * This is equivalent to the constructor but is typed as Factory, which is what code wiring the
   * graph stores.
   */
  public static Factory<DistanceFormatter> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferenceManager> managerProvider) {
    return new ApplicationModule_ProvideDistanceFormatterFactory(
        module, contextProvider, managerProvider);
  }
}
