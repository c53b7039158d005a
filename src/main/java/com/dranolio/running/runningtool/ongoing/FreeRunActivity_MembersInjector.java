/*
 * Dagger member injection for FreeRunActivity. injectMembers runs the AppCompatActivity injector
 * first, then sets timer, preferenceManager and tracker from their providers. Each call fetches
 * from every provider again, so how instances are shared depends on how those providers are
 * scoped.
 */
package com.dranolio.running.runningtool.ongoing;

import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeRunActivity_MembersInjector implements MembersInjector<FreeRunActivity> {
  /**
   * Handles any injected fields declared above FreeRunActivity in AppCompatActivity, before this
   * class's own fields.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<TimerConnection> timerProvider;
  private final Provider<SharedPreferenceManager> preferenceManagerProvider;
  private final Provider<GATracker> trackerProvider;

  public FreeRunActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<TimerConnection> timerProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider,
      Provider<GATracker> trackerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.timerProvider = timerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(FreeRunActivity instance) {
    // A null instance fails immediately with a clear message instead of at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // These three fields must be set before FreeRunActivity.onStart subscribes to the timer's
    // state.
    instance.timer = timerProvider.get();
    instance.preferenceManager = preferenceManagerProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Static factory that matches the constructor, taking the same four arguments in the same order.
   */
  public static MembersInjector<FreeRunActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<TimerConnection> timerProvider,
      Provider<SharedPreferenceManager> preferenceManagerProvider,
      Provider<GATracker> trackerProvider) {
    return new FreeRunActivity_MembersInjector(
        supertypeInjector, timerProvider, preferenceManagerProvider, trackerProvider);
  }
}
