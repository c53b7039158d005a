/*
 * Assigns a SettingsActivity's injectable field. injectMembers first runs the injector for the
 * AppCompatActivity supertype, then sets tracker from its provider. It asks the provider anew on
 * every call, so each injection gets whatever instance the provider hands out then.
 */
package com.dranolio.running.runningtool.menu;

import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<GATracker> trackerProvider;

  public SettingsActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector, Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null target fails at once with a NullPointerException, before the supertype injector is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<SettingsActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector, Provider<GATracker> trackerProvider) {
    return new SettingsActivity_MembersInjector(supertypeInjector, trackerProvider);
  }
}
