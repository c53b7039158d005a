/*
 * Sets preferenceManager and packageUtils on an AudioPlayer from their providers. Those fields
 * have no access modifier, so this class reaches them only because it is in the same package as
 * AudioPlayer.
 */
package com.dranolio.running.runningtool.announcer;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.util.PackageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioPlayer_MembersInjector implements MembersInjector<AudioPlayer> {
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;
  private final Provider<PackageUtils> packageUtilsProvider;

  public AudioPlayer_MembersInjector(Provider<SharedPreferenceManager> preferenceManagerProvider, Provider<PackageUtils> packageUtilsProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.packageUtilsProvider = packageUtilsProvider;
  }

  @Override
  public void injectMembers(AudioPlayer instance) {
    // A null target fails at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get runs on every injection, so whether players share these objects is up to
    // the providers.
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.packageUtils = packageUtilsProvider.get();
  }

  public static MembersInjector<AudioPlayer> create(Provider<SharedPreferenceManager> preferenceManagerProvider, Provider<PackageUtils> packageUtilsProvider) {
    return new AudioPlayer_MembersInjector(preferenceManagerProvider, packageUtilsProvider);
  }
}
