/*
 * Sets up the application process and serves as the factory for dependency-injection
 * subcomponents. onCreate installs the root injector first, then starts crash tracking, logging,
 * the Facebook SDK and app-event reporting. It then injects its own fields and registers a
 * lifecycle callback. The build overloads give sharing and rate-app code a subcomponent created
 * from the same root injector, each with its own module.
 */
package com.dranolio.running.core;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.dranolio.core.fbappevents.AdvertisingInformationProvider;
import com.dranolio.core.fbappevents.FacebookAppEvent;
import com.dranolio.core.fbappevents.FacebookAppEventPersistence;
import com.dranolio.core.socialsharing.BaseActivity;
import com.dranolio.core.socialsharing.SocialSharingClient;
import com.dranolio.core.socialsharing.dranolio.DranolioSharingInjector;
import com.dranolio.core.socialsharing.dranolio.DranolioSharingIntentServiceInjector;
import com.dranolio.core.socialsharing.dranolio.GcmDranolioSharingInjector;
import com.dranolio.core.socialsharing.dranolio.services.DranolioSharingIntentService;
import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService;
import com.dranolio.rateapp.RateAppDialog;
import com.dranolio.rateapp.di.RateAppClient;
import com.dranolio.rateapp.di.RateAppInjector;
import com.dranolio.running.R;
import com.dranolio.running.core.dagger.AppInjector;
import com.dranolio.running.core.dagger.component.AppComponent;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.login.LoginActivity;
import com.dranolio.running.rateapp.dagger.RateAppModule;
import com.dranolio.running.receiver.ConnectionChangeReceiverLifecycleCallback;
import com.dranolio.running.socialsharing.dagger.DranolioSharingIntentServiceModule;
import com.dranolio.running.socialsharing.dagger.DranolioSharingModule;
import com.dranolio.running.socialsharing.dagger.GcmDranolioSharingModule;

import de.devland.esperandro.Esperandro;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class BaseApplication extends Application implements SocialSharingClient, RateAppClient {

  /**
   * This is created in onCreate, and setUserIdentifier depends on it.
   */
  private CrashTracker crashTracker;

  @Inject
  ConnectionChangeReceiverLifecycleCallback connectionChangeReceiverLifecycleCallback;

  private AppInjector appInjector;

  @Override
  public void onCreate() {
    super.onCreate();
    // The injector must be set before CrashTracker.init, because init reads
    // devicePreferencesHelper from appInjector().
    setInjector(AppComponent.Initializer.init(this));

    crashTracker = new CrashTracker(this);
    crashTracker.init();
    L.init();

    FacebookSdk.sdkInitialize(this);
    FacebookAppEvent.install(
        Esperandro.getPreferences(FacebookAppEventPersistence.class, this),
        getString(R.string.base_url),
        new AdvertisingInformationProvider(this),
        FacebookAppEvent.AppSource.RUNNING
    );


    // The injected field is only filled at this point, so the registration below has to follow it.
    appInjector().inject(this);
    registerActivityLifecycleCallbacks(connectionChangeReceiverLifecycleCallback);
  }

  public void setUserIdentifier(String userId) {
    crashTracker.setUserIdentifier(userId);
  }

  public final AppInjector appInjector() {
    return appInjector;
  }

  public final void setInjector(AppInjector appInjector) {
    this.appInjector = appInjector;
  }

  /**
   * The cast fails if the application context is not a BaseApplication.
   */
  public static BaseApplication get(Context context) {
    return (BaseApplication) context.getApplicationContext();
  }

  public void showLoginScreen() {
    // The work is posted to the main-thread scheduler, so this method can be called from any
    // thread.
    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
      @Override
      public void call() {
        LoginActivity.start(getApplicationContext());
      }
    });
  }

  @Override
  public DranolioSharingInjector build(BaseActivity baseActivity) {
    // Every build overload casts the injector to AppComponent, so setInjector must be given an
    // AppComponent before any of them runs.
    return ((AppComponent) appInjector()).plus(new DranolioSharingModule(baseActivity));
  }

  @Override
  public GcmDranolioSharingInjector build(GcmDranolioSharingTaskService gcmDranolioSharingTaskService) {
    return ((AppComponent) appInjector()).plus(new GcmDranolioSharingModule(gcmDranolioSharingTaskService));
  }

  @Override
  public DranolioSharingIntentServiceInjector build(DranolioSharingIntentService dranolioSharingIntentService) {
    // The service argument is not passed to this module.
    return ((AppComponent) appInjector()).plus(new DranolioSharingIntentServiceModule());
  }

  @Override
  public RateAppInjector build(RateAppDialog rateAppDialog) {
    return ((AppComponent) appInjector()).plus(new RateAppModule(rateAppDialog));
  }

}
