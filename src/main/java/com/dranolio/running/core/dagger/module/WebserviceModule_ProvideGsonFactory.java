/*
 * Hands out the Gson instance from WebserviceModule.provideGson on each get(). It needs no other
 * dependency and refuses a null result with a NullPointerException.
 */
package com.dranolio.running.core.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class WebserviceModule_ProvideGsonFactory implements Factory<Gson> {
  private final WebserviceModule module;

  public WebserviceModule_ProvideGsonFactory(WebserviceModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(WebserviceModule module) {
    return new WebserviceModule_ProvideGsonFactory(module);
  }
}

