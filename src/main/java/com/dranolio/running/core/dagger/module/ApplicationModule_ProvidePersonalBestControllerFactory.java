/*
 * Supplies a PersonalBestController made by ApplicationModule from a DranolioClient. The client
 * comes from an injected provider when get() runs. Construction only stores the module and the
 * provider, so no client is needed until the first request.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.runningtool.PersonalBestController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePersonalBestControllerFactory
    implements Factory<PersonalBestController> {
  private final ApplicationModule module;
  /**
   * Despite its name, this field provides a DranolioClient; the module's
   * providePersonalBestController receives that client as its only argument.
   */
  private final Provider<DranolioClient> dataManagerProvider;

  public ApplicationModule_ProvidePersonalBestControllerFactory(
      ApplicationModule module,
      Provider<DranolioClient> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PersonalBestController get() {
    // The client is fetched and handed to the module in one step on each get(), so the controller
    // is rebuilt or reused exactly as the module and client binding decide.
    PersonalBestController provided = module.providePersonalBestController(dataManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PersonalBestController> create(
      ApplicationModule module,
      Provider<DranolioClient> dataManagerProvider) {
    return new ApplicationModule_ProvidePersonalBestControllerFactory(module, dataManagerProvider);
  }
}

