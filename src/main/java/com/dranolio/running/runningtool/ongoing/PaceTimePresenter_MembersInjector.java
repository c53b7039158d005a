/*
 * Dagger members injector that sets the timer field of PaceTimePresenter from a TimerConnection
 * provider.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.runningtool.ongoing.service.TimerConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaceTimePresenter_MembersInjector
    implements MembersInjector<PaceTimePresenter> {
  private final Provider<TimerConnection> timerProvider;

  public PaceTimePresenter_MembersInjector(
      Provider<TimerConnection> timerProvider) {
    this.timerProvider = timerProvider;
  }

  @Override
  public void injectMembers(PaceTimePresenter instance) {
    // A null target throws instead of being ignored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider lookup happens for each injected presenter, so sharing the connection
    // depends on the provider's scope.
    instance.timer = timerProvider.get();
  }

  public static MembersInjector<PaceTimePresenter> create(
      Provider<TimerConnection> timerProvider) {
    return new PaceTimePresenter_MembersInjector(timerProvider);
  }
}
