/*
 * Sets CountdownPresenter's timer field from a TimerConnection provider, rejects a null target
 * with NullPointerException, and offers create as a wrapper around the constructor.
 */
package com.dranolio.running.runningtool.ongoing;

import com.dranolio.running.runningtool.ongoing.service.TimerConnection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountdownPresenter_MembersInjector implements MembersInjector<CountdownPresenter> {
  private final Provider<TimerConnection> timerProvider;

  public CountdownPresenter_MembersInjector(Provider<TimerConnection> timerProvider) {  
    this.timerProvider = timerProvider;
  }

  @Override
  public void injectMembers(CountdownPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider value is fetched on each injection, and it is the object start later subscribes
    // to.
    instance.timer = timerProvider.get();
  }

  public static MembersInjector<CountdownPresenter> create(Provider<TimerConnection> timerProvider) {  
    return new CountdownPresenter_MembersInjector(timerProvider);
  }
}
