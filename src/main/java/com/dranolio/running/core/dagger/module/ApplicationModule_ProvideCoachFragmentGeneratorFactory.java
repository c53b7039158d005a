/*
 * Wraps ApplicationModule's CoachFragmentGenerator provider method as a Dagger Factory. Every call
 * to get() forwards to the module, so any reuse of one generator depends on what the module
 * returns.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.runningtool.navigation.CoachFragmentGenerator;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCoachFragmentGeneratorFactory
    implements Factory<CoachFragmentGenerator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCoachFragmentGeneratorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoachFragmentGenerator get() {
    CoachFragmentGenerator provided = module.provideCoachFragmentGenerator();
    // The check turns a broken non-null contract into an immediate NullPointerException rather
    // than a later failure in the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CoachFragmentGenerator> create(ApplicationModule module) {
    // The static create and the constructor give the same result, a factory bound to the given
    // module.
    return new ApplicationModule_ProvideCoachFragmentGeneratorFactory(module);
  }
}

