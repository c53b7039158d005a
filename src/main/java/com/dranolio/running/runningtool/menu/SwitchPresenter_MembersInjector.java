/*
 * Fills a SwitchPresenter's three injectable fields from their providers. injectMembers rejects a
 * null target, then sets context, prefManager and vibrationManager, calling each provider's get on
 * every injection. There is no supertype step because SwitchPresenter declares no superclass. The
 * fields are package-private, which lets this class, in the same package, assign them directly.
 */
package com.dranolio.running.runningtool.menu;

import android.content.Context;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchPresenter_MembersInjector implements MembersInjector<SwitchPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferenceManager> prefManagerProvider;
  private final Provider<VibrationManager> vibrationManagerProvider;

  public SwitchPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SharedPreferenceManager> prefManagerProvider,
      Provider<VibrationManager> vibrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.vibrationManagerProvider = vibrationManagerProvider;
  }

  @Override
  public void injectMembers(SwitchPresenter instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.prefManager = prefManagerProvider.get();
    instance.vibrationManager = vibrationManagerProvider.get();
  }

  public static MembersInjector<SwitchPresenter> create(
      Provider<Context> contextProvider,
      Provider<SharedPreferenceManager> prefManagerProvider,
      Provider<VibrationManager> vibrationManagerProvider) {
    return new SwitchPresenter_MembersInjector(
        contextProvider, prefManagerProvider, vibrationManagerProvider);
  }
}
