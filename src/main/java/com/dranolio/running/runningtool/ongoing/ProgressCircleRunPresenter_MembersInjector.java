/*
 * Fills the package-visible timer field of a ProgressCircleRunPresenter with a TimerConnection
 * taken from a Provider, and throws NullPointerException for a null target; create builds a new
 * injector around the given provider.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.runningtool.ongoing.service.TimerConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressCircleRunPresenter_MembersInjector implements MembersInjector<ProgressCircleRunPresenter> {
  private final Provider<TimerConnection> timerProvider;

  public ProgressCircleRunPresenter_MembersInjector(Provider<TimerConnection> timerProvider) {
    this.timerProvider = timerProvider;
  }

  @Override
  public void injectMembers(ProgressCircleRunPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider anew instead of caching a value in the injector.
    instance.timer = timerProvider.get();
  }

  public static MembersInjector<ProgressCircleRunPresenter> create(Provider<TimerConnection> timerProvider) {
    return new ProgressCircleRunPresenter_MembersInjector(timerProvider);
  }
}
