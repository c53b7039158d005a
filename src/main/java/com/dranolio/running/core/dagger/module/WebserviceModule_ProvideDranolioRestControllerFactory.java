/*
 * Supplies the DranolioRestController on each get(). The Retrofit instance is resolved from
 * retrofitProvider at that moment and passed to WebserviceModule.provideDranolioRestController,
 * and a null result becomes a NullPointerException. The factory stores no result, so every get()
 * runs the module method again.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.core.webservice.DranolioRestController;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WebserviceModule_ProvideDranolioRestControllerFactory
    implements Factory<DranolioRestController> {
  private final WebserviceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public WebserviceModule_ProvideDranolioRestControllerFactory(
      WebserviceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DranolioRestController get() {
    // Whether each get() yields a new controller depends on the module method and on
    // retrofitProvider, because this line adds no caching of its own.
    DranolioRestController provided = module.provideDranolioRestController(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DranolioRestController> create(
      WebserviceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebserviceModule_ProvideDranolioRestControllerFactory(module, retrofitProvider);
  }
}

