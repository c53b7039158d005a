/*
 * Fills the injectable fields of a SocialNetworksSharingActivity for Dagger. injectMembers first
 * hands the instance to the BaseActivity injector, then sets the tracker field from its provider.
 * Both collaborators are fixed when the injector is built, through the constructor or the static
 * create factory. The provider is asked again on each injection call, so what the activity
 * receives depends on how that provider is scoped.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import com.dranolio.core.socialsharing.BaseActivity;
import com.dranolio.core.socialsharing.dranolio.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialNetworksSharingActivity_MembersInjector implements MembersInjector<SocialNetworksSharingActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AnalyticsTracker> trackerProvider;

  public SocialNetworksSharingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AnalyticsTracker> trackerProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(SocialNetworksSharingActivity instance) {  
    // A null instance is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so BaseActivity state is already set before the
    // subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<SocialNetworksSharingActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AnalyticsTracker> trackerProvider) {  
    return new SocialNetworksSharingActivity_MembersInjector(supertypeInjector, trackerProvider);
  }
}
