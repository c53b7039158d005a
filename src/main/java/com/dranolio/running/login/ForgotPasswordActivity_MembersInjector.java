/*
 * Injects the data client into a ForgotPasswordActivity. It first runs the AppCompatActivity
 * injector, then sets dranolioDataManager from its provider. The activity calls this at the start
 * of onCreate, and the field is first read when the send button is clicked.
 */
package com.dranolio.running.login;

import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.dataloading.DranolioClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<DranolioClient> dranolioDataManagerProvider;

  public ForgotPasswordActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dranolioDataManagerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dranolioDataManagerProvider = dranolioDataManagerProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // A null activity is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members first, then the only subclass field.
    supertypeInjector.injectMembers(instance);
    instance.dranolioDataManager = dranolioDataManagerProvider.get();
  }

  /**
   * Static factory that builds the injector from the supertype injector and the data client
   * provider.
   */
  public static MembersInjector<ForgotPasswordActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<DranolioClient> dranolioDataManagerProvider) {
    return new ForgotPasswordActivity_MembersInjector(supertypeInjector, dranolioDataManagerProvider);
  }
}
