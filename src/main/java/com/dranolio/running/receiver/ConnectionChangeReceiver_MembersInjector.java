/*
 * Fills the injectable fields of a ConnectionChangeReceiver. After the null check it runs the
 * BroadcastReceiver injector for inherited members, then sets dranolioClient from its provider.
 * Each call takes a new value from the provider, so repeated injection overwrites the field.
 */
package com.dranolio.running.receiver;

import android.content.BroadcastReceiver;

import com.dranolio.running.dataloading.DranolioClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionChangeReceiver_MembersInjector implements MembersInjector<ConnectionChangeReceiver> {
  private final MembersInjector<BroadcastReceiver> supertypeInjector;
  private final Provider<DranolioClient> dranolioClientProvider;

  public ConnectionChangeReceiver_MembersInjector(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<DranolioClient> dranolioClientProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.dranolioClientProvider = dranolioClientProvider;
  }

  @Override
  public void injectMembers(ConnectionChangeReceiver instance) {  
    // Rejects null before touching either the supertype injector or the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, so base members are set first.
    supertypeInjector.injectMembers(instance);
    instance.dranolioClient = dranolioClientProvider.get();
  }

  public static MembersInjector<ConnectionChangeReceiver> create(MembersInjector<BroadcastReceiver> supertypeInjector, Provider<DranolioClient> dranolioClientProvider) {  
      return new ConnectionChangeReceiver_MembersInjector(supertypeInjector, dranolioClientProvider);
  }
}
