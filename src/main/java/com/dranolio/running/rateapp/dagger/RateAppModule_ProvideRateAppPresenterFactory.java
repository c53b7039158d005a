/*
 * Adapts RateAppModule.provideRateAppPresenter to the Factory interface. On each get it resolves
 * all four inputs from their providers in parameter order: model, app name, build info, then
 * tracking. It passes them to the module and returns the presenter. Nothing is stored between
 * calls, so each get builds a fresh presenter and also asks every provider again.
 */
package com.dranolio.running.rateapp.dagger;

import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.rateapp.RateAppMvp;
import com.dranolio.rateapp.models.BuildConfigInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppModule_ProvideRateAppPresenterFactory implements Factory<RateAppMvp.Presenter> {
  private final RateAppModule module;

  private final Provider<RateAppMvp.Model> modelProvider;

  private final Provider<String> appNameProvider;

  private final Provider<BuildConfigInfo> buildConfigInfoProvider;

  private final Provider<DranolioTracking> trackingProvider;

  public RateAppModule_ProvideRateAppPresenterFactory(
      RateAppModule module,
      Provider<RateAppMvp.Model> modelProvider,
      Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<DranolioTracking> trackingProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.appNameProvider = appNameProvider;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public RateAppMvp.Presenter get() {    RateAppMvp.Presenter result = module.provideRateAppPresenter(modelProvider.get(), appNameProvider.get(), buildConfigInfoProvider.get(), trackingProvider.get());
    // Turns a null from the module into an immediate NullPointerException, so no dependent ever
    // receives a null presenter.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Equivalent to the constructor but returns the interface type.
   */
  public static Factory<RateAppMvp.Presenter> create(
      RateAppModule module,
      Provider<RateAppMvp.Model> modelProvider,
      Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<DranolioTracking> trackingProvider) {
    return new RateAppModule_ProvideRateAppPresenterFactory(module, modelProvider, appNameProvider, buildConfigInfoProvider, trackingProvider);
  }
}
