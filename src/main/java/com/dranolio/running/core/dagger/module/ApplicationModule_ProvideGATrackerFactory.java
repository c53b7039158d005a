/*
 * Builds a GATracker for the graph by fetching four dependencies from their providers and passing
 * them to ApplicationModule.provideGATracker. The Tracker comes from TrackingModule, and the
 * configuration observer and preference manager come from ApplicationModule. Nothing is cached
 * here, so every get call fetches all four dependencies and calls the module again.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.tracking.GATracker;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each Provider field matches one parameter of provideGATracker, so a mismatched wiring fails to
 * compile instead of misbehaving at runtime.
 */
public final class ApplicationModule_ProvideGATrackerFactory implements Factory<GATracker> {
  private final ApplicationModule module;
  private final Provider<Tracker> trackerProvider;
  private final Provider<ConfigurationChangeObserver> changeObserverProvider;
  private final Provider<DranolioClient> dataManagerProvider;
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;

  public ApplicationModule_ProvideGATrackerFactory(
      ApplicationModule module,
      Provider<Tracker> trackerProvider,
      Provider<ConfigurationChangeObserver> changeObserverProvider,
      Provider<DranolioClient> dataManagerProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.changeObserverProvider = changeObserverProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GATracker get() {
    // The dependencies are fetched in parameter order, starting with the tracker. If a provider
    // throws, the exception surfaces before the module method is called.
    GATracker result =
        module.provideGATracker(
            trackerProvider.get(),
            changeObserverProvider.get(),
            dataManagerProvider.get(),
            preferenceManagerProvider.get());
    // A null from the module is turned into an immediate NullPointerException that states the
    // contract, so null cannot silently reach an injected field.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * This mirrors the constructor but returns the Factory type, and it takes the providers in the
   * same positional order as the constructor.
   */
  public static Factory<GATracker> create(
      ApplicationModule module,
      Provider<Tracker> trackerProvider,
      Provider<ConfigurationChangeObserver> changeObserverProvider,
      Provider<DranolioClient> dataManagerProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider) {
    return new ApplicationModule_ProvideGATrackerFactory(
        module,
        trackerProvider,
        changeObserverProvider,
        dataManagerProvider,
        preferenceManagerProvider);
  }
}
