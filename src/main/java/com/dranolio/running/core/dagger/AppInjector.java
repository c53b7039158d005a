/*
 * Declares the contract of the app's object graph. A few accessors hand out app-wide objects, one
 * method yields a RateAppComponent, and the remaining inject overloads each accept one class. The
 * interface holds no state and imposes no call order. Because every overload is named inject, a
 * class added to the graph needs its own overload here; otherwise its call binds to a supertype's
 * overload or does not compile.
 */
package com.dranolio.running.core.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.running.SplashScreen;
import com.dranolio.running.coach.setup.CoachConfigActivity;
import com.dranolio.running.coach.setup.CoachConfigScreenFourFragment;
import com.dranolio.running.coach.setup.CoachConfigScreenOneFragment;
import com.dranolio.running.coach.setup.CoachConfigScreenThreeFragment;
import com.dranolio.running.coach.setup.CoachConfigScreenTwoFragment;
import com.dranolio.running.coach.setup.CoachConfigSliderFragment;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.login.ChangeMailActivity;
import com.dranolio.running.login.ConfirmMailActivity;
import com.dranolio.running.login.ForgotPasswordActivity;
import com.dranolio.running.login.LoginActivity;
import com.dranolio.running.login.NewsletterActivity;
import com.dranolio.running.login.RegisterActivity;
import com.dranolio.running.login.TCAgreementActivity;
import com.dranolio.running.login.UserInfoInputPresenter;
import com.dranolio.running.login.WelcomeActivity;
import com.dranolio.running.purchase.CoachPurchaseFragment;
import com.dranolio.running.rateapp.dagger.RateAppComponent;
import com.dranolio.running.rateapp.dagger.RateAppModule;
import com.dranolio.running.receiver.ConnectionChangeReceiver;
import com.dranolio.running.runningtool.announcer.AudioPlayer;
import com.dranolio.running.runningtool.announcer.BaseAnnouncer;
import com.dranolio.running.runningtool.announcer.CountdownAnnouncer;
import com.dranolio.running.runningtool.announcer.FreeRunAnnouncer;
import com.dranolio.running.runningtool.announcer.GlobalAncouncer;
import com.dranolio.running.runningtool.coachweek.CoachWeekAdapter;
import com.dranolio.running.runningtool.coachweek.CoachWeekBaseTrainingsPresenter;
import com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel;
import com.dranolio.running.runningtool.coachweek.CoachWeekFragment;
import com.dranolio.running.runningtool.coachweek.CoachWeekHellDayAdapter;
import com.dranolio.running.runningtool.map.MapPathDrawer;
import com.dranolio.running.runningtool.map.MapPresentation;
import com.dranolio.running.runningtool.menu.DistanceChooserDialogFragment;
import com.dranolio.running.runningtool.menu.DistanceRunLogUnitHandler;
import com.dranolio.running.runningtool.menu.FreeRunLogUnitHandler;
import com.dranolio.running.runningtool.menu.LogUnitHandler;
import com.dranolio.running.runningtool.menu.ManualLoggingActivity;
import com.dranolio.running.runningtool.menu.RunLogUnitHandler;
import com.dranolio.running.runningtool.menu.SettingsActivity;
import com.dranolio.running.runningtool.menu.SwitchPresenter;
import com.dranolio.running.runningtool.menu.TimeChooserDialogFragment;
import com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler;
import com.dranolio.running.runningtool.navigation.CoachStartFragment;
import com.dranolio.running.runningtool.navigation.DistancesFragment;
import com.dranolio.running.runningtool.navigation.NavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationFragmentPagerAdapter;
import com.dranolio.running.runningtool.navigation.NoCoachFragment;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.navigation.WorkoutsFragment;
import com.dranolio.running.runningtool.ongoing.CountdownPresenter;
import com.dranolio.running.runningtool.ongoing.CountdownPresenterOld;
import com.dranolio.running.runningtool.ongoing.DistanceRunActivity;
import com.dranolio.running.runningtool.ongoing.FreeRunActivity;
import com.dranolio.running.runningtool.ongoing.FreeRunActivityOld;
import com.dranolio.running.runningtool.ongoing.OverallTimePresenter;
import com.dranolio.running.runningtool.ongoing.PaceTimePresenter;
import com.dranolio.running.runningtool.ongoing.PaceTimePresenterOld;
import com.dranolio.running.runningtool.ongoing.ProgressCircleRunPresenter;
import com.dranolio.running.runningtool.ongoing.ProgressCircleRunPresenterOld;
import com.dranolio.running.runningtool.ongoing.ProgressCircleWorkoutPresenter;
import com.dranolio.running.runningtool.ongoing.SlideToUnlockPresenter;
import com.dranolio.running.runningtool.ongoing.WorkoutActivity;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToMeterOrKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.SpeedToPaceFormatter;
import com.dranolio.running.runningtool.ongoing.service.TimerService;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutDetailsPresenter;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutService;
import com.dranolio.running.runningtool.postrun.DistanceResultsViewModel;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
import com.dranolio.running.runningtool.postworkout.PostWorkoutActivity;
import com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel;
import com.dranolio.running.runningtool.postworkout.WorkoutStepListItem;
import com.dranolio.running.runningtool.prestart.BaseWarmUpActivity;
import com.dranolio.running.runningtool.prestart.CoachInstructionIntensityActivity;
import com.dranolio.running.runningtool.prestart.PreStartActivity;
import com.dranolio.running.runningtool.preworkout.PreWorkoutActivity;
import com.dranolio.running.runningtool.preworkout.PreWorkoutListItem;
import com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel;
import com.dranolio.running.runningtool.profile.CompletedEntityViewModel;
import com.dranolio.running.runningtool.profile.ProfileActivity;
import com.dranolio.running.runningtool.profile.ProfileHeaderViewModel;
import com.dranolio.running.runningtool.settings.BaseSettingsActivity;
import com.dranolio.running.runningtool.settings.CoachSettingsActivity;
import com.dranolio.running.runningtool.settings.DeleteUserAccountFragment;
import com.dranolio.running.runningtool.settings.GeneralSettingsActivity;
import com.dranolio.running.runningtool.settings.PersonalDataSettingsActivity;
import com.dranolio.running.tools.DevicePreferencesHelper;
import com.dranolio.running.usersettings.GcmUserSettingsTaskService;
import com.dranolio.running.view.PurchaseButtonView;

/**
 * Implementations must supply every accessor below and accept every listed target type; a class
 * with no overload here, and no listed supertype, cannot be passed to inject.
 */
public interface AppInjector {

    /**
     * Typed as BaseApplication, so callers reach its own members without a cast.
     */
    BaseApplication application();
    /**
     * A plain Context accessor for code that needs only framework services and should not depend
     * on BaseApplication.
     */
    Context context();

    /**
     * The preferences objects come from the implementation, so callers need not open preference
     * files by name themselves.
     */
    SharedPreferences sharedPreferences();
    DevicePreferencesHelper devicePreferencesHelper();

    /**
     * The caller builds and supplies the RateAppModule; this is the only route this interface
     * offers to a RateAppComponent.
     */
    RateAppComponent plus(RateAppModule rateAppModule);

    /**
     * Overloads are chosen by the argument's static type at compile time. For example, a
     * WelcomeActivity held in a variable typed Activity does not compile here, since there is no
     * inject(Activity).
     */
    void inject(SplashScreen target);
    void inject(CoachConfigActivity target);
    void inject(CoachConfigScreenFourFragment target);
    void inject(CoachConfigScreenOneFragment target);
    void inject(CoachConfigScreenThreeFragment target);
    void inject(CoachConfigScreenTwoFragment target);
    void inject(CoachConfigSliderFragment target);
    /**
     * BaseApplication is both returned by application() and accepted as a target, so the
     * application object can itself be passed in.
     */
    void inject(BaseApplication target);
    void inject(ChangeMailActivity target);
    void inject(ConfirmMailActivity target);
    void inject(ForgotPasswordActivity target);
    void inject(LoginActivity target);
    void inject(NewsletterActivity target);
    void inject(RegisterActivity target);
    void inject(TCAgreementActivity target);
    /**
     * UserInfoInputPresenter is not an Activity, yet it sits with the login screens; any object
     * can be a target as long as an overload for its type exists.
     */
    void inject(UserInfoInputPresenter target);
    void inject(WelcomeActivity target);
    void inject(CoachPurchaseFragment target);
    void inject(ConnectionChangeReceiver target);
    void inject(AudioPlayer target);
    /**
     * BaseAnnouncer and the specific announcers each have an overload. An announcer held as
     * BaseAnnouncer reaches inject(BaseAnnouncer), whatever its runtime class.
     */
    void inject(BaseAnnouncer target);
    void inject(CountdownAnnouncer target);
    void inject(FreeRunAnnouncer target);
    void inject(GlobalAncouncer target);
    void inject(CoachWeekAdapter target);
    void inject(CoachWeekBaseTrainingsPresenter target);
    void inject(CoachWeekFooterViewModel target);
    void inject(CoachWeekFragment target);
    void inject(CoachWeekHellDayAdapter target);
    void inject(MapPathDrawer target);
    void inject(MapPresentation target);
    void inject(DistanceChooserDialogFragment target);
    void inject(DistanceRunLogUnitHandler target);
    void inject(FreeRunLogUnitHandler target);
    /**
     * LogUnitHandler and RunLogUnitHandler, FreeRunLogUnitHandler, DistanceRunLogUnitHandler and
     * WorkoutLogUnitHandler each have their own overload, so the declared type of the argument
     * decides which one runs.
     */
    void inject(LogUnitHandler target);
    void inject(ManualLoggingActivity target);
    void inject(RunLogUnitHandler target);
    void inject(SettingsActivity target);
    void inject(SwitchPresenter target);
    void inject(TimeChooserDialogFragment target);
    void inject(WorkoutLogUnitHandler target);
    void inject(CoachStartFragment target);
    void inject(DistancesFragment target);
    void inject(NavigationActivity target);
    void inject(NavigationFragmentPagerAdapter target);
    void inject(NoCoachFragment target);
    void inject(TrainingActivity target);
    void inject(WorkoutsFragment target);
    void inject(CountdownPresenter target);
    /**
     * Types with an Old suffix keep overloads beside the newer ones, so both can be targets in the
     * same build; deleting such a class also means deleting its overload and import here, or this
     * interface stops compiling.
     */
    void inject(CountdownPresenterOld target);
    void inject(DistanceRunActivity target);
    void inject(FreeRunActivity target);
    void inject(FreeRunActivityOld target);
    void inject(OverallTimePresenter target);
    void inject(PaceTimePresenter target);
    void inject(PaceTimePresenterOld target);
    void inject(ProgressCircleRunPresenter target);
    void inject(ProgressCircleRunPresenterOld target);
    void inject(ProgressCircleWorkoutPresenter target);
    void inject(SlideToUnlockPresenter target);
    void inject(WorkoutActivity target);
    /**
     * Formatters are targets too. inject receives an already constructed object, so nothing it
     * provides is available inside their constructors.
     */
    void inject(DistanceToKmFormatter target);
    void inject(DistanceToMeterOrKmFormatter target);
    void inject(SpeedToPaceFormatter target);
    /**
     * Services, a broadcast receiver and a task service are listed as well. Whatever they get
     * through inject is only available after they have passed themselves in.
     */
    void inject(TimerService target);
    void inject(WorkoutDetailsPresenter target);
    void inject(WorkoutService target);
    void inject(DistanceResultsViewModel target);
    void inject(PostRunActivity target);
    void inject(PostWorkoutActivity target);
    void inject(PostWorkoutViewModel target);
    /**
     * List items and view models are passed in one instance at a time, so each new instance needs
     * its own inject call.
     */
    void inject(WorkoutStepListItem target);
    void inject(BaseWarmUpActivity target);
    void inject(CoachInstructionIntensityActivity target);
    void inject(PreStartActivity target);
    void inject(PreWorkoutActivity target);
    void inject(PreWorkoutListItem target);
    void inject(PreWorkoutViewModel target);
    void inject(CompletedEntityViewModel target);
    void inject(ProfileActivity target);
    void inject(ProfileHeaderViewModel target);
    /**
     * BaseSettingsActivity has its own overload next to the specific settings screens; a screen
     * passed while typed as BaseSettingsActivity reaches only that one.
     */
    void inject(BaseSettingsActivity target);
    void inject(CoachSettingsActivity target);
    void inject(DeleteUserAccountFragment target);
    void inject(GeneralSettingsActivity target);
    void inject(PersonalDataSettingsActivity target);
    void inject(GcmUserSettingsTaskService target);
    /**
     * A custom view is a target as well; like the other targets, it gets nothing through inject
     * until it exists and makes the call.
     */
    void inject(PurchaseButtonView target);
}
