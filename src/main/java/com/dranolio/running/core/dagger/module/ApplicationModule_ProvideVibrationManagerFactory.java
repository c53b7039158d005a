/*
 * Supplies the VibrationManager binding. It asks its provider for a DefaultVibrationManager,
 * passes it through ApplicationModule.provideVibrationManager, which returns it unchanged, and
 * hands that result back. Nothing is stored here between get calls.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.runningtool.ongoing.DefaultVibrationManager;
import com.dranolio.running.runningtool.ongoing.VibrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVibrationManagerFactory implements
    Factory<VibrationManager> {
  private final ApplicationModule module;
  private final Provider<DefaultVibrationManager> defaultVibrationManagerProvider;

  public ApplicationModule_ProvideVibrationManagerFactory(
      ApplicationModule module,
      Provider<DefaultVibrationManager> defaultVibrationManagerProvider) {
    this.module = module;
    this.defaultVibrationManagerProvider = defaultVibrationManagerProvider;
  }

  @Override
  public VibrationManager get() {
    // Whether repeated calls return the same DefaultVibrationManager depends only on how that
    // provider is scoped, since the module adds no instance of its own.
    VibrationManager result =
        module.provideVibrationManager(defaultVibrationManagerProvider.get());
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
  public static Factory<VibrationManager> create(
      ApplicationModule module,
      Provider<DefaultVibrationManager> defaultVibrationManagerProvider) {
    return new ApplicationModule_ProvideVibrationManagerFactory(
        module, defaultVibrationManagerProvider);
  }
}
