/*
 * Builds and holds the app's dependency graph. A Builder collects the module objects, and the
 * private constructor wires one Provider per dependency and one MembersInjector per injectable
 * class. Each inject overload then fills the fields of an object the caller has already created.
 * Most providers are wrapped in ScopedProvider, so the first get() creates the object and every
 * later get() on this component returns that same object. Wiring must run in dependency order
 * because each factory keeps the provider references it is handed. Four inner classes build child
 * graphs on demand that reuse this component's providers for shared objects such as Retrofit, the
 * trackers and preferences.
 */
package com.dranolio.running.core.dagger.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.net.Uri;

import com.dranolio.core.socialsharing.dranolio.AnalyticsTracker;
import com.dranolio.core.socialsharing.dranolio.manager.DefaultDranolioSharingManager;
import com.dranolio.core.socialsharing.dranolio.manager.DefaultDranolioSharingManager_Factory;
import com.dranolio.core.socialsharing.dranolio.manager.DranolioSharingManager;
import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.core.socialsharing.dranolio.services.DranolioSharingIntentService;
import com.dranolio.core.socialsharing.dranolio.services.DranolioSharingIntentService_MembersInjector;
import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService;
import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService_MembersInjector;
import com.dranolio.core.socialsharing.dranolio.view.DranolioSharingActivity;
import com.dranolio.core.socialsharing.dranolio.view.DranolioSharingActivity_MembersInjector;
import com.dranolio.core.socialsharing.dranolio.view.SocialNetworksSharingActivity;
import com.dranolio.core.socialsharing.dranolio.view.SocialNetworksSharingActivity_MembersInjector;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.core.util.tracking.DranolioTracking_Factory;
import com.dranolio.rateapp.RateAppDialog;
import com.dranolio.rateapp.RateAppDialog_MembersInjector;
import com.dranolio.rateapp.RateAppManager;
import com.dranolio.rateapp.RateAppMvp.Model;
import com.dranolio.rateapp.RateAppMvp.Presenter;
import com.dranolio.rateapp.models.BuildConfigInfo;
import com.dranolio.running.SplashScreen;
import com.dranolio.running.SplashScreen_MembersInjector;
import com.dranolio.running.coach.setup.CoachConfigActivity;
import com.dranolio.running.coach.setup.CoachConfigActivity_MembersInjector;
import com.dranolio.running.coach.setup.CoachConfigScreenFourFragment;
import com.dranolio.running.coach.setup.CoachConfigScreenFourFragment_MembersInjector;
import com.dranolio.running.coach.setup.CoachConfigScreenOneFragment;
import com.dranolio.running.coach.setup.CoachConfigScreenOneFragment_MembersInjector;
import com.dranolio.running.coach.setup.CoachConfigScreenThreeFragment;
import com.dranolio.running.coach.setup.CoachConfigScreenThreeFragment_MembersInjector;
import com.dranolio.running.coach.setup.CoachConfigScreenTwoFragment;
import com.dranolio.running.coach.setup.CoachConfigScreenTwoFragment_MembersInjector;
import com.dranolio.running.coach.setup.CoachConfigSliderFragment;
import com.dranolio.running.coach.setup.CoachConfigSliderFragment_MembersInjector;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.BaseApplication_MembersInjector;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.dagger.module.ApplicationModule;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideBaseApplicationFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideCoachFragmentGeneratorFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideConfigurationChangeObserverFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideContextFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideDistanceFormatterFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideGATrackerFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideNetworkManagerFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvidePackageUtilsFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvidePersonalBestControllerFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvidePurchaseManagerFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideRateAppManagerFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideSharedPreferenceManagerFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideTimerConnectionFactory;
import com.dranolio.running.core.dagger.module.ApplicationModule_ProvideVibrationManagerFactory;
import com.dranolio.running.core.dagger.module.LocationModule;
import com.dranolio.running.core.dagger.module.LocationModule_ProvideKalmanFilterFactory;
import com.dranolio.running.core.dagger.module.LocationModule_ProvideLocationManagerFactory;
import com.dranolio.running.core.dagger.module.LocationModule_ProvideLocationProviderFactory;
import com.dranolio.running.core.dagger.module.LocationModule_ProvideLocationRequestFactory;
import com.dranolio.running.core.dagger.module.LocationModule_ProvideWorkoutObserverFactory;
import com.dranolio.running.core.dagger.module.PersistenceModule;
import com.dranolio.running.core.dagger.module.PersistenceModule_ProvideDevicePreferencesFactory;
import com.dranolio.running.core.dagger.module.SyncModule;
import com.dranolio.running.core.dagger.module.SyncModule_ProvideSharedPrefUserSyncManagerFactory;
import com.dranolio.running.core.dagger.module.TrackingModule;
import com.dranolio.running.core.dagger.module.TrackingModule_ProvideGoogleTrackerFactory;
import com.dranolio.running.core.dagger.module.TrackingModule_ProvideTrackerFactory;
import com.dranolio.running.core.dagger.module.WebserviceModule;
import com.dranolio.running.core.dagger.module.WebserviceModule_ProvideDranolioRestControllerFactory;
import com.dranolio.running.core.dagger.module.WebserviceModule_ProvideGsonFactory;
import com.dranolio.running.core.dagger.module.WebserviceModule_ProvideNavigationViewModelDataLoaderFactory;
import com.dranolio.running.core.dagger.module.WebserviceModule_ProvideRetrofitFactory;
import com.dranolio.running.core.webservice.DranolioRestController;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.lib.location.DefaultLocationManager;
import com.dranolio.running.lib.location.DefaultLocationManager_Factory;
import com.dranolio.running.lib.location.LocationManager;
import com.dranolio.running.lib.location.MapLocationSource;
import com.dranolio.running.lib.location.MapLocationSource_Factory;
import com.dranolio.running.lib.location.filter.KalmanFilter;
import com.dranolio.running.lib.location.provider.AndroidLocationProvider;
import com.dranolio.running.lib.location.provider.AndroidLocationProvider_Factory;
import com.dranolio.running.lib.location.provider.LocationProvider;
import com.dranolio.running.lib.location.provider.LocationProvider.Request;
import com.dranolio.running.lib.location.provider.PlayServiceLocationProvider;
import com.dranolio.running.lib.location.provider.PlayServiceLocationProvider_Factory;
import com.dranolio.running.lib.location.provider.SharedLocationProvider;
import com.dranolio.running.lib.location.provider.SharedLocationProvider_Factory;
import com.dranolio.running.login.ChangeMailActivity;
import com.dranolio.running.login.ChangeMailActivity_MembersInjector;
import com.dranolio.running.login.ConfirmMailActivity;
import com.dranolio.running.login.ConfirmMailActivity_MembersInjector;
import com.dranolio.running.login.ForgotPasswordActivity;
import com.dranolio.running.login.ForgotPasswordActivity_MembersInjector;
import com.dranolio.running.login.LoginActivity;
import com.dranolio.running.login.LoginActivity_MembersInjector;
import com.dranolio.running.login.NewsletterActivity;
import com.dranolio.running.login.NewsletterActivity_MembersInjector;
import com.dranolio.running.login.RegisterActivity;
import com.dranolio.running.login.RegisterActivity_MembersInjector;
import com.dranolio.running.login.TCAgreementActivity;
import com.dranolio.running.login.TCAgreementActivity_MembersInjector;
import com.dranolio.running.login.UserInfoInputPresenter;
import com.dranolio.running.login.UserInfoInputPresenter_MembersInjector;
import com.dranolio.running.login.WelcomeActivity;
import com.dranolio.running.login.WelcomeActivity_MembersInjector;
import com.dranolio.running.purchase.CoachPurchaseFragment;
import com.dranolio.running.purchase.CoachPurchaseFragment_MembersInjector;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.rateapp.dagger.RateAppComponent;
import com.dranolio.running.rateapp.dagger.RateAppModule;
import com.dranolio.running.rateapp.dagger.RateAppModule_ProvideAppNameFactory;
import com.dranolio.running.rateapp.dagger.RateAppModule_ProvideBuildConfigInfoFactory;
import com.dranolio.running.rateapp.dagger.RateAppModule_ProvidePlayStoreUriFactory;
import com.dranolio.running.rateapp.dagger.RateAppModule_ProvideRateAppModelFactory;
import com.dranolio.running.rateapp.dagger.RateAppModule_ProvideRateAppPresenterFactory;
import com.dranolio.running.receiver.ConnectionChangeReceiver;
import com.dranolio.running.receiver.ConnectionChangeReceiverLifecycleCallback_Factory;
import com.dranolio.running.receiver.ConnectionChangeReceiver_MembersInjector;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.announcer.AudioPlayer;
import com.dranolio.running.runningtool.announcer.AudioPlayer_MembersInjector;
import com.dranolio.running.runningtool.announcer.BaseAnnouncer;
import com.dranolio.running.runningtool.announcer.BaseAnnouncer_MembersInjector;
import com.dranolio.running.runningtool.announcer.CountdownAnnouncer;
import com.dranolio.running.runningtool.announcer.CountdownAnnouncer_MembersInjector;
import com.dranolio.running.runningtool.announcer.FreeRunAnnouncer;
import com.dranolio.running.runningtool.announcer.FreeRunAnnouncer_MembersInjector;
import com.dranolio.running.runningtool.announcer.GlobalAncouncer;
import com.dranolio.running.runningtool.announcer.GlobalAncouncer_MembersInjector;
import com.dranolio.running.runningtool.coachweek.CoachWeekAdapter;
import com.dranolio.running.runningtool.coachweek.CoachWeekAdapter_MembersInjector;
import com.dranolio.running.runningtool.coachweek.CoachWeekBaseTrainingsPresenter;
import com.dranolio.running.runningtool.coachweek.CoachWeekBaseTrainingsPresenter_MembersInjector;
import com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel;
import com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel_MembersInjector;
import com.dranolio.running.runningtool.coachweek.CoachWeekFragment;
import com.dranolio.running.runningtool.coachweek.CoachWeekFragment_MembersInjector;
import com.dranolio.running.runningtool.coachweek.CoachWeekHellDayAdapter;
import com.dranolio.running.runningtool.coachweek.CoachWeekHellDayAdapter_MembersInjector;
import com.dranolio.running.runningtool.map.MapPathDrawer;
import com.dranolio.running.runningtool.map.MapPathDrawer_MembersInjector;
import com.dranolio.running.runningtool.map.MapPresentation;
import com.dranolio.running.runningtool.map.MapPresentation_MembersInjector;
import com.dranolio.running.runningtool.menu.DistanceChooserDialogFragment;
import com.dranolio.running.runningtool.menu.DistanceRunLogUnitHandler;
import com.dranolio.running.runningtool.menu.FreeRunLogUnitHandler;
import com.dranolio.running.runningtool.menu.FreeRunLogUnitHandler_MembersInjector;
import com.dranolio.running.runningtool.menu.LogUnitHandler;
import com.dranolio.running.runningtool.menu.LogUnitHandler_MembersInjector;
import com.dranolio.running.runningtool.menu.ManualLoggingActivity;
import com.dranolio.running.runningtool.menu.ManualLoggingActivity_MembersInjector;
import com.dranolio.running.runningtool.menu.RunLogUnitHandler;
import com.dranolio.running.runningtool.menu.RunLogUnitHandler_MembersInjector;
import com.dranolio.running.runningtool.menu.SettingsActivity;
import com.dranolio.running.runningtool.menu.SettingsActivity_MembersInjector;
import com.dranolio.running.runningtool.menu.SwitchPresenter;
import com.dranolio.running.runningtool.menu.SwitchPresenter_MembersInjector;
import com.dranolio.running.runningtool.menu.TimeChooserDialogFragment;
import com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler;
import com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler_MembersInjector;
import com.dranolio.running.runningtool.navigation.CoachFragmentGenerator;
import com.dranolio.running.runningtool.navigation.CoachStartFragment;
import com.dranolio.running.runningtool.navigation.CoachStartFragment_MembersInjector;
import com.dranolio.running.runningtool.navigation.DistancesFragment;
import com.dranolio.running.runningtool.navigation.DistancesFragment_MembersInjector;
import com.dranolio.running.runningtool.navigation.MainNavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationActivity_MembersInjector;
import com.dranolio.running.runningtool.navigation.NavigationFragmentPagerAdapter;
import com.dranolio.running.runningtool.navigation.NavigationFragmentPagerAdapter_MembersInjector;
import com.dranolio.running.runningtool.navigation.NoCoachFragment;
import com.dranolio.running.runningtool.navigation.NoCoachFragment_MembersInjector;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.navigation.TrainingActivity_MembersInjector;
import com.dranolio.running.runningtool.navigation.WorkoutsFragment;
import com.dranolio.running.runningtool.navigation.WorkoutsFragment_MembersInjector;
import com.dranolio.running.runningtool.ongoing.CountdownPresenter;
import com.dranolio.running.runningtool.ongoing.CountdownPresenterOld;
import com.dranolio.running.runningtool.ongoing.CountdownPresenterOld_MembersInjector;
import com.dranolio.running.runningtool.ongoing.CountdownPresenter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.DefaultVibrationManager;
import com.dranolio.running.runningtool.ongoing.DefaultVibrationManager_Factory;
import com.dranolio.running.runningtool.ongoing.DistanceRunActivity;
import com.dranolio.running.runningtool.ongoing.DistanceRunActivity_MembersInjector;
import com.dranolio.running.runningtool.ongoing.FreeRunActivity;
import com.dranolio.running.runningtool.ongoing.FreeRunActivityOld;
import com.dranolio.running.runningtool.ongoing.FreeRunActivityOld_MembersInjector;
import com.dranolio.running.runningtool.ongoing.FreeRunActivity_MembersInjector;
import com.dranolio.running.runningtool.ongoing.OverallTimePresenter;
import com.dranolio.running.runningtool.ongoing.OverallTimePresenter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.PaceTimePresenter;
import com.dranolio.running.runningtool.ongoing.PaceTimePresenterOld;
import com.dranolio.running.runningtool.ongoing.PaceTimePresenterOld_MembersInjector;
import com.dranolio.running.runningtool.ongoing.PaceTimePresenter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.ProgressCircleRunPresenter;
import com.dranolio.running.runningtool.ongoing.ProgressCircleRunPresenterOld;
import com.dranolio.running.runningtool.ongoing.ProgressCircleRunPresenterOld_MembersInjector;
import com.dranolio.running.runningtool.ongoing.ProgressCircleRunPresenter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.ProgressCircleWorkoutPresenter;
import com.dranolio.running.runningtool.ongoing.ProgressCircleWorkoutPresenter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.SlideToUnlockPresenter;
import com.dranolio.running.runningtool.ongoing.SlideToUnlockPresenter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.VibrationManager;
import com.dranolio.running.runningtool.ongoing.WorkoutActivity;
import com.dranolio.running.runningtool.ongoing.WorkoutActivity_MembersInjector;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToKmFormatter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToMeterOrKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToMeterOrKmFormatter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.formatter.SpeedToPaceFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.SpeedToPaceFormatter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.runningtool.ongoing.service.TimerService;
import com.dranolio.running.runningtool.ongoing.service.TimerService_MembersInjector;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutDetailsPresenter;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutDetailsPresenter_MembersInjector;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService_MembersInjector;
import com.dranolio.running.runningtool.postrun.DistanceResultsViewModel;
import com.dranolio.running.runningtool.postrun.DistanceResultsViewModel_MembersInjector;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
import com.dranolio.running.runningtool.postrun.PostRunActivity_MembersInjector;
import com.dranolio.running.runningtool.postworkout.PostWorkoutActivity;
import com.dranolio.running.runningtool.postworkout.PostWorkoutActivity_MembersInjector;
import com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel;
import com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel_MembersInjector;
import com.dranolio.running.runningtool.postworkout.WorkoutStepListItem;
import com.dranolio.running.runningtool.postworkout.WorkoutStepListItem_MembersInjector;
import com.dranolio.running.runningtool.prestart.BaseWarmUpActivity;
import com.dranolio.running.runningtool.prestart.BaseWarmUpActivity_MembersInjector;
import com.dranolio.running.runningtool.prestart.CoachInstructionIntensityActivity;
import com.dranolio.running.runningtool.prestart.CoachInstructionIntensityActivity_MembersInjector;
import com.dranolio.running.runningtool.prestart.PreStartActivity;
import com.dranolio.running.runningtool.prestart.PreStartActivity_MembersInjector;
import com.dranolio.running.runningtool.preworkout.PreWorkoutActivity;
import com.dranolio.running.runningtool.preworkout.PreWorkoutActivity_MembersInjector;
import com.dranolio.running.runningtool.preworkout.PreWorkoutListItem;
import com.dranolio.running.runningtool.preworkout.PreWorkoutListItem_MembersInjector;
import com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel;
import com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel_MembersInjector;
import com.dranolio.running.runningtool.profile.CompletedEntityViewModel;
import com.dranolio.running.runningtool.profile.CompletedEntityViewModel_MembersInjector;
import com.dranolio.running.runningtool.profile.ProfileActivity;
import com.dranolio.running.runningtool.profile.ProfileActivity_MembersInjector;
import com.dranolio.running.runningtool.profile.ProfileHeaderViewModel;
import com.dranolio.running.runningtool.profile.ProfileHeaderViewModel_MembersInjector;
import com.dranolio.running.runningtool.settings.BaseSettingsActivity;
import com.dranolio.running.runningtool.settings.BaseSettingsActivity_MembersInjector;
import com.dranolio.running.runningtool.settings.CoachSettingsActivity;
import com.dranolio.running.runningtool.settings.CoachSettingsActivity_MembersInjector;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.runningtool.settings.DeleteUserAccountFragment;
import com.dranolio.running.runningtool.settings.DeleteUserAccountFragment_MembersInjector;
import com.dranolio.running.runningtool.settings.GeneralSettingsActivity;
import com.dranolio.running.runningtool.settings.GeneralSettingsActivity_MembersInjector;
import com.dranolio.running.runningtool.settings.PersonalDataSettingsActivity;
import com.dranolio.running.runningtool.settings.PersonalDataSettingsActivity_MembersInjector;
import com.dranolio.running.runningtool.settings.SharedPrefUserSyncManager;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingApi;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingApi_Factory;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingService;
import com.dranolio.running.socialsharing.dagger.DranolioSharingComponent;
import com.dranolio.running.socialsharing.dagger.DranolioSharingIntentServiceComponent;
import com.dranolio.running.socialsharing.dagger.DranolioSharingIntentServiceModule;
import com.dranolio.running.socialsharing.dagger.DranolioSharingIntentServiceModule_ProvideDranolioSharingApiFactory;
import com.dranolio.running.socialsharing.dagger.DranolioSharingIntentServiceModule_ProvideRetrofitDranolioSharingServiceFactory;
import com.dranolio.running.socialsharing.dagger.DranolioSharingModule;
import com.dranolio.running.socialsharing.dagger.DranolioSharingModule_ProvideAnalyticsTrackerFactory;
import com.dranolio.running.socialsharing.dagger.DranolioSharingModule_ProvideDranolioSharingManagerFactory;
import com.dranolio.running.socialsharing.dagger.DranolioSharingModule_ProvideGcmNetworkManagerFactory;
import com.dranolio.running.socialsharing.dagger.GcmDranolioSharingComponent;
import com.dranolio.running.socialsharing.dagger.GcmDranolioSharingModule;
import com.dranolio.running.socialsharing.dagger.GcmDranolioSharingModule_ProvideDranolioSharingApiFactory;
import com.dranolio.running.socialsharing.dagger.GcmDranolioSharingModule_ProvideRetrofitDranolioSharingServiceFactory;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.usersettings.GcmUserSettingsTaskService;
import com.dranolio.running.usersettings.GcmUserSettingsTaskService_MembersInjector;
import com.dranolio.running.usersettings.UserSettingsManager;
import com.dranolio.running.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.running.usersettings.dagger.UserSettingsModule;
import com.dranolio.running.usersettings.dagger.UserSettingsModule_ProvideUserSettingsApiFactory;
import com.dranolio.running.usersettings.dagger.UserSettingsModule_ProvideUserSettingsManagerFactory;
import com.dranolio.running.usersettings.dagger.UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory;
import com.dranolio.running.usersettings.dagger.UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory;
import com.dranolio.running.util.PackageUtils;
import com.dranolio.running.util.network.NetworkManager;
import com.dranolio.running.view.PurchaseButtonView;
import com.dranolio.running.view.PurchaseButtonView_MembersInjector;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by forwarding each accessor to a cached provider and each inject
 * overload to a prebuilt members injector. The constructor is private, so instances come only from
 * Builder.build. Two builds give two independent graphs whose caches share nothing but the module
 * objects passed to both.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider fields are declared roughly in wiring order. A field named provide…Provider wraps a
   * module method. A field named after a class, such as defaultLocationManagerProvider, wraps that
   * class's injectable constructor. Every field is assigned exactly once, in initialize or
   * initialize1, and never reassigned.
   */
  private Provider<BaseApplication> provideBaseApplicationProvider;
  /**
   * Scoped Context shared by nearly every factory below, including Retrofit, the tracker, the
   * network manager, the location providers and the distance formatter.
   */
  private Provider<Context> provideContextProvider;
  /**
   * Raw SharedPreferences handed straight to many screens; it is separate from the
   * SharedPreferenceManager field, and several injectors receive both.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Built from the BaseApplication provider, so it can only be created after that provider is
   * assigned; the rate-app manager and the rate-app child component read it too.
   */
  private Provider<DevicePreferencesHelper> provideDevicePreferencesProvider;
  private Provider<SharedPreferenceManager> provideSharedPreferenceManagerProvider;
  /**
   * One cached Gson feeds both the Retrofit factory and the DranolioClient factory, so both use
   * the same serialization setup.
   */
  private Provider<Gson> provideGsonProvider;
  /**
   * Root of the network side of the graph. The rest controller, the user settings API and the
   * sharing service in two child components all derive from this one cached Retrofit.
   */
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<DranolioRestController> provideDranolioRestControllerProvider;
  /**
   * Typed as DranolioClient despite its field name. It is the dependency most often handed to
   * screens, adapters, sync helpers and the GATracker.
   */
  private Provider<DranolioClient> provideNavigationViewModelDataLoaderProvider;
  /**
   * Tracker from the Google Analytics library. Both GATracker and the tracker set contribution use
   * it, so both report through one cached instance.
   */
  private Provider<Tracker> provideTrackerProvider;
  private Provider<ConfigurationChangeObserver> provideConfigurationChangeObserverProvider;
  /**
   * Because it is scoped, every screen that takes a GATracker, and the sharing child component's
   * AnalyticsTracker, works with the same object.
   */
  private Provider<GATracker> provideGATrackerProvider;
  private Provider<SharedPrefUserSyncManager> provideSharedPrefUserSyncManagerProvider;
  private Provider<UserSettingsApi> provideUserSettingsApiProvider;
  private Provider<UserSettingsPreferencesHelper> provideUserSettingsPreferencesHelperProvider;
  private Provider<NetworkManager> provideNetworkManagerProvider;
  /**
   * Scoped listener passed both into the user settings manager and into GeneralSettingsActivity,
   * so both refer to one listener instance.
   */
  private Provider<OnSharedPreferenceChangeListener> provideUserSettingsPreferenceChangeListenerProvider;
  private Provider<UserSettingsManager> provideUserSettingsManagerProvider;
  /**
   * MembersInjector fields follow. Each is built once and reused for every object of its class
   * passed to the matching inject overload.
   */
  private MembersInjector<SplashScreen> splashScreenMembersInjector;
  private MembersInjector<CoachConfigActivity> coachConfigActivityMembersInjector;
  private MembersInjector<CoachConfigScreenFourFragment> coachConfigScreenFourFragmentMembersInjector;
  private MembersInjector<CoachConfigScreenOneFragment> coachConfigScreenOneFragmentMembersInjector;
  private MembersInjector<CoachConfigSliderFragment> coachConfigSliderFragmentMembersInjector;
  private MembersInjector<CoachConfigScreenThreeFragment> coachConfigScreenThreeFragmentMembersInjector;
  private MembersInjector<CoachConfigScreenTwoFragment> coachConfigScreenTwoFragmentMembersInjector;
  private MembersInjector<BaseApplication> baseApplicationMembersInjector;
  private MembersInjector<ChangeMailActivity> changeMailActivityMembersInjector;
  private MembersInjector<ConfirmMailActivity> confirmMailActivityMembersInjector;
  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<NewsletterActivity> newsletterActivityMembersInjector;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private MembersInjector<TCAgreementActivity> tCAgreementActivityMembersInjector;
  private MembersInjector<UserInfoInputPresenter> userInfoInputPresenterMembersInjector;
  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
  private Provider<PurchaseManager> providePurchaseManagerProvider;
  private MembersInjector<CoachPurchaseFragment> coachPurchaseFragmentMembersInjector;
  private MembersInjector<ConnectionChangeReceiver> connectionChangeReceiverMembersInjector;
  private Provider<PackageUtils> providePackageUtilsProvider;
  private MembersInjector<AudioPlayer> audioPlayerMembersInjector;
  /**
   * Unscoped: each get() runs the DefaultVibrationManager constructor again. It is read only
   * through provideVibrationManagerProvider, whose cache means the app ends up with a single
   * VibrationManager.
   */
  private Provider<DefaultVibrationManager> defaultVibrationManagerProvider;
  private Provider<VibrationManager> provideVibrationManagerProvider;
  private MembersInjector<BaseAnnouncer> baseAnnouncerMembersInjector;
  private MembersInjector<CountdownAnnouncer> countdownAnnouncerMembersInjector;
  /**
   * Scoped formatter shared by the announcers, log handlers, value formatters, post-run and
   * pre-workout screens and profile view models, so all of them format distances through one
   * object.
   */
  private Provider<DistanceFormatter> provideDistanceFormatterProvider;
  private MembersInjector<FreeRunAnnouncer> freeRunAnnouncerMembersInjector;
  private MembersInjector<GlobalAncouncer> globalAncouncerMembersInjector;
  private MembersInjector<CoachWeekAdapter> coachWeekAdapterMembersInjector;
  private Provider<PersonalBestController> providePersonalBestControllerProvider;
  private MembersInjector<CoachWeekBaseTrainingsPresenter> coachWeekBaseTrainingsPresenterMembersInjector;
  private MembersInjector<CoachWeekFooterViewModel> coachWeekFooterViewModelMembersInjector;
  private MembersInjector<CoachWeekFragment> coachWeekFragmentMembersInjector;
  private MembersInjector<CoachWeekHellDayAdapter> coachWeekHellDayAdapterMembersInjector;
  /**
   * Scoped timer connection. The current ongoing-run presenters, FreeRunActivity, MapPathDrawer
   * and TimerService all receive it and so share one connection.
   */
  private Provider<TimerConnection> provideTimerConnectionProvider;
  /**
   * Scoped workout observer. The …Old presenter and activity variants, the workout screens and
   * WorkoutService take this observer; several of the newer counterparts take the timer connection
   * instead.
   */
  private Provider<WorkoutObserver> provideWorkoutObserverProvider;
  private MembersInjector<MapPathDrawer> mapPathDrawerMembersInjector;
  /**
   * The three location provider fields are plain factories. They are read only through the scoped
   * provideLocationProvider, so the chain that builds a SharedLocationProvider runs at most once.
   */
  private Provider<AndroidLocationProvider> androidLocationProvider;
  private Provider<PlayServiceLocationProvider> playServiceLocationProvider;
  private Provider<SharedLocationProvider> sharedLocationProvider;
  private Provider<LocationProvider> provideLocationProvider;
  /**
   * Unscoped: each get() calls LocationModule's request method again rather than returning a
   * cached value.
   */
  private Provider<Request> provideLocationRequestProvider;
  /**
   * Unscoped like the request provider: each get() asks LocationModule for a filter again.
   */
  private Provider<KalmanFilter> provideKalmanFilterProvider;
  private Provider<DefaultLocationManager> defaultLocationManagerProvider;
  /**
   * Scoped LocationManager shared by MapLocationSource, TimerService and WorkoutService, so all
   * three see one location pipeline.
   */
  private Provider<LocationManager> provideLocationManagerProvider;
  /**
   * Unscoped: each get() builds a new MapLocationSource around the shared LocationManager.
   */
  private Provider<MapLocationSource> mapLocationSourceProvider;
  private MembersInjector<MapPresentation> mapPresentationMembersInjector;
  private MembersInjector<LogUnitHandler> logUnitHandlerMembersInjector;
  private MembersInjector<RunLogUnitHandler> runLogUnitHandlerMembersInjector;
  /**
   * Holds the RunLogUnitHandler injector itself, so a DistanceRunLogUnitHandler receives exactly
   * the fields its RunLogUnitHandler and LogUnitHandler ancestors declare and none of its own.
   */
  private MembersInjector<DistanceRunLogUnitHandler> distanceRunLogUnitHandlerMembersInjector;
  private MembersInjector<FreeRunLogUnitHandler> freeRunLogUnitHandlerMembersInjector;
  private Provider<RateAppManager> provideRateAppManagerProvider;
  private MembersInjector<NavigationActivity> navigationActivityMembersInjector;
  private MembersInjector<ManualLoggingActivity> manualLoggingActivityMembersInjector;
  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;
  private MembersInjector<SwitchPresenter> switchPresenterMembersInjector;
  private MembersInjector<WorkoutLogUnitHandler> workoutLogUnitHandlerMembersInjector;
  private MembersInjector<CoachStartFragment> coachStartFragmentMembersInjector;
  private MembersInjector<DistancesFragment> distancesFragmentMembersInjector;
  private Provider<CoachFragmentGenerator> provideCoachFragmentGeneratorProvider;
  private MembersInjector<NavigationFragmentPagerAdapter> navigationFragmentPagerAdapterMembersInjector;
  private MembersInjector<NoCoachFragment> noCoachFragmentMembersInjector;
  /**
   * Delegates to the NavigationActivity injector, so MainNavigationActivity adds no injected
   * fields. Its subclasses chain through it to get the navigation fields first.
   */
  private MembersInjector<MainNavigationActivity> mainNavigationActivityMembersInjector;
  private MembersInjector<TrainingActivity> trainingActivityMembersInjector;
  private MembersInjector<WorkoutsFragment> workoutsFragmentMembersInjector;
  private MembersInjector<CountdownPresenter> countdownPresenterMembersInjector;
  private MembersInjector<CountdownPresenterOld> countdownPresenterOldMembersInjector;
  private MembersInjector<DistanceRunActivity> distanceRunActivityMembersInjector;
  private MembersInjector<FreeRunActivity> freeRunActivityMembersInjector;
  private MembersInjector<FreeRunActivityOld> freeRunActivityOldMembersInjector;
  private MembersInjector<OverallTimePresenter> overallTimePresenterMembersInjector;
  private MembersInjector<PaceTimePresenter> paceTimePresenterMembersInjector;
  private MembersInjector<PaceTimePresenterOld> paceTimePresenterOldMembersInjector;
  private MembersInjector<ProgressCircleRunPresenter> progressCircleRunPresenterMembersInjector;
  private MembersInjector<ProgressCircleRunPresenterOld> progressCircleRunPresenterOldMembersInjector;
  private MembersInjector<ProgressCircleWorkoutPresenter> progressCircleWorkoutPresenterMembersInjector;
  private MembersInjector<SlideToUnlockPresenter> slideToUnlockPresenterMembersInjector;
  private MembersInjector<WorkoutActivity> workoutActivityMembersInjector;
  private MembersInjector<DistanceToKmFormatter> distanceToKmFormatterMembersInjector;
  private MembersInjector<DistanceToMeterOrKmFormatter> distanceToMeterOrKmFormatterMembersInjector;
  private MembersInjector<SpeedToPaceFormatter> speedToPaceFormatterMembersInjector;
  private MembersInjector<TimerService> timerServiceMembersInjector;
  private MembersInjector<WorkoutDetailsPresenter> workoutDetailsPresenterMembersInjector;
  private MembersInjector<WorkoutService> workoutServiceMembersInjector;
  private MembersInjector<DistanceResultsViewModel> distanceResultsViewModelMembersInjector;
  private MembersInjector<PostRunActivity> postRunActivityMembersInjector;
  private MembersInjector<PostWorkoutActivity> postWorkoutActivityMembersInjector;
  private MembersInjector<PostWorkoutViewModel> postWorkoutViewModelMembersInjector;
  private MembersInjector<WorkoutStepListItem> workoutStepListItemMembersInjector;
  private MembersInjector<BaseWarmUpActivity> baseWarmUpActivityMembersInjector;
  private MembersInjector<CoachInstructionIntensityActivity> coachInstructionIntensityActivityMembersInjector;
  private MembersInjector<PreStartActivity> preStartActivityMembersInjector;
  private MembersInjector<PreWorkoutActivity> preWorkoutActivityMembersInjector;
  private MembersInjector<PreWorkoutListItem> preWorkoutListItemMembersInjector;
  private MembersInjector<PreWorkoutViewModel> preWorkoutViewModelMembersInjector;
  private MembersInjector<CompletedEntityViewModel> completedEntityViewModelMembersInjector;
  private MembersInjector<ProfileActivity> profileActivityMembersInjector;
  private MembersInjector<ProfileHeaderViewModel> profileHeaderViewModelMembersInjector;
  private MembersInjector<BaseSettingsActivity> baseSettingsActivityMembersInjector;
  private MembersInjector<CoachSettingsActivity> coachSettingsActivityMembersInjector;
  private MembersInjector<DeleteUserAccountFragment> deleteUserAccountFragmentMembersInjector;
  private MembersInjector<GeneralSettingsActivity> generalSettingsActivityMembersInjector;
  private MembersInjector<PersonalDataSettingsActivity> personalDataSettingsActivityMembersInjector;
  private MembersInjector<GcmUserSettingsTaskService> gcmUserSettingsTaskServiceMembersInjector;
  private MembersInjector<PurchaseButtonView> purchaseButtonViewMembersInjector;
  /**
   * Scoped contribution to the Set<DranolioTracker> binding; the module method runs once and its
   * set is cached.
   */
  private Provider<Set<DranolioTracker>> setOfDranolioTrackerContribution1Provider;
  /**
   * Merged set of every DranolioTracker contribution. There is one contribution here, so the
   * merged set holds just the trackers that single module method returns.
   */
  private Provider<Set<DranolioTracker>> setOfDranolioTrackerProvider;
  /**
   * Scoped DranolioTracking built from the merged tracker set. The rate-app child component's
   * presenter reads it from here.
   */
  private Provider<DranolioTracking> dranolioTrackingProvider;

  /**
   * Creates providers and injectors only. No dependency object is constructed until someone calls
   * get() or an inject overload, because neither ScopedProvider.create nor a factory's create
   * calls get().
   */
  private DaggerAppComponent(Builder builder) {
    // initialize must run before initialize1. initialize1 reads fields set here, such as
    // provideGATrackerProvider and navigationActivityMembersInjector, and swapping the calls would
    // hand it null references.
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Entry point for building the component. The builder starts empty, and build rejects it unless
   * applicationModule was supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order. Each create call keeps the provider references passed to
   * it at that moment, so any provider must be assigned before a later step passes it on.
   * Otherwise the dependent factory keeps a null reference for good.
   */
  private void initialize(final Builder builder) {
    // ScopedProvider pattern used throughout: the first get() calls the wrapped factory and caches
    // its result, and every later get() returns that cached object. The first creation is guarded
    // by a lock, so concurrent first calls still yield one object.
    this.provideBaseApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideBaseApplicationFactory.create(builder.applicationModule));
    // Context comes from ApplicationModule alone, with no other provider needed, so it can be
    // wired this early.
    this.provideContextProvider = ScopedProvider.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    // The raw SharedPreferences also comes from ApplicationModule alone; the device preferences
    // below draw on the BaseApplication instead.
    this.provideSharedPreferencesProvider = ScopedProvider.create(ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule));
    // Depends on the BaseApplication provider, which is why that provider is assigned first.
    this.provideDevicePreferencesProvider = ScopedProvider.create(PersistenceModule_ProvideDevicePreferencesFactory.create(builder.persistenceModule, provideBaseApplicationProvider));
    // Built from ApplicationModule alone, yet it is passed to Retrofit, the client, the trackers
    // and many screens, so it must be assigned before them.
    this.provideSharedPreferenceManagerProvider = ScopedProvider.create(ApplicationModule_ProvideSharedPreferenceManagerFactory.create(builder.applicationModule));
    // Gson has no dependencies of its own, but both the Retrofit and DranolioClient factories need
    // it already assigned.
    this.provideGsonProvider = ScopedProvider.create(WebserviceModule_ProvideGsonFactory.create(builder.webserviceModule));
    // Retrofit takes the application, preference manager, context and Gson, all assigned above.
    // Moving this step before any of them would leave the factory holding null.
    this.provideRetrofitProvider = ScopedProvider.create(WebserviceModule_ProvideRetrofitFactory.create(builder.webserviceModule, provideBaseApplicationProvider, provideSharedPreferenceManagerProvider, provideContextProvider, provideGsonProvider));
    // The rest controller comes straight from the cached Retrofit, so it reuses that client's
    // configuration.
    this.provideDranolioRestControllerProvider = ScopedProvider.create(WebserviceModule_ProvideDranolioRestControllerFactory.create(builder.webserviceModule, provideRetrofitProvider));
    // The DranolioClient combines the rest controller with context, preference manager and Gson.
    // Many later injectors and providers need it assigned by now.
    this.provideNavigationViewModelDataLoaderProvider = ScopedProvider.create(WebserviceModule_ProvideNavigationViewModelDataLoaderFactory.create(builder.webserviceModule, provideDranolioRestControllerProvider, provideContextProvider, provideSharedPreferenceManagerProvider, provideGsonProvider));
    // The Google Analytics Tracker needs only TrackingModule and Context; both GATracker and the
    // tracker set contribution later reuse this cached instance.
    this.provideTrackerProvider = ScopedProvider.create(TrackingModule_ProvideTrackerFactory.create(builder.trackingModule, provideContextProvider));
    // The configuration observer needs only ApplicationModule. GATracker and many navigation
    // screens receive this one shared observer.
    this.provideConfigurationChangeObserverProvider = ScopedProvider.create(ApplicationModule_ProvideConfigurationChangeObserverFactory.create(builder.applicationModule));
    // GATracker needs the Tracker, configuration observer, client and preference manager, which is
    // why those four are wired before it.
    this.provideGATrackerProvider = ScopedProvider.create(ApplicationModule_ProvideGATrackerFactory.create(builder.applicationModule, provideTrackerProvider, provideConfigurationChangeObserverProvider, provideNavigationViewModelDataLoaderProvider, provideSharedPreferenceManagerProvider));
    // The user sync manager combines the client and preference manager. The splash screen, coach
    // setup and settings screens use it.
    this.provideSharedPrefUserSyncManagerProvider = ScopedProvider.create(SyncModule_ProvideSharedPrefUserSyncManagerFactory.create(builder.syncModule, provideNavigationViewModelDataLoaderProvider, provideSharedPreferenceManagerProvider));
    // User settings chain, built in order: API from Retrofit, preferences helper from the
    // application, network manager from context, change listener from API, context and network
    // manager, and finally the manager from all of them.
    this.provideUserSettingsApiProvider = ScopedProvider.create(UserSettingsModule_ProvideUserSettingsApiFactory.create(builder.userSettingsModule, provideRetrofitProvider));
    this.provideUserSettingsPreferencesHelperProvider = ScopedProvider.create(UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory.create(builder.userSettingsModule, provideBaseApplicationProvider));
    this.provideNetworkManagerProvider = ScopedProvider.create(ApplicationModule_ProvideNetworkManagerFactory.create(builder.applicationModule, provideContextProvider));
    this.provideUserSettingsPreferenceChangeListenerProvider = ScopedProvider.create(UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory.create(builder.userSettingsModule, provideUserSettingsApiProvider, provideContextProvider, provideNetworkManagerProvider));
    // The settings manager takes five providers, each assigned in the preceding steps. It reuses
    // the same cached API and listener that other consumers receive.
    this.provideUserSettingsManagerProvider = ScopedProvider.create(UserSettingsModule_ProvideUserSettingsManagerFactory.create(builder.userSettingsModule, provideContextProvider, provideUserSettingsApiProvider, provideDevicePreferencesProvider, provideUserSettingsPreferencesHelperProvider, provideUserSettingsPreferenceChangeListenerProvider));
    // For each …_MembersInjector.create whose first argument is an injector, that argument handles
    // the target's superclass and runs before the target's own fields are set.
    // MembersInjectors.noOp() means that superclass injects nothing. The raw MembersInjector cast
    // lets the generic no-op injector be passed where a typed supertype injector is expected.
    this.splashScreenMembersInjector = SplashScreen_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider, provideSharedPreferencesProvider, provideSharedPreferenceManagerProvider, provideSharedPrefUserSyncManagerProvider, provideUserSettingsManagerProvider);
    // Coach setup activity gets the tracker, client and raw preferences; its superclass injects
    // nothing.
    this.coachConfigActivityMembersInjector = CoachConfigActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider, provideNavigationViewModelDataLoaderProvider, provideSharedPreferencesProvider);
    this.coachConfigScreenFourFragmentMembersInjector = CoachConfigScreenFourFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideConfigurationChangeObserverProvider, provideNavigationViewModelDataLoaderProvider, provideSharedPreferencesProvider, provideGATrackerProvider, provideSharedPrefUserSyncManagerProvider);
    this.coachConfigScreenOneFragmentMembersInjector = CoachConfigScreenOneFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideSharedPreferencesProvider, provideGATrackerProvider);
    // Built before the screen two and three injectors because they take it as their supertype
    // injector.
    this.coachConfigSliderFragmentMembersInjector = CoachConfigSliderFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideSharedPreferencesProvider);
    // Uses the slider fragment injector as supertype injector, so the slider's preferences field
    // is set before this fragment's own preferences and tracker fields.
    this.coachConfigScreenThreeFragmentMembersInjector = CoachConfigScreenThreeFragment_MembersInjector.create(coachConfigSliderFragmentMembersInjector, provideSharedPreferencesProvider, provideGATrackerProvider);
    // Same chaining as screen three: slider fields first, then this fragment's preferences and
    // tracker.
    this.coachConfigScreenTwoFragmentMembersInjector = CoachConfigScreenTwoFragment_MembersInjector.create(coachConfigSliderFragmentMembersInjector, provideSharedPreferencesProvider, provideGATrackerProvider);
    // Passes an unscoped factory created inline. Each get() on it constructs a new
    // ConnectionChangeReceiverLifecycleCallback, and this component keeps no reference to that
    // factory.
    this.baseApplicationMembersInjector = BaseApplication_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), ConnectionChangeReceiverLifecycleCallback_Factory.create());
    this.changeMailActivityMembersInjector = ChangeMailActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider, provideNavigationViewModelDataLoaderProvider);
    this.confirmMailActivityMembersInjector = ConfirmMailActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider);
    this.forgotPasswordActivityMembersInjector = ForgotPasswordActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider);
    // Login takes Context in addition to the tracker and client, and the superclass adds nothing.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideContextProvider, provideGATrackerProvider, provideNavigationViewModelDataLoaderProvider);
    this.newsletterActivityMembersInjector = NewsletterActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider);
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider, provideNavigationViewModelDataLoaderProvider);
    this.tCAgreementActivityMembersInjector = TCAgreementActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider);
    // Takes only its three dependencies and no supertype injector argument.
    this.userInfoInputPresenterMembersInjector = UserInfoInputPresenter_MembersInjector.create(provideContextProvider, provideGATrackerProvider, provideSharedPreferencesProvider);
    this.welcomeActivityMembersInjector = WelcomeActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider);
    // PurchaseManager needs only ApplicationModule. Being scoped, the coach purchase fragment,
    // coach settings and purchase button all share one manager.
    this.providePurchaseManagerProvider = ScopedProvider.create(ApplicationModule_ProvidePurchaseManagerFactory.create(builder.applicationModule));
    this.coachPurchaseFragmentMembersInjector = CoachPurchaseFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), providePurchaseManagerProvider, provideGATrackerProvider, provideNavigationViewModelDataLoaderProvider);
    // The connectivity receiver gets only the client.
    this.connectionChangeReceiverMembersInjector = ConnectionChangeReceiver_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider);
    // PackageUtils is created from Context. AudioPlayer and the RateAppManager share this one
    // cached instance.
    this.providePackageUtilsProvider = ScopedProvider.create(ApplicationModule_ProvidePackageUtilsFactory.create(builder.applicationModule, provideContextProvider));
    this.audioPlayerMembersInjector = AudioPlayer_MembersInjector.create(provideSharedPreferenceManagerProvider, providePackageUtilsProvider);
    // Plain factory with no caching. The following step passes it to the module's vibration method
    // and wraps the result in a ScopedProvider, so the constructor runs only once through that
    // path.
    this.defaultVibrationManagerProvider = DefaultVibrationManager_Factory.create(provideContextProvider, provideSharedPreferenceManagerProvider);
    // All announcers, presenters, the switch presenter and WorkoutService that take a
    // VibrationManager share this cached one.
    this.provideVibrationManagerProvider = ScopedProvider.create(ApplicationModule_ProvideVibrationManagerFactory.create(builder.applicationModule, defaultVibrationManagerProvider));
    // BaseAnnouncer and CountdownAnnouncer receive the same two dependencies, the vibration
    // manager and the preference manager.
    this.baseAnnouncerMembersInjector = BaseAnnouncer_MembersInjector.create(provideVibrationManagerProvider, provideSharedPreferenceManagerProvider);
    this.countdownAnnouncerMembersInjector = CountdownAnnouncer_MembersInjector.create(provideVibrationManagerProvider, provideSharedPreferenceManagerProvider);
    // The distance formatter is built from context and the preference manager and cached, so every
    // injector given this provider formats with the same object.
    this.provideDistanceFormatterProvider = ScopedProvider.create(ApplicationModule_ProvideDistanceFormatterFactory.create(builder.applicationModule, provideContextProvider, provideSharedPreferenceManagerProvider));
    // FreeRunAnnouncer gets only the distance formatter; GlobalAncouncer gets the formatter plus
    // the preference manager.
    this.freeRunAnnouncerMembersInjector = FreeRunAnnouncer_MembersInjector.create(provideDistanceFormatterProvider);
    this.globalAncouncerMembersInjector = GlobalAncouncer_MembersInjector.create(provideDistanceFormatterProvider, provideSharedPreferenceManagerProvider);
    this.coachWeekAdapterMembersInjector = CoachWeekAdapter_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider);
    // PersonalBestController is built from the client and cached. The coach week presenter,
    // post-run and post-workout screens, pre-start and the profile view model share it.
    this.providePersonalBestControllerProvider = ScopedProvider.create(ApplicationModule_ProvidePersonalBestControllerFactory.create(builder.applicationModule, provideNavigationViewModelDataLoaderProvider));
    // Takes only the personal best controller, with no supertype injector argument.
    this.coachWeekBaseTrainingsPresenterMembersInjector = CoachWeekBaseTrainingsPresenter_MembersInjector.create(providePersonalBestControllerProvider);
    this.coachWeekFooterViewModelMembersInjector = CoachWeekFooterViewModel_MembersInjector.create(provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider);
    this.coachWeekFragmentMembersInjector = CoachWeekFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideConfigurationChangeObserverProvider);
    this.coachWeekHellDayAdapterMembersInjector = CoachWeekHellDayAdapter_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider);
    // TimerConnection comes from ApplicationModule alone and is cached, so the timer service and
    // the run screens talk through the same connection object.
    this.provideTimerConnectionProvider = ScopedProvider.create(ApplicationModule_ProvideTimerConnectionFactory.create(builder.applicationModule));
    // WorkoutObserver comes from LocationModule alone and is cached for the life of this
    // component.
    this.provideWorkoutObserverProvider = ScopedProvider.create(LocationModule_ProvideWorkoutObserverFactory.create(builder.locationModule));
    // MapPathDrawer is the one injector here that takes both the workout observer and the timer
    // connection.
    this.mapPathDrawerMembersInjector = MapPathDrawer_MembersInjector.create(provideWorkoutObserverProvider, provideTimerConnectionProvider);
    // Location chain: the Android and Play services providers each need only Context.
    // SharedLocationProvider combines the two, and LocationModule exposes the result as the cached
    // LocationProvider.
    this.androidLocationProvider = AndroidLocationProvider_Factory.create(provideContextProvider);
    this.playServiceLocationProvider = PlayServiceLocationProvider_Factory.create(provideContextProvider);
    this.sharedLocationProvider = SharedLocationProvider_Factory.create(androidLocationProvider, playServiceLocationProvider);
    // Caching happens here, so later get() calls never rerun the shared-provider factory chain.
    this.provideLocationProvider = ScopedProvider.create(LocationModule_ProvideLocationProviderFactory.create(builder.locationModule, sharedLocationProvider));
    // Left unscoped, so a fresh call to the module method happens each time a
    // DefaultLocationManager is constructed.
    this.provideLocationRequestProvider = LocationModule_ProvideLocationRequestFactory.create(builder.locationModule);
    this.provideKalmanFilterProvider = LocationModule_ProvideKalmanFilterFactory.create(builder.locationModule);
    // Plain factory that combines the cached LocationProvider with a request and filter fetched
    // through their unscoped providers.
    this.defaultLocationManagerProvider = DefaultLocationManager_Factory.create(provideLocationProvider, provideLocationRequestProvider, provideKalmanFilterProvider);
    // LocationModule's manager method receives the default manager provider, and the
    // ScopedProvider keeps its single result.
    this.provideLocationManagerProvider = ScopedProvider.create(LocationModule_ProvideLocationManagerFactory.create(builder.locationModule, defaultLocationManagerProvider));
    // Feeds only the MapPresentation injector.
    this.mapLocationSourceProvider = MapLocationSource_Factory.create(provideLocationManagerProvider);
    this.mapPresentationMembersInjector = MapPresentation_MembersInjector.create(mapLocationSourceProvider);
    // Base of the log handler chain. RunLogUnitHandler and WorkoutLogUnitHandler both take this
    // injector as their supertype injector, so it must be assigned before them.
    this.logUnitHandlerMembersInjector = LogUnitHandler_MembersInjector.create(provideNavigationViewModelDataLoaderProvider, provideSharedPreferencesProvider, provideGATrackerProvider);
    // Sets LogUnitHandler's client, preferences and tracker first, then this class's distance
    // formatter.
    this.runLogUnitHandlerMembersInjector = RunLogUnitHandler_MembersInjector.create(logUnitHandlerMembersInjector, provideDistanceFormatterProvider);
    // delegatingTo returns the RunLogUnitHandler injector typed for the subclass, so injecting a
    // DistanceRunLogUnitHandler fills exactly the run handler's fields.
    this.distanceRunLogUnitHandlerMembersInjector = MembersInjectors.delegatingTo(runLogUnitHandlerMembersInjector);
    // Three-level chain: LogUnitHandler fields, then RunLogUnitHandler's formatter, then this
    // class's tracker.
    this.freeRunLogUnitHandlerMembersInjector = FreeRunLogUnitHandler_MembersInjector.create(runLogUnitHandlerMembersInjector, provideGATrackerProvider);
    // RateAppManager combines device preferences, package utilities, network manager and the user
    // settings helper. NavigationActivity receives it.
    this.provideRateAppManagerProvider = ScopedProvider.create(ApplicationModule_ProvideRateAppManagerFactory.create(builder.applicationModule, provideDevicePreferencesProvider, providePackageUtilsProvider, provideNetworkManagerProvider, provideUserSettingsPreferencesHelperProvider));
    // Serves as supertype injector for ManualLogging, PreStart, PreWorkout and CoachSettings
    // activities. Through the MainNavigationActivity delegate it also serves Training, Profile and
    // the settings screens, so it must be assigned before any of them.
    this.navigationActivityMembersInjector = NavigationActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideConfigurationChangeObserverProvider, provideSharedPreferenceManagerProvider, provideDevicePreferencesProvider, provideRateAppManagerProvider);
    // Navigation fields are set first, then this activity's tracker.
    this.manualLoggingActivityMembersInjector = ManualLoggingActivity_MembersInjector.create(navigationActivityMembersInjector, provideGATrackerProvider);
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider);
    // SwitchPresenter gets context, the preference manager and the shared vibration manager, with
    // no supertype injector argument.
    this.switchPresenterMembersInjector = SwitchPresenter_MembersInjector.create(provideContextProvider, provideSharedPreferenceManagerProvider, provideVibrationManagerProvider);
    // Chains from LogUnitHandler, then adds the distance formatter and tracker.
    this.workoutLogUnitHandlerMembersInjector = WorkoutLogUnitHandler_MembersInjector.create(logUnitHandlerMembersInjector, provideDistanceFormatterProvider, provideGATrackerProvider);
    this.coachStartFragmentMembersInjector = CoachStartFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider);
    // DistancesFragment receives the configuration observer along with the client and tracker.
    this.distancesFragmentMembersInjector = DistancesFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideConfigurationChangeObserverProvider, provideGATrackerProvider);
  }

  /**
   * Continues the wiring and reads many fields assigned in initialize, including the tracker,
   * client, formatter, observer and navigation injector. The constructor must call it second.
   */
  private void initialize1(final Builder builder) {
    // CoachFragmentGenerator needs only ApplicationModule; its only consumer is the navigation
    // pager adapter.
    this.provideCoachFragmentGeneratorProvider = ScopedProvider.create(ApplicationModule_ProvideCoachFragmentGeneratorFactory.create(builder.applicationModule));
    this.navigationFragmentPagerAdapterMembersInjector = NavigationFragmentPagerAdapter_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideCoachFragmentGeneratorProvider);
    this.noCoachFragmentMembersInjector = NoCoachFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider);
    // Must come before the Training, Profile and BaseSettings injectors, which chain through it.
    this.mainNavigationActivityMembersInjector = MembersInjectors.delegatingTo(navigationActivityMembersInjector);
    // Chains through MainNavigationActivity to the navigation fields, then sets its own client and
    // tracker.
    this.trainingActivityMembersInjector = TrainingActivity_MembersInjector.create(mainNavigationActivityMembersInjector, provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider);
    this.workoutsFragmentMembersInjector = WorkoutsFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider);
    // CountdownPresenter takes only the timer connection, while CountdownPresenterOld takes
    // preferences and the vibration manager.
    this.countdownPresenterMembersInjector = CountdownPresenter_MembersInjector.create(provideTimerConnectionProvider);
    this.countdownPresenterOldMembersInjector = CountdownPresenterOld_MembersInjector.create(provideSharedPreferenceManagerProvider, provideSharedPreferencesProvider, provideVibrationManagerProvider);
    // The distance run activity uses the workout observer rather than the timer connection, plus
    // the client, tracker, preference manager and formatter.
    this.distanceRunActivityMembersInjector = DistanceRunActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider, provideWorkoutObserverProvider, provideSharedPreferenceManagerProvider, provideDistanceFormatterProvider);
    // FreeRunActivity takes the timer connection; FreeRunActivityOld on the next step takes the
    // workout observer in its place with the same other dependencies.
    this.freeRunActivityMembersInjector = FreeRunActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideTimerConnectionProvider, provideSharedPreferenceManagerProvider, provideGATrackerProvider);
    this.freeRunActivityOldMembersInjector = FreeRunActivityOld_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideWorkoutObserverProvider, provideSharedPreferenceManagerProvider, provideGATrackerProvider);
    this.overallTimePresenterMembersInjector = OverallTimePresenter_MembersInjector.create(provideWorkoutObserverProvider);
    // PaceTimePresenter and ProgressCircleRunPresenter take the timer connection, while their …Old
    // counterparts take the workout observer.
    this.paceTimePresenterMembersInjector = PaceTimePresenter_MembersInjector.create(provideTimerConnectionProvider);
    this.paceTimePresenterOldMembersInjector = PaceTimePresenterOld_MembersInjector.create(provideWorkoutObserverProvider);
    this.progressCircleRunPresenterMembersInjector = ProgressCircleRunPresenter_MembersInjector.create(provideTimerConnectionProvider);
    this.progressCircleRunPresenterOldMembersInjector = ProgressCircleRunPresenterOld_MembersInjector.create(provideWorkoutObserverProvider);
    // The workout progress presenter needs both the distance formatter and the workout observer.
    this.progressCircleWorkoutPresenterMembersInjector = ProgressCircleWorkoutPresenter_MembersInjector.create(provideDistanceFormatterProvider, provideWorkoutObserverProvider);
    this.slideToUnlockPresenterMembersInjector = SlideToUnlockPresenter_MembersInjector.create(provideGATrackerProvider);
    this.workoutActivityMembersInjector = WorkoutActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider, provideWorkoutObserverProvider, provideSharedPreferenceManagerProvider);
    // The three value formatters share the cached distance formatter; the speed-to-pace formatter
    // also gets Context.
    this.distanceToKmFormatterMembersInjector = DistanceToKmFormatter_MembersInjector.create(provideDistanceFormatterProvider);
    this.distanceToMeterOrKmFormatterMembersInjector = DistanceToMeterOrKmFormatter_MembersInjector.create(provideDistanceFormatterProvider);
    this.speedToPaceFormatterMembersInjector = SpeedToPaceFormatter_MembersInjector.create(provideContextProvider, provideDistanceFormatterProvider);
    // TimerService gets the shared LocationManager and TimerConnection, so it and the run screens
    // use the same instances.
    this.timerServiceMembersInjector = TimerService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideSharedPreferenceManagerProvider, provideLocationManagerProvider, provideTimerConnectionProvider);
    this.workoutDetailsPresenterMembersInjector = WorkoutDetailsPresenter_MembersInjector.create(provideWorkoutObserverProvider);
    // WorkoutService shares the cached location manager, workout observer, personal best
    // controller, vibration manager and preference manager with the rest of the app.
    this.workoutServiceMembersInjector = WorkoutService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideLocationManagerProvider, provideWorkoutObserverProvider, providePersonalBestControllerProvider, provideVibrationManagerProvider, provideSharedPreferenceManagerProvider);
    this.distanceResultsViewModelMembersInjector = DistanceResultsViewModel_MembersInjector.create(providePersonalBestControllerProvider);
    // The post-run activity takes six providers, including both SharedPreferences and
    // SharedPreferenceManager.
    this.postRunActivityMembersInjector = PostRunActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, providePersonalBestControllerProvider, provideGATrackerProvider, provideSharedPreferencesProvider, provideSharedPreferenceManagerProvider, provideDistanceFormatterProvider);
    this.postWorkoutActivityMembersInjector = PostWorkoutActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, providePersonalBestControllerProvider, provideSharedPreferencesProvider, provideSharedPreferenceManagerProvider, provideGATrackerProvider, provideDistanceFormatterProvider);
    this.postWorkoutViewModelMembersInjector = PostWorkoutViewModel_MembersInjector.create(providePersonalBestControllerProvider, provideDistanceFormatterProvider);
    this.workoutStepListItemMembersInjector = WorkoutStepListItem_MembersInjector.create(provideDistanceFormatterProvider);
    this.baseWarmUpActivityMembersInjector = BaseWarmUpActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider);
    this.coachInstructionIntensityActivityMembersInjector = CoachInstructionIntensityActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideGATrackerProvider);
    // Navigation fields are set first, then this activity's client, personal best controller,
    // tracker and raw preferences.
    this.preStartActivityMembersInjector = PreStartActivity_MembersInjector.create(navigationActivityMembersInjector, provideNavigationViewModelDataLoaderProvider, providePersonalBestControllerProvider, provideGATrackerProvider, provideSharedPreferencesProvider);
    // Navigation fields first, then the client.
    this.preWorkoutActivityMembersInjector = PreWorkoutActivity_MembersInjector.create(navigationActivityMembersInjector, provideNavigationViewModelDataLoaderProvider);
    this.preWorkoutListItemMembersInjector = PreWorkoutListItem_MembersInjector.create(provideDistanceFormatterProvider);
    this.preWorkoutViewModelMembersInjector = PreWorkoutViewModel_MembersInjector.create(provideDistanceFormatterProvider);
    this.completedEntityViewModelMembersInjector = CompletedEntityViewModel_MembersInjector.create(providePersonalBestControllerProvider, provideGATrackerProvider, provideDistanceFormatterProvider);
    // Chains through MainNavigationActivity to the navigation fields, then adds the client,
    // tracker and preference manager.
    this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(mainNavigationActivityMembersInjector, provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider, provideSharedPreferenceManagerProvider);
    this.profileHeaderViewModelMembersInjector = ProfileHeaderViewModel_MembersInjector.create(provideDistanceFormatterProvider);
    // Supertype injector for the general and personal data settings screens, so it must be
    // assigned before them. Its own chain starts at the navigation fields.
    this.baseSettingsActivityMembersInjector = BaseSettingsActivity_MembersInjector.create(mainNavigationActivityMembersInjector, provideNavigationViewModelDataLoaderProvider, provideSharedPreferenceManagerProvider, provideSharedPrefUserSyncManagerProvider);
    this.coachSettingsActivityMembersInjector = CoachSettingsActivity_MembersInjector.create(navigationActivityMembersInjector, provideNavigationViewModelDataLoaderProvider, providePurchaseManagerProvider);
    this.deleteUserAccountFragmentMembersInjector = DeleteUserAccountFragment_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider);
    // Three-level chain: navigation fields, then base settings fields, then this screen's seven
    // dependencies. They include the same cached preference change listener held by the user
    // settings manager.
    this.generalSettingsActivityMembersInjector = GeneralSettingsActivity_MembersInjector.create(baseSettingsActivityMembersInjector, provideBaseApplicationProvider, provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider, provideConfigurationChangeObserverProvider, provideDevicePreferencesProvider, provideUserSettingsPreferencesHelperProvider, provideUserSettingsPreferenceChangeListenerProvider);
    // Personal data settings also chains through base settings, then adds observer, tracker,
    // preference manager and sync manager.
    this.personalDataSettingsActivityMembersInjector = PersonalDataSettingsActivity_MembersInjector.create(baseSettingsActivityMembersInjector, provideConfigurationChangeObserverProvider, provideGATrackerProvider, provideSharedPreferenceManagerProvider, provideSharedPrefUserSyncManagerProvider);
    // The background settings task gets the cached user settings API and the preference manager.
    this.gcmUserSettingsTaskServiceMembersInjector = GcmUserSettingsTaskService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideUserSettingsApiProvider, provideSharedPreferenceManagerProvider);
    this.purchaseButtonViewMembersInjector = PurchaseButtonView_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideNavigationViewModelDataLoaderProvider, provideGATrackerProvider, providePurchaseManagerProvider);
    // The module method builds its tracker set from Context and the cached Tracker. Caching the
    // contribution means the same tracker objects appear in every merged set.
    this.setOfDranolioTrackerContribution1Provider = ScopedProvider.create(TrackingModule_ProvideGoogleTrackerFactory.create(builder.trackingModule, provideContextProvider, provideTrackerProvider));
    // SetFactory combines the sets from its contributing providers on each get(); here the only
    // contribution is the cached one.
    this.setOfDranolioTrackerProvider = SetFactory.create(setOfDranolioTrackerContribution1Provider);
    // DranolioTracking reads the merged set when it is created, and the ScopedProvider keeps that
    // single instance. It is the last field assigned, and the rate-app child component relies on
    // it being set.
    this.dranolioTrackingProvider = ScopedProvider.create(DranolioTracking_Factory.create(setOfDranolioTrackerProvider));
  }

  /**
   * Accessors expose the cached objects directly. Each call returns the same instance its scoped
   * provider created on first use.
   */
  @Override
  public BaseApplication application() {
    // Requesting the application first triggers its creation through ApplicationModule; later
    // calls and all dependents see that object.
    return provideBaseApplicationProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public DevicePreferencesHelper devicePreferencesHelper() {
    return provideDevicePreferencesProvider.get();
  }

  /**
   * Each inject overload forwards to its prebuilt injector. Java picks the overload from the
   * argument's static type, so a subclass passed through a base-class reference only receives the
   * base class's fields.
   */
  @Override
  public void inject(SplashScreen target) {
    splashScreenMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachConfigActivity target) {
    coachConfigActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachConfigScreenFourFragment target) {
    coachConfigScreenFourFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachConfigScreenOneFragment target) {
    coachConfigScreenOneFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachConfigScreenThreeFragment target) {
    coachConfigScreenThreeFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachConfigScreenTwoFragment target) {
    coachConfigScreenTwoFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachConfigSliderFragment target) {
    coachConfigSliderFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Sets BaseApplication's fields. Its lifecycle callback comes from a plain factory, so each call
   * receives a newly constructed callback.
   */
  @Override
  public void inject(BaseApplication target) {
    baseApplicationMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChangeMailActivity target) {
    changeMailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ConfirmMailActivity target) {
    confirmMailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ForgotPasswordActivity target) {
    forgotPasswordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginActivity target) {
    loginActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NewsletterActivity target) {
    newsletterActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RegisterActivity target) {
    registerActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TCAgreementActivity target) {
    tCAgreementActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserInfoInputPresenter target) {
    userInfoInputPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WelcomeActivity target) {
    welcomeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachPurchaseFragment target) {
    coachPurchaseFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ConnectionChangeReceiver target) {
    connectionChangeReceiverMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AudioPlayer target) {
    audioPlayerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseAnnouncer target) {
    baseAnnouncerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CountdownAnnouncer target) {
    countdownAnnouncerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FreeRunAnnouncer target) {
    freeRunAnnouncerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GlobalAncouncer target) {
    globalAncouncerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachWeekAdapter target) {
    coachWeekAdapterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachWeekBaseTrainingsPresenter target) {
    coachWeekBaseTrainingsPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachWeekFooterViewModel target) {
    coachWeekFooterViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachWeekFragment target) {
    coachWeekFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachWeekHellDayAdapter target) {
    coachWeekHellDayAdapterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MapPathDrawer target) {
    mapPathDrawerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MapPresentation target) {
    mapPresentationMembersInjector.injectMembers(target);
  }

  /**
   * The no-op injector sets nothing, so this call leaves the fragment unchanged; the overload
   * exists but injects nothing.
   */
  @Override
  public void inject(DistanceChooserDialogFragment target) {
    MembersInjectors.noOp().injectMembers(target);
  }

  /**
   * Fills only the inherited RunLogUnitHandler and LogUnitHandler fields, since the injector is
   * the run handler's own.
   */
  @Override
  public void inject(DistanceRunLogUnitHandler target) {
    distanceRunLogUnitHandlerMembersInjector.injectMembers(target);
  }

  /**
   * Sets LogUnitHandler fields, then RunLogUnitHandler fields, then this class's tracker, in that
   * order.
   */
  @Override
  public void inject(FreeRunLogUnitHandler target) {
    freeRunLogUnitHandlerMembersInjector.injectMembers(target);
  }

  /**
   * Passing a FreeRunLogUnitHandler or WorkoutLogUnitHandler through a LogUnitHandler reference
   * lands here, and only the base fields get set.
   */
  @Override
  public void inject(LogUnitHandler target) {
    logUnitHandlerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ManualLoggingActivity target) {
    manualLoggingActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RunLogUnitHandler target) {
    runLogUnitHandlerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SettingsActivity target) {
    settingsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SwitchPresenter target) {
    switchPresenterMembersInjector.injectMembers(target);
  }

  /**
   * Uses the same no-op injector as the distance chooser, so the fragment is left as passed in.
   */
  @Override
  public void inject(TimeChooserDialogFragment target) {
    MembersInjectors.noOp().injectMembers(target);
  }

  @Override
  public void inject(WorkoutLogUnitHandler target) {
    workoutLogUnitHandlerMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachStartFragment target) {
    coachStartFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DistancesFragment target) {
    distancesFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NavigationActivity target) {
    // Fills the navigation fields, including the RateAppManager, which no other injector in this
    // component receives.
    navigationActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NavigationFragmentPagerAdapter target) {
    navigationFragmentPagerAdapterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NoCoachFragment target) {
    noCoachFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TrainingActivity target) {
    trainingActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkoutsFragment target) {
    workoutsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CountdownPresenter target) {
    countdownPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CountdownPresenterOld target) {
    countdownPresenterOldMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DistanceRunActivity target) {
    distanceRunActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FreeRunActivity target) {
    freeRunActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FreeRunActivityOld target) {
    freeRunActivityOldMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(OverallTimePresenter target) {
    overallTimePresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PaceTimePresenter target) {
    paceTimePresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PaceTimePresenterOld target) {
    paceTimePresenterOldMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProgressCircleRunPresenter target) {
    progressCircleRunPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProgressCircleRunPresenterOld target) {
    progressCircleRunPresenterOldMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProgressCircleWorkoutPresenter target) {
    progressCircleWorkoutPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SlideToUnlockPresenter target) {
    slideToUnlockPresenterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkoutActivity target) {
    workoutActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DistanceToKmFormatter target) {
    distanceToKmFormatterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DistanceToMeterOrKmFormatter target) {
    distanceToMeterOrKmFormatterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SpeedToPaceFormatter target) {
    speedToPaceFormatterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TimerService target) {
    timerServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkoutDetailsPresenter target) {
    workoutDetailsPresenterMembersInjector.injectMembers(target);
  }

  /**
   * WorkoutService receives five shared providers, so it works with the same location manager and
   * observer as the screens.
   */
  @Override
  public void inject(WorkoutService target) {
    workoutServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DistanceResultsViewModel target) {
    distanceResultsViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PostRunActivity target) {
    postRunActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PostWorkoutActivity target) {
    postWorkoutActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PostWorkoutViewModel target) {
    postWorkoutViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WorkoutStepListItem target) {
    workoutStepListItemMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseWarmUpActivity target) {
    baseWarmUpActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachInstructionIntensityActivity target) {
    coachInstructionIntensityActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PreStartActivity target) {
    preStartActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PreWorkoutActivity target) {
    preWorkoutActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PreWorkoutListItem target) {
    preWorkoutListItemMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PreWorkoutViewModel target) {
    preWorkoutViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CompletedEntityViewModel target) {
    completedEntityViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileActivity target) {
    profileActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileHeaderViewModel target) {
    profileHeaderViewModelMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseSettingsActivity target) {
    baseSettingsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachSettingsActivity target) {
    coachSettingsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DeleteUserAccountFragment target) {
    deleteUserAccountFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GeneralSettingsActivity target) {
    generalSettingsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PersonalDataSettingsActivity target) {
    personalDataSettingsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GcmUserSettingsTaskService target) {
    gcmUserSettingsTaskServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PurchaseButtonView target) {
    purchaseButtonViewMembersInjector.injectMembers(target);
  }

  /**
   * Each call builds a new child graph with its own ScopedProviders, so rate-app objects are
   * cached per returned component, not per app. Shared dependencies such as device preferences and
   * tracking still come from this component.
   */
  @Override
  public RateAppComponent plus(RateAppModule module) {
    return new RateAppComponentImpl(module);
  }

  /**
   * Every call yields a separate sharing graph, so two callers get two sharing managers and two
   * AnalyticsTracker wrappers around the single GATracker.
   */
  @Override
  public DranolioSharingComponent plus(DranolioSharingModule module) {
    return new DranolioSharingComponentImpl(module);
  }

  /**
   * Returns a new graph each time; its sharing API is cached only within the returned component,
   * while Retrofit stays shared app-wide.
   */
  @Override
  public DranolioSharingIntentServiceComponent plus(DranolioSharingIntentServiceModule module) {
    return new DranolioSharingIntentServiceComponentImpl(module);
  }

  /**
   * Same structure as the intent-service graph but driven by a GcmDranolioSharingModule; the two
   * graphs never share their service or API objects.
   */
  @Override
  public GcmDranolioSharingComponent plus(GcmDranolioSharingModule module) {
    return new GcmDranolioSharingComponentImpl(module);
  }

  /**
   * Collects the seven modules. Every setter rejects null, and build fills any optional module
   * that is still unset.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private WebserviceModule webserviceModule;
    private TrackingModule trackingModule;
    private LocationModule locationModule;
    private PersistenceModule persistenceModule;
    private SyncModule syncModule;
    private UserSettingsModule userSettingsModule;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Validates the modules, fills defaults and constructs the component. This mutates the
     * builder, so a second build reuses the same default module objects but creates a separate
     * graph with fresh caches.
     */
    public AppComponent build() {
      // ApplicationModule is the only module without a default; its factories supply the
      // application, context, preferences and many shared managers, so build fails fast when it is
      // missing.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // Optional modules fall back to no-arg instances, so callers set them only to override their
      // behavior.
      if (webserviceModule == null) {
        this.webserviceModule = new WebserviceModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (syncModule == null) {
        this.syncModule = new SyncModule();
      }
      if (userSettingsModule == null) {
        this.userSettingsModule = new UserSettingsModule();
      }
      // Constructing the component wires every provider and injector but creates no dependency
      // objects yet.
      return new DaggerAppComponent(this);
    }

    /**
     * Setters throw NullPointerException naming the module instead of storing null. A later call
     * replaces the earlier module, and each setter returns the builder for chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Overrides the default WebserviceModule, which supplies Gson, Retrofit, the rest controller
     * and the client.
     */
    public Builder webserviceModule(WebserviceModule webserviceModule) {
      if (webserviceModule == null) {
        throw new NullPointerException("webserviceModule");
      }
      this.webserviceModule = webserviceModule;
      return this;
    }

    /**
     * Overrides the default TrackingModule, which supplies the Tracker and the tracker set
     * contribution.
     */
    public Builder trackingModule(TrackingModule trackingModule) {
      if (trackingModule == null) {
        throw new NullPointerException("trackingModule");
      }
      this.trackingModule = trackingModule;
      return this;
    }

    /**
     * Overrides the default LocationModule, which supplies the workout observer, location
     * provider, request, filter and manager.
     */
    public Builder locationModule(LocationModule locationModule) {
      if (locationModule == null) {
        throw new NullPointerException("locationModule");
      }
      this.locationModule = locationModule;
      return this;
    }

    /**
     * Overrides the default PersistenceModule, whose single factory here supplies the device
     * preferences.
     */
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      if (persistenceModule == null) {
        throw new NullPointerException("persistenceModule");
      }
      this.persistenceModule = persistenceModule;
      return this;
    }

    /**
     * Overrides the default SyncModule, which supplies the user sync manager.
     */
    public Builder syncModule(SyncModule syncModule) {
      if (syncModule == null) {
        throw new NullPointerException("syncModule");
      }
      this.syncModule = syncModule;
      return this;
    }

    /**
     * Overrides the default UserSettingsModule, which supplies the settings API, helper, listener
     * and manager.
     */
    public Builder userSettingsModule(UserSettingsModule userSettingsModule) {
      if (userSettingsModule == null) {
        throw new NullPointerException("userSettingsModule");
      }
      this.userSettingsModule = userSettingsModule;
      return this;
    }
  }

  /**
   * Inner, not static, so it reads the parent's providers through DaggerAppComponent.this; it can
   * only exist after the parent's constructor has assigned them.
   */
  private final class RateAppComponentImpl implements RateAppComponent {
    private final RateAppModule rateAppModule;
    private Provider<Model> provideRateAppModelProvider;
    private Provider<String> provideAppNameProvider;
    private Provider<BuildConfigInfo> provideBuildConfigInfoProvider;
    private Provider<Presenter> provideRateAppPresenterProvider;
    private Provider<Uri> providePlayStoreUriProvider;
    private MembersInjector<RateAppDialog> rateAppDialogMembersInjector;

    /**
     * Rejects a null module with a message-less NullPointerException, then wires its providers
     * immediately.
     */
    private RateAppComponentImpl(RateAppModule rateAppModule) {
      if (rateAppModule == null) {
        throw new NullPointerException();
      }
      this.rateAppModule = rateAppModule;
      initialize();
    }

    /**
     * Order matters: the model, app name and build config providers are assigned before the
     * presenter factory that keeps references to them.
     */
    private void initialize() {
      // The rate-app model draws on the parent's device preferences and user settings helper, so
      // it sees the same cached objects the parent's screens use.
      this.provideRateAppModelProvider = ScopedProvider.create(RateAppModule_ProvideRateAppModelFactory.create(rateAppModule, DaggerAppComponent.this.provideDevicePreferencesProvider, DaggerAppComponent.this.provideUserSettingsPreferencesHelperProvider));
      // App name and build config come from RateAppModule alone. The app name is cached so the
      // presenter and the dialog receive the same string.
      this.provideAppNameProvider = ScopedProvider.create(RateAppModule_ProvideAppNameFactory.create(rateAppModule));
      this.provideBuildConfigInfoProvider = ScopedProvider.create(RateAppModule_ProvideBuildConfigInfoFactory.create(rateAppModule));
      // The presenter combines this child's model, app name and build config with the parent's
      // DranolioTracking. That provider is set at the end of initialize1, before any child can be
      // created.
      this.provideRateAppPresenterProvider = ScopedProvider.create(RateAppModule_ProvideRateAppPresenterFactory.create(rateAppModule, provideRateAppModelProvider, provideAppNameProvider, provideBuildConfigInfoProvider, DaggerAppComponent.this.dranolioTrackingProvider));
      this.providePlayStoreUriProvider = ScopedProvider.create(RateAppModule_ProvidePlayStoreUriFactory.create(rateAppModule));
      // The dialog gets the cached presenter, store Uri and app name. Its superclass injects
      // nothing.
      this.rateAppDialogMembersInjector = RateAppDialog_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideRateAppPresenterProvider, providePlayStoreUriProvider, provideAppNameProvider);
    }

    @Override
    public void inject(RateAppDialog rateAppDialog) {
      // Injecting two dialogs through the same child component gives both the same presenter; a
      // new plus call gives a new one.
      rateAppDialogMembersInjector.injectMembers(rateAppDialog);
    }
  }

  /**
   * Builds the sharing screens' graph. Its AnalyticsTracker wraps the parent's GATracker, and its
   * sharing manager is built from the parent's Context.
   */
  private final class DranolioSharingComponentImpl implements DranolioSharingComponent {
    private final DranolioSharingModule dranolioSharingModule;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<GcmNetworkManager> provideGcmNetworkManagerProvider;
    private Provider<DefaultDranolioSharingManager> defaultDranolioSharingManagerProvider;
    private Provider<DranolioSharingManager> provideDranolioSharingManagerProvider;
    private MembersInjector<DranolioSharingActivity> dranolioSharingActivityMembersInjector;
    private MembersInjector<SocialNetworksSharingActivity> socialNetworksSharingActivityMembersInjector;

    /**
     * Throws a message-less NullPointerException for a null module, then wires its providers.
     */
    private DranolioSharingComponentImpl(DranolioSharingModule dranolioSharingModule) {
      if (dranolioSharingModule == null) {
        throw new NullPointerException();
      }
      this.dranolioSharingModule = dranolioSharingModule;
      initialize();
    }

    private void initialize() {
      // The analytics tracker wraps the parent's cached GATracker, so sharing events go through
      // the same app-wide tracker.
      this.provideAnalyticsTrackerProvider = ScopedProvider.create(DranolioSharingModule_ProvideAnalyticsTrackerFactory.create(dranolioSharingModule, DaggerAppComponent.this.provideGATrackerProvider));
      // The GcmNetworkManager needs only the sharing module and is cached within this child.
      this.provideGcmNetworkManagerProvider = ScopedProvider.create(DranolioSharingModule_ProvideGcmNetworkManagerFactory.create(dranolioSharingModule));
      // Plain factory reading the parent's Context and this child's GcmNetworkManager. It is read
      // only through the scoped provider on the next step.
      this.defaultDranolioSharingManagerProvider = DefaultDranolioSharingManager_Factory.create(DaggerAppComponent.this.provideContextProvider, provideGcmNetworkManagerProvider);
      // Caches one sharing manager per child component, built from the default manager supplied by
      // the previous step.
      this.provideDranolioSharingManagerProvider = ScopedProvider.create(DranolioSharingModule_ProvideDranolioSharingManagerFactory.create(dranolioSharingModule, defaultDranolioSharingManagerProvider));
      // Both sharing activities of one child component receive the same cached AnalyticsTracker.
      this.dranolioSharingActivityMembersInjector = DranolioSharingActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideDranolioSharingManagerProvider, provideAnalyticsTrackerProvider);
      this.socialNetworksSharingActivityMembersInjector = SocialNetworksSharingActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideAnalyticsTrackerProvider);
    }

    @Override
    public void inject(DranolioSharingActivity activity) {
      dranolioSharingActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SocialNetworksSharingActivity activity) {
      socialNetworksSharingActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builds the sharing API for the intent service. The chain runs from the parent's Retrofit to a
   * Retrofit service, then to a RetrofitDranolioSharingApi, then to the module's
   * DranolioSharingApi.
   */
  private final class DranolioSharingIntentServiceComponentImpl implements DranolioSharingIntentServiceComponent {
    private final DranolioSharingIntentServiceModule dranolioSharingIntentServiceModule;
    private Provider<RetrofitDranolioSharingService> provideRetrofitDranolioSharingServiceProvider;
    private Provider<RetrofitDranolioSharingApi> retrofitDranolioSharingApiProvider;
    private Provider<DranolioSharingApi> provideDranolioSharingApiProvider;
    private MembersInjector<DranolioSharingIntentService> dranolioSharingIntentServiceMembersInjector;

    private DranolioSharingIntentServiceComponentImpl(
        DranolioSharingIntentServiceModule dranolioSharingIntentServiceModule) {
      if (dranolioSharingIntentServiceModule == null) {
        throw new NullPointerException();
      }
      this.dranolioSharingIntentServiceModule = dranolioSharingIntentServiceModule;
      initialize();
    }

    private void initialize() {
      // The Retrofit service is created from the parent's cached Retrofit and cached in this
      // child.
      this.provideRetrofitDranolioSharingServiceProvider = ScopedProvider.create(DranolioSharingIntentServiceModule_ProvideRetrofitDranolioSharingServiceFactory.create(dranolioSharingIntentServiceModule, DaggerAppComponent.this.provideRetrofitProvider));
      // Unscoped API wrapper; the scoped provider on the next step caches the module's result, so
      // it is built once per child component.
      this.retrofitDranolioSharingApiProvider = RetrofitDranolioSharingApi_Factory.create(provideRetrofitDranolioSharingServiceProvider);
      this.provideDranolioSharingApiProvider = ScopedProvider.create(DranolioSharingIntentServiceModule_ProvideDranolioSharingApiFactory.create(dranolioSharingIntentServiceModule, retrofitDranolioSharingApiProvider));
      // The intent service receives only the cached sharing API; its superclass injects nothing.
      this.dranolioSharingIntentServiceMembersInjector = DranolioSharingIntentService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideDranolioSharingApiProvider);
    }

    @Override
    public void inject(DranolioSharingIntentService dranolioSharingIntentService) {
      dranolioSharingIntentServiceMembersInjector.injectMembers(dranolioSharingIntentService);
    }
  }

  /**
   * Mirrors the intent-service graph step for step but takes its factories from
   * GcmDranolioSharingModule and injects the GCM task service.
   */
  private final class GcmDranolioSharingComponentImpl implements GcmDranolioSharingComponent {
    private final GcmDranolioSharingModule gcmDranolioSharingModule;
    private Provider<RetrofitDranolioSharingService> provideRetrofitDranolioSharingServiceProvider;
    private Provider<RetrofitDranolioSharingApi> retrofitDranolioSharingApiProvider;
    private Provider<DranolioSharingApi> provideDranolioSharingApiProvider;
    private MembersInjector<GcmDranolioSharingTaskService> gcmDranolioSharingTaskServiceMembersInjector;

    /**
     * Rejects a null module with a message-less NullPointerException before wiring.
     */
    private GcmDranolioSharingComponentImpl(GcmDranolioSharingModule gcmDranolioSharingModule) {
      if (gcmDranolioSharingModule == null) {
        throw new NullPointerException();
      }
      this.gcmDranolioSharingModule = gcmDranolioSharingModule;
      initialize();
    }

    private void initialize() {
      // Reads the parent's Retrofit, so this child and the intent-service child build their
      // services from the same client.
      this.provideRetrofitDranolioSharingServiceProvider = ScopedProvider.create(GcmDranolioSharingModule_ProvideRetrofitDranolioSharingServiceFactory.create(gcmDranolioSharingModule, DaggerAppComponent.this.provideRetrofitProvider));
      // Plain factory around the cached service; the following scoped provider keeps one API per
      // child component.
      this.retrofitDranolioSharingApiProvider = RetrofitDranolioSharingApi_Factory.create(provideRetrofitDranolioSharingServiceProvider);
      this.provideDranolioSharingApiProvider = ScopedProvider.create(GcmDranolioSharingModule_ProvideDranolioSharingApiFactory.create(gcmDranolioSharingModule, retrofitDranolioSharingApiProvider));
      // The task service gets the cached sharing API, and its superclass injects nothing.
      this.gcmDranolioSharingTaskServiceMembersInjector = GcmDranolioSharingTaskService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideDranolioSharingApiProvider);
    }

    @Override
    public void inject(GcmDranolioSharingTaskService target) {
      // Each task service injected through one child component receives the same cached sharing
      // API object.
      gcmDranolioSharingTaskServiceMembersInjector.injectMembers(target);
    }
  }
}

