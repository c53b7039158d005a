/*
 * Fills the injected api field of DeleteUserAccountFragment. It first runs the supertype injector
 * for the DialogFragment members, then assigns api from its provider. The static create method is
 * the factory that wires the two dependencies.
 */
package com.dranolio.running.runningtool.settings;

import android.support.v4.app.DialogFragment;

import com.dranolio.running.dataloading.DranolioClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteUserAccountFragment_MembersInjector implements MembersInjector<DeleteUserAccountFragment> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<DranolioClient> apiProvider;

  public DeleteUserAccountFragment_MembersInjector(MembersInjector<DialogFragment> supertypeInjector, Provider<DranolioClient> apiProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(DeleteUserAccountFragment instance) {  
    // A null instance is rejected at once, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, so whether instances share a client depends on
    // the provider.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<DeleteUserAccountFragment> create(MembersInjector<DialogFragment> supertypeInjector, Provider<DranolioClient> apiProvider) {  
      return new DeleteUserAccountFragment_MembersInjector(supertypeInjector, apiProvider);
  }
}
