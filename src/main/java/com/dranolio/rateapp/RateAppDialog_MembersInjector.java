/*
 * Fills RateAppDialog's injected fields from providers. It first calls the DialogFragment
 * injector, so supertype members are set before this class's own. Each injectMembers call invokes
 * get() once per field, so whether instances are shared depends on the providers passed in. The
 * static create method only wraps the constructor.
 */
package com.dranolio.rateapp;

import android.net.Uri;
import android.support.v4.app.DialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateAppDialog_MembersInjector implements MembersInjector<RateAppDialog> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<RateAppMvp.Presenter> rateAppPresenterProvider;
  private final Provider<Uri> playStoreUriProvider;
  private final Provider<String> appNameProvider;

  public RateAppDialog_MembersInjector(MembersInjector<DialogFragment> supertypeInjector,
      Provider<RateAppMvp.Presenter> rateAppPresenterProvider, Provider<Uri> playStoreUriProvider,
      Provider<String> appNameProvider) {
    this.supertypeInjector = supertypeInjector;
    this.rateAppPresenterProvider = rateAppPresenterProvider;
    this.playStoreUriProvider = playStoreUriProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(RateAppDialog instance) {
    // Fails fast before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The dialog's fields are package-private, which allows direct assignment from this
    // same-package class.
    instance.rateAppPresenter = rateAppPresenterProvider.get();
    instance.playStoreUri = playStoreUriProvider.get();
    instance.appName = appNameProvider.get();
  }

  public static MembersInjector<RateAppDialog> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<RateAppMvp.Presenter> rateAppPresenterProvider, Provider<Uri> playStoreUriProvider,
      Provider<String> appNameProvider) {
    return new RateAppDialog_MembersInjector(supertypeInjector, rateAppPresenterProvider,
        playStoreUriProvider, appNameProvider);
  }
}
