/*
 * Turns a layout resource id and its root view into the matching typed binding object for 80
 * data-bound layouts, and answers the reverse lookups the data binding library asks of a mapper.
 * getDataBinder first translates the resource id into a private id from 1 to 80 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then sends ids 1 to 50 to internalGetViewDataBinding0 and ids 51
 * to 80 to internalGetViewDataBinding1, where the root view's tag must equal the expected
 * "layout/<name>_0" string before the binding is constructed. getLayoutId goes the other way, from
 * such a tag string back to the resource id, and convertBrIdToString turns a numeric variable id
 * into its name. All tables are static, filled once in static initializers and only read
 * afterwards, and each layout must appear consistently in its constant, the lookup table, a
 * dispatch case and the tag map.
 */
package com.dranolio.running;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dranolio.running.databinding.ActivityChangeMailBindingImpl;
import com.dranolio.running.databinding.ActivityCoachConfigBindingImpl;
import com.dranolio.running.databinding.ActivityCoachHellWeekBindingImpl;
import com.dranolio.running.databinding.ActivityCoachInstructionBaseBindingImpl;
import com.dranolio.running.databinding.ActivityCoachInstructionIntensityBindingImpl;
import com.dranolio.running.databinding.ActivityCoachSettingsBindingImpl;
import com.dranolio.running.databinding.ActivityDistanceRunBindingImpl;
import com.dranolio.running.databinding.ActivityForgotPasswordBindingImpl;
import com.dranolio.running.databinding.ActivityFreeRunBindingImpl;
import com.dranolio.running.databinding.ActivityGeneralSettingsBindingImpl;
import com.dranolio.running.databinding.ActivityLoginBindingImpl;
import com.dranolio.running.databinding.ActivityNewsletterBindingImpl;
import com.dranolio.running.databinding.ActivityPersonalDataSettingsBindingImpl;
import com.dranolio.running.databinding.ActivityPostRunBindingImpl;
import com.dranolio.running.databinding.ActivityPostWorkoutBindingImpl;
import com.dranolio.running.databinding.ActivityPreStartBindingImpl;
import com.dranolio.running.databinding.ActivityPreWorkoutBindingImpl;
import com.dranolio.running.databinding.ActivityProfileBindingImpl;
import com.dranolio.running.databinding.ActivityRegisterBindingImpl;
import com.dranolio.running.databinding.ActivitySettingsBindingImpl;
import com.dranolio.running.databinding.ActivityTcAgreementBindingImpl;
import com.dranolio.running.databinding.ActivityTrainingBindingImpl;
import com.dranolio.running.databinding.ActivityWebviewBindingImpl;
import com.dranolio.running.databinding.ActivityWelcomeBindingImpl;
import com.dranolio.running.databinding.ActivityWorkoutBindingImpl;
import com.dranolio.running.databinding.CoachPurchaseCoachViewBindingImpl;
import com.dranolio.running.databinding.CoachPurchasePersonalViewBindingImpl;
import com.dranolio.running.databinding.CoachWeekFooterBindingImpl;
import com.dranolio.running.databinding.CoachWeekHeaderBindingImpl;
import com.dranolio.running.databinding.CoachWeekHellDayItemBindingImpl;
import com.dranolio.running.databinding.CoachWeekItemBindingImpl;
import com.dranolio.running.databinding.CoachWeekTrainingBindingImpl;
import com.dranolio.running.databinding.ConfirmMailActivityBindingImpl;
import com.dranolio.running.databinding.CountdownBindingImpl;
import com.dranolio.running.databinding.CustomTabCoachBindingImpl;
import com.dranolio.running.databinding.CustomTabDistancesBindingImpl;
import com.dranolio.running.databinding.CustomTabWorkoutsBindingImpl;
import com.dranolio.running.databinding.DialogCoachGoalBindingImpl;
import com.dranolio.running.databinding.DialogDaySelectorBindingImpl;
import com.dranolio.running.databinding.DialogDistancePickerBindingImpl;
import com.dranolio.running.databinding.DialogDurationPickerBindingImpl;
import com.dranolio.running.databinding.DialogHeightUnitPickerBindingImpl;
import com.dranolio.running.databinding.DialogWeightUnitPickerBindingImpl;
import com.dranolio.running.databinding.DistanceResultsBindingImpl;
import com.dranolio.running.databinding.FragmentCoachBindingImpl;
import com.dranolio.running.databinding.FragmentCoachConfigFourBindingImpl;
import com.dranolio.running.databinding.FragmentCoachConfigOneBindingImpl;
import com.dranolio.running.databinding.FragmentCoachConfigThreeBindingImpl;
import com.dranolio.running.databinding.FragmentCoachConfigTwoBindingImpl;
import com.dranolio.running.databinding.FragmentCoachPurchaseBindingImpl;
import com.dranolio.running.databinding.FragmentCoachStartBindingImpl;
import com.dranolio.running.databinding.FragmentCoachWeekBindingImpl;
import com.dranolio.running.databinding.FragmentWorkoutDistanceBindingImpl;
import com.dranolio.running.databinding.ItemLogStepEntryBindingImpl;
import com.dranolio.running.databinding.LayoutLogRunBindingImpl;
import com.dranolio.running.databinding.LayoutLogWorkoutBindingImpl;
import com.dranolio.running.databinding.ManualLoggingActivityBindingImpl;
import com.dranolio.running.databinding.NavigationBindingImpl;
import com.dranolio.running.databinding.OverallTimeBindingImpl;
import com.dranolio.running.databinding.PaceAndTimeBindingImpl;
import com.dranolio.running.databinding.PostWorkoutTimebarFooterBindingImpl;
import com.dranolio.running.databinding.PostWorkoutTimebarPauseBindingImpl;
import com.dranolio.running.databinding.PostWorkoutTimebarSprintBindingImpl;
import com.dranolio.running.databinding.PreStartAboutSectionBindingImpl;
import com.dranolio.running.databinding.PreStartSettingsSectionBindingImpl;
import com.dranolio.running.databinding.PreWorkoutFooterRowBindingImpl;
import com.dranolio.running.databinding.PreWorkoutRestRowBindingImpl;
import com.dranolio.running.databinding.PreWorkoutSprintRowBindingImpl;
import com.dranolio.running.databinding.ProfileHeaderBindingImpl;
import com.dranolio.running.databinding.ProfileItemBindingImpl;
import com.dranolio.running.databinding.ProgressCircleGroupBindingImpl;
import com.dranolio.running.databinding.ProgressCoachWarmUpGroupBindingImpl;
import com.dranolio.running.databinding.PurchaseButtonViewBindingImpl;
import com.dranolio.running.databinding.SlideToUnlockViewBindingImpl;
import com.dranolio.running.databinding.ToolbarBindingImpl;
import com.dranolio.running.databinding.TrainingDistancesRowBindingImpl;
import com.dranolio.running.databinding.TrainingWorkoutsRowBindingImpl;
import com.dranolio.running.databinding.UserInfoInputBindingImpl;
import com.dranolio.running.databinding.WorkoutDetailPauseBindingImpl;
import com.dranolio.running.databinding.WorkoutDetailRunBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and keeps no instance state: every field is a static
 * constant or a static table, so any number of instances behave identically and share the same
 * lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids run consecutively from 1 to 80, and none is 0, because 0 is what
   * SparseIntArray.get returns for a missing key and getDataBinder reads any result above 0 as a
   * known layout. Ids 1 to 50 are served by internalGetViewDataBinding0 and ids 51 to 80 by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYCHANGEMAIL = 1;

  private static final int LAYOUT_ACTIVITYCOACHCONFIG = 2;

  private static final int LAYOUT_ACTIVITYCOACHHELLWEEK = 3;

  private static final int LAYOUT_ACTIVITYCOACHINSTRUCTIONBASE = 4;

  private static final int LAYOUT_ACTIVITYCOACHINSTRUCTIONINTENSITY = 5;

  private static final int LAYOUT_ACTIVITYCOACHSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYDISTANCERUN = 7;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYFREERUN = 9;

  private static final int LAYOUT_ACTIVITYGENERALSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYNEWSLETTER = 12;

  private static final int LAYOUT_ACTIVITYPERSONALDATASETTINGS = 13;

  private static final int LAYOUT_ACTIVITYPOSTRUN = 14;

  private static final int LAYOUT_ACTIVITYPOSTWORKOUT = 15;

  private static final int LAYOUT_ACTIVITYPRESTART = 16;

  private static final int LAYOUT_ACTIVITYPREWORKOUT = 17;

  private static final int LAYOUT_ACTIVITYPROFILE = 18;

  private static final int LAYOUT_ACTIVITYREGISTER = 19;

  private static final int LAYOUT_ACTIVITYSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYTCAGREEMENT = 21;

  private static final int LAYOUT_ACTIVITYTRAINING = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  private static final int LAYOUT_ACTIVITYWELCOME = 24;

  private static final int LAYOUT_ACTIVITYWORKOUT = 25;

  private static final int LAYOUT_COACHPURCHASECOACHVIEW = 26;

  private static final int LAYOUT_COACHPURCHASEPERSONALVIEW = 27;

  private static final int LAYOUT_COACHWEEKFOOTER = 28;

  private static final int LAYOUT_COACHWEEKHEADER = 29;

  private static final int LAYOUT_COACHWEEKHELLDAYITEM = 30;

  private static final int LAYOUT_COACHWEEKITEM = 31;

  private static final int LAYOUT_COACHWEEKTRAINING = 32;

  private static final int LAYOUT_CONFIRMMAILACTIVITY = 33;

  private static final int LAYOUT_COUNTDOWN = 34;

  private static final int LAYOUT_CUSTOMTABCOACH = 35;

  private static final int LAYOUT_CUSTOMTABDISTANCES = 36;

  private static final int LAYOUT_CUSTOMTABWORKOUTS = 37;

  private static final int LAYOUT_DIALOGCOACHGOAL = 38;

  private static final int LAYOUT_DIALOGDAYSELECTOR = 39;

  private static final int LAYOUT_DIALOGDISTANCEPICKER = 40;

  private static final int LAYOUT_DIALOGDURATIONPICKER = 41;

  private static final int LAYOUT_DIALOGHEIGHTUNITPICKER = 42;

  private static final int LAYOUT_DIALOGWEIGHTUNITPICKER = 43;

  private static final int LAYOUT_DISTANCERESULTS = 44;

  private static final int LAYOUT_FRAGMENTCOACH = 45;

  private static final int LAYOUT_FRAGMENTCOACHCONFIGFOUR = 46;

  private static final int LAYOUT_FRAGMENTCOACHCONFIGONE = 47;

  private static final int LAYOUT_FRAGMENTCOACHCONFIGTHREE = 48;

  private static final int LAYOUT_FRAGMENTCOACHCONFIGTWO = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 is 0 in integer division, so this layout is handled
   * by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTCOACHPURCHASE = 50;

  /**
   * First id of the second group: (51 - 1) / 50 is 1, so this layout and every later one up to 80
   * go to internalGetViewDataBinding1. A constant moved across this boundary needs its case moved
   * to the other method as well.
   */
  private static final int LAYOUT_FRAGMENTCOACHSTART = 51;

  private static final int LAYOUT_FRAGMENTCOACHWEEK = 52;

  private static final int LAYOUT_FRAGMENTWORKOUTDISTANCE = 53;

  private static final int LAYOUT_ITEMLOGSTEPENTRY = 54;

  private static final int LAYOUT_LAYOUTLOGRUN = 55;

  private static final int LAYOUT_LAYOUTLOGWORKOUT = 56;

  private static final int LAYOUT_MANUALLOGGINGACTIVITY = 57;

  private static final int LAYOUT_NAVIGATION = 58;

  private static final int LAYOUT_OVERALLTIME = 59;

  private static final int LAYOUT_PACEANDTIME = 60;

  private static final int LAYOUT_POSTWORKOUTTIMEBARFOOTER = 61;

  private static final int LAYOUT_POSTWORKOUTTIMEBARPAUSE = 62;

  private static final int LAYOUT_POSTWORKOUTTIMEBARSPRINT = 63;

  private static final int LAYOUT_PRESTARTABOUTSECTION = 64;

  private static final int LAYOUT_PRESTARTSETTINGSSECTION = 65;

  private static final int LAYOUT_PREWORKOUTFOOTERROW = 66;

  private static final int LAYOUT_PREWORKOUTRESTROW = 67;

  private static final int LAYOUT_PREWORKOUTSPRINTROW = 68;

  private static final int LAYOUT_PROFILEHEADER = 69;

  private static final int LAYOUT_PROFILEITEM = 70;

  private static final int LAYOUT_PROGRESSCIRCLEGROUP = 71;

  private static final int LAYOUT_PROGRESSCOACHWARMUPGROUP = 72;

  private static final int LAYOUT_PURCHASEBUTTONVIEW = 73;

  private static final int LAYOUT_SLIDETOUNLOCKVIEW = 74;

  private static final int LAYOUT_TOOLBAR = 75;

  private static final int LAYOUT_TRAININGDISTANCESROW = 76;

  private static final int LAYOUT_TRAININGWORKOUTSROW = 77;

  private static final int LAYOUT_USERINFOINPUT = 78;

  private static final int LAYOUT_WORKOUTDETAILPAUSE = 79;

  /**
   * Highest id, matching the 80 puts below. The dispatch in getDataBinder only has groups 0 and 1,
   * so it covers ids up to 100; an id of 101 would give (101 - 1) / 50 = 2, match neither group
   * and return null.
   */
  private static final int LAYOUT_WORKOUTDETAILRUN = 80;

  /**
   * Maps each resource id from R.layout to one of the private ids above. Keys are the resource
   * ids, which are arbitrary ints, and values are the small consecutive numbers the switch
   * statements use. The capacity of 80 equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Runs once, when the class is initialized and before any getDataBinder call can read the
    // table. Each put pairs one layout resource with its private constant, and a layout left out
    // here counts as unknown even if a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mail, LAYOUT_ACTIVITYCHANGEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coach_config, LAYOUT_ACTIVITYCOACHCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coach_hell_week, LAYOUT_ACTIVITYCOACHHELLWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coach_instruction_base, LAYOUT_ACTIVITYCOACHINSTRUCTIONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coach_instruction_intensity, LAYOUT_ACTIVITYCOACHINSTRUCTIONINTENSITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coach_settings, LAYOUT_ACTIVITYCOACHSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distance_run, LAYOUT_ACTIVITYDISTANCERUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_run, LAYOUT_ACTIVITYFREERUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_settings, LAYOUT_ACTIVITYGENERALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newsletter, LAYOUT_ACTIVITYNEWSLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data_settings, LAYOUT_ACTIVITYPERSONALDATASETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_run, LAYOUT_ACTIVITYPOSTRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_workout, LAYOUT_ACTIVITYPOSTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_start, LAYOUT_ACTIVITYPRESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_workout, LAYOUT_ACTIVITYPREWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tc_agreement, LAYOUT_ACTIVITYTCAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training, LAYOUT_ACTIVITYTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workout, LAYOUT_ACTIVITYWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_purchase_coach_view, LAYOUT_COACHPURCHASECOACHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_purchase_personal_view, LAYOUT_COACHPURCHASEPERSONALVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_week_footer, LAYOUT_COACHWEEKFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_week_header, LAYOUT_COACHWEEKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_week_hell_day_item, LAYOUT_COACHWEEKHELLDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_week_item, LAYOUT_COACHWEEKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coach_week_training, LAYOUT_COACHWEEKTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_mail_activity, LAYOUT_CONFIRMMAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countdown, LAYOUT_COUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_coach, LAYOUT_CUSTOMTABCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_distances, LAYOUT_CUSTOMTABDISTANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab_workouts, LAYOUT_CUSTOMTABWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coach_goal, LAYOUT_DIALOGCOACHGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_day_selector, LAYOUT_DIALOGDAYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_distance_picker, LAYOUT_DIALOGDISTANCEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_duration_picker, LAYOUT_DIALOGDURATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_height_unit_picker, LAYOUT_DIALOGHEIGHTUNITPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_weight_unit_picker, LAYOUT_DIALOGWEIGHTUNITPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.distance_results, LAYOUT_DISTANCERESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach, LAYOUT_FRAGMENTCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_config_four, LAYOUT_FRAGMENTCOACHCONFIGFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_config_one, LAYOUT_FRAGMENTCOACHCONFIGONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_config_three, LAYOUT_FRAGMENTCOACHCONFIGTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_config_two, LAYOUT_FRAGMENTCOACHCONFIGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_purchase, LAYOUT_FRAGMENTCOACHPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_start, LAYOUT_FRAGMENTCOACHSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_week, LAYOUT_FRAGMENTCOACHWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_distance, LAYOUT_FRAGMENTWORKOUTDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_step_entry, LAYOUT_ITEMLOGSTEPENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_log_run, LAYOUT_LAYOUTLOGRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_log_workout, LAYOUT_LAYOUTLOGWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manual_logging_activity, LAYOUT_MANUALLOGGINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation, LAYOUT_NAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_time, LAYOUT_OVERALLTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pace_and_time, LAYOUT_PACEANDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_workout_timebar_footer, LAYOUT_POSTWORKOUTTIMEBARFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_workout_timebar_pause, LAYOUT_POSTWORKOUTTIMEBARPAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_workout_timebar_sprint, LAYOUT_POSTWORKOUTTIMEBARSPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_start_about_section, LAYOUT_PRESTARTABOUTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_start_settings_section, LAYOUT_PRESTARTSETTINGSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_workout_footer_row, LAYOUT_PREWORKOUTFOOTERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_workout_rest_row, LAYOUT_PREWORKOUTRESTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_workout_sprint_row, LAYOUT_PREWORKOUTSPRINTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_header, LAYOUT_PROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item, LAYOUT_PROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_circle_group, LAYOUT_PROGRESSCIRCLEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_coach_warm_up_group, LAYOUT_PROGRESSCOACHWARMUPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_button_view, LAYOUT_PURCHASEBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slide_to_unlock_view, LAYOUT_SLIDETOUNLOCKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_distances_row, LAYOUT_TRAININGDISTANCESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.training_workouts_row, LAYOUT_TRAININGWORKOUTSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_input, LAYOUT_USERINFOINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_detail_pause, LAYOUT_WORKOUTDETAILPAUSE);
    // A new layout needs a put here as well as a constant, a case in the method its id selects, an
    // import and a tag entry in InnerLayoutIdLookup. Without this line getDataBinder returns null
    // for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_detail_run, LAYOUT_WORKOUTDETAILRUN);
  }

  /**
   * Builds the binding for private ids 1 to 50. Each case accepts only the one tag string for its
   * own layout, with the suffix _0, and then constructs the matching binding class on the given
   * root view. Any other tag, including one that names a different layout, throws
   * IllegalArgumentException with the received tag in the message. Because the literal's equals is
   * used, a tag that is not a String is simply unequal and also throws.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // getDataBinder has already checked that internalId is above 0 and belongs to this group, so
    // each value from 1 to 50 lands in exactly one case below.
    switch(internalId) {
      // Example: a view inflated from activity_change_mail arrives with internalId 1. Its tag must
      // read layout/activity_change_mail_0, and the constructor then receives both the component
      // and the view unchanged.
      case LAYOUT_ACTIVITYCHANGEMAIL: {
        // Calling equals on the literal rather than on tag avoids dereferencing tag, although
        // getDataBinder already rejects a null tag before this point.
        if ("layout/activity_change_mail_0".equals(tag)) {
          return new ActivityChangeMailBindingImpl(bindingComponent, view);
        }
        // A mismatch is never turned into a null result. The exception propagates out of
        // getDataBinder, so a view whose tag differs from this string stops there instead of
        // receiving some other binding.
        throw new IllegalArgumentException("The tag for activity_change_mail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOACHCONFIG: {
        if ("layout/activity_coach_config_0".equals(tag)) {
          return new ActivityCoachConfigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_config is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOACHHELLWEEK: {
        if ("layout/activity_coach_hell_week_0".equals(tag)) {
          return new ActivityCoachHellWeekBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_hell_week is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOACHINSTRUCTIONBASE: {
        if ("layout/activity_coach_instruction_base_0".equals(tag)) {
          return new ActivityCoachInstructionBaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_instruction_base is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOACHINSTRUCTIONINTENSITY: {
        if ("layout/activity_coach_instruction_intensity_0".equals(tag)) {
          return new ActivityCoachInstructionIntensityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_instruction_intensity is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOACHSETTINGS: {
        if ("layout/activity_coach_settings_0".equals(tag)) {
          return new ActivityCoachSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coach_settings is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDISTANCERUN: {
        if ("layout/activity_distance_run_0".equals(tag)) {
          return new ActivityDistanceRunBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_distance_run is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      // Example trace: a view from activity_free_run is looked up by R.layout.activity_free_run
      // and gets id 9. (9 - 1) / 50 = 0 sends it here, and the tag layout/activity_free_run_0 then
      // yields an ActivityFreeRunBindingImpl.
      case LAYOUT_ACTIVITYFREERUN: {
        if ("layout/activity_free_run_0".equals(tag)) {
          return new ActivityFreeRunBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_run is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGENERALSETTINGS: {
        if ("layout/activity_general_settings_0".equals(tag)) {
          return new ActivityGeneralSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_settings is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWSLETTER: {
        if ("layout/activity_newsletter_0".equals(tag)) {
          return new ActivityNewsletterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_newsletter is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPERSONALDATASETTINGS: {
        if ("layout/activity_personal_data_settings_0".equals(tag)) {
          return new ActivityPersonalDataSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_data_settings is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTRUN: {
        if ("layout/activity_post_run_0".equals(tag)) {
          return new ActivityPostRunBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_run is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTWORKOUT: {
        if ("layout/activity_post_workout_0".equals(tag)) {
          return new ActivityPostWorkoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_workout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPRESTART: {
        if ("layout/activity_pre_start_0".equals(tag)) {
          return new ActivityPreStartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_start is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPREWORKOUT: {
        if ("layout/activity_pre_workout_0".equals(tag)) {
          return new ActivityPreWorkoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_workout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTCAGREEMENT: {
        if ("layout/activity_tc_agreement_0".equals(tag)) {
          return new ActivityTcAgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tc_agreement is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTRAINING: {
        if ("layout/activity_training_0".equals(tag)) {
          return new ActivityTrainingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_training is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWORKOUT: {
        if ("layout/activity_workout_0".equals(tag)) {
          return new ActivityWorkoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_workout is invalid. Received: " + tag);
      }
      case LAYOUT_COACHPURCHASECOACHVIEW: {
        if ("layout/coach_purchase_coach_view_0".equals(tag)) {
          return new CoachPurchaseCoachViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coach_purchase_coach_view is invalid. Received: " + tag);
      }
      case LAYOUT_COACHPURCHASEPERSONALVIEW: {
        if ("layout/coach_purchase_personal_view_0".equals(tag)) {
          return new CoachPurchasePersonalViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coach_purchase_personal_view is invalid. Received: " + tag);
      }
      // The component passed to getDataBinder goes straight into the constructor. Nothing here
      // caches bindings, so each call creates a new binding object for the view it is given.
      case LAYOUT_COACHWEEKFOOTER: {
        if ("layout/coach_week_footer_0".equals(tag)) {
          return new CoachWeekFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coach_week_footer is invalid. Received: " + tag);
      }
      case LAYOUT_COACHWEEKHEADER: {
        if ("layout/coach_week_header_0".equals(tag)) {
          return new CoachWeekHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coach_week_header is invalid. Received: " + tag);
      }
      case LAYOUT_COACHWEEKHELLDAYITEM: {
        if ("layout/coach_week_hell_day_item_0".equals(tag)) {
          return new CoachWeekHellDayItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coach_week_hell_day_item is invalid. Received: " + tag);
      }
      case LAYOUT_COACHWEEKITEM: {
        if ("layout/coach_week_item_0".equals(tag)) {
          return new CoachWeekItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coach_week_item is invalid. Received: " + tag);
      }
      case LAYOUT_COACHWEEKTRAINING: {
        if ("layout/coach_week_training_0".equals(tag)) {
          return new CoachWeekTrainingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for coach_week_training is invalid. Received: " + tag);
      }
      case LAYOUT_CONFIRMMAILACTIVITY: {
        if ("layout/confirm_mail_activity_0".equals(tag)) {
          return new ConfirmMailActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for confirm_mail_activity is invalid. Received: " + tag);
      }
      // Short layout names follow the same pattern: resource countdown has private id 34 and the
      // expected tag layout/countdown_0.
      case LAYOUT_COUNTDOWN: {
        if ("layout/countdown_0".equals(tag)) {
          return new CountdownBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for countdown is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABCOACH: {
        if ("layout/custom_tab_coach_0".equals(tag)) {
          return new CustomTabCoachBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_coach is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABDISTANCES: {
        if ("layout/custom_tab_distances_0".equals(tag)) {
          return new CustomTabDistancesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_distances is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMTABWORKOUTS: {
        if ("layout/custom_tab_workouts_0".equals(tag)) {
          return new CustomTabWorkoutsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab_workouts is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCOACHGOAL: {
        if ("layout/dialog_coach_goal_0".equals(tag)) {
          return new DialogCoachGoalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coach_goal is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDAYSELECTOR: {
        if ("layout/dialog_day_selector_0".equals(tag)) {
          return new DialogDaySelectorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_day_selector is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDISTANCEPICKER: {
        if ("layout/dialog_distance_picker_0".equals(tag)) {
          return new DialogDistancePickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_distance_picker is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDURATIONPICKER: {
        if ("layout/dialog_duration_picker_0".equals(tag)) {
          return new DialogDurationPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_duration_picker is invalid. Received: " + tag);
      }
      // If a view carried the weight picker's tag but was looked up under
      // dialog_height_unit_picker, the test here fails and the message shows the weight picker's
      // tag, which makes the mismatch visible.
      case LAYOUT_DIALOGHEIGHTUNITPICKER: {
        if ("layout/dialog_height_unit_picker_0".equals(tag)) {
          return new DialogHeightUnitPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_height_unit_picker is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWEIGHTUNITPICKER: {
        if ("layout/dialog_weight_unit_picker_0".equals(tag)) {
          return new DialogWeightUnitPickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_weight_unit_picker is invalid. Received: " + tag);
      }
      case LAYOUT_DISTANCERESULTS: {
        if ("layout/distance_results_0".equals(tag)) {
          return new DistanceResultsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for distance_results is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOACH: {
        // fragment_coach and the fragment_coach_config_* layouts share a prefix, but equals
        // compares the whole string, so layout/fragment_coach_0 can only match this layout.
        if ("layout/fragment_coach_0".equals(tag)) {
          return new FragmentCoachBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOACHCONFIGFOUR: {
        if ("layout/fragment_coach_config_four_0".equals(tag)) {
          return new FragmentCoachConfigFourBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_config_four is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOACHCONFIGONE: {
        if ("layout/fragment_coach_config_one_0".equals(tag)) {
          return new FragmentCoachConfigOneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_config_one is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOACHCONFIGTHREE: {
        if ("layout/fragment_coach_config_three_0".equals(tag)) {
          return new FragmentCoachConfigThreeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_config_three is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOACHCONFIGTWO: {
        if ("layout/fragment_coach_config_two_0".equals(tag)) {
          return new FragmentCoachConfigTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_config_two is invalid. Received: " + tag);
      }
      // Last case of this method, id 50. A constant numbered 51 or higher belongs in
      // internalGetViewDataBinding1 instead.
      case LAYOUT_FRAGMENTCOACHPURCHASE: {
        if ("layout/fragment_coach_purchase_0".equals(tag)) {
          return new FragmentCoachPurchaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_purchase is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. The grouping in getDataBinder keeps that from
    // happening for ids 1 to 50; if it did happen, this null would become getDataBinder's result.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for private ids 51 to 80. It matches the root
   * view's tag to one layout's _0 string and constructs that binding, and otherwise throws
   * IllegalArgumentException naming the received tag.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: fragment_coach_start has id 51, and (51 - 1) / 50 = 1 routed it here. The check
      // then requires the tag layout/fragment_coach_start_0.
      case LAYOUT_FRAGMENTCOACHSTART: {
        if ("layout/fragment_coach_start_0".equals(tag)) {
          return new FragmentCoachStartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_start is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOACHWEEK: {
        if ("layout/fragment_coach_week_0".equals(tag)) {
          return new FragmentCoachWeekBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_week is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWORKOUTDISTANCE: {
        if ("layout/fragment_workout_distance_0".equals(tag)) {
          return new FragmentWorkoutDistanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workout_distance is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLOGSTEPENTRY: {
        if ("layout/item_log_step_entry_0".equals(tag)) {
          return new ItemLogStepEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_log_step_entry is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLOGRUN: {
        if ("layout/layout_log_run_0".equals(tag)) {
          return new LayoutLogRunBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_log_run is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLOGWORKOUT: {
        if ("layout/layout_log_workout_0".equals(tag)) {
          return new LayoutLogWorkoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_log_workout is invalid. Received: " + tag);
      }
      case LAYOUT_MANUALLOGGINGACTIVITY: {
        if ("layout/manual_logging_activity_0".equals(tag)) {
          return new ManualLoggingActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for manual_logging_activity is invalid. Received: " + tag);
      }
      // The test depends only on the view passed in, so whether or not this view sits inside
      // another layout, it must carry layout/navigation_0 to get a NavigationBindingImpl.
      case LAYOUT_NAVIGATION: {
        if ("layout/navigation_0".equals(tag)) {
          return new NavigationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for navigation is invalid. Received: " + tag);
      }
      case LAYOUT_OVERALLTIME: {
        if ("layout/overall_time_0".equals(tag)) {
          return new OverallTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for overall_time is invalid. Received: " + tag);
      }
      case LAYOUT_PACEANDTIME: {
        if ("layout/pace_and_time_0".equals(tag)) {
          return new PaceAndTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pace_and_time is invalid. Received: " + tag);
      }
      case LAYOUT_POSTWORKOUTTIMEBARFOOTER: {
        if ("layout/post_workout_timebar_footer_0".equals(tag)) {
          return new PostWorkoutTimebarFooterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_workout_timebar_footer is invalid. Received: " + tag);
      }
      case LAYOUT_POSTWORKOUTTIMEBARPAUSE: {
        if ("layout/post_workout_timebar_pause_0".equals(tag)) {
          return new PostWorkoutTimebarPauseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_workout_timebar_pause is invalid. Received: " + tag);
      }
      case LAYOUT_POSTWORKOUTTIMEBARSPRINT: {
        if ("layout/post_workout_timebar_sprint_0".equals(tag)) {
          return new PostWorkoutTimebarSprintBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_workout_timebar_sprint is invalid. Received: " + tag);
      }
      case LAYOUT_PRESTARTABOUTSECTION: {
        if ("layout/pre_start_about_section_0".equals(tag)) {
          return new PreStartAboutSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pre_start_about_section is invalid. Received: " + tag);
      }
      case LAYOUT_PRESTARTSETTINGSSECTION: {
        if ("layout/pre_start_settings_section_0".equals(tag)) {
          return new PreStartSettingsSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pre_start_settings_section is invalid. Received: " + tag);
      }
      case LAYOUT_PREWORKOUTFOOTERROW: {
        if ("layout/pre_workout_footer_row_0".equals(tag)) {
          return new PreWorkoutFooterRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pre_workout_footer_row is invalid. Received: " + tag);
      }
      case LAYOUT_PREWORKOUTRESTROW: {
        if ("layout/pre_workout_rest_row_0".equals(tag)) {
          return new PreWorkoutRestRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pre_workout_rest_row is invalid. Received: " + tag);
      }
      case LAYOUT_PREWORKOUTSPRINTROW: {
        if ("layout/pre_workout_sprint_row_0".equals(tag)) {
          return new PreWorkoutSprintRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pre_workout_sprint_row is invalid. Received: " + tag);
      }
      case LAYOUT_PROFILEHEADER: {
        if ("layout/profile_header_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
      }
      case LAYOUT_PROFILEITEM: {
        if ("layout/profile_item_0".equals(tag)) {
          return new ProfileItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
      }
      case LAYOUT_PROGRESSCIRCLEGROUP: {
        if ("layout/progress_circle_group_0".equals(tag)) {
          return new ProgressCircleGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for progress_circle_group is invalid. Received: " + tag);
      }
      case LAYOUT_PROGRESSCOACHWARMUPGROUP: {
        if ("layout/progress_coach_warm_up_group_0".equals(tag)) {
          return new ProgressCoachWarmUpGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for progress_coach_warm_up_group is invalid. Received: " + tag);
      }
      case LAYOUT_PURCHASEBUTTONVIEW: {
        if ("layout/purchase_button_view_0".equals(tag)) {
          return new PurchaseButtonViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for purchase_button_view is invalid. Received: " + tag);
      }
      case LAYOUT_SLIDETOUNLOCKVIEW: {
        if ("layout/slide_to_unlock_view_0".equals(tag)) {
          return new SlideToUnlockViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for slide_to_unlock_view is invalid. Received: " + tag);
      }
      // Example trace: R.layout.toolbar maps to 75, and (75 - 1) / 50 = 1 routes it here. The tag
      // layout/toolbar_0 selects ToolbarBindingImpl, and that same string is the key getLayoutId
      // uses to return R.layout.toolbar.
      case LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case LAYOUT_TRAININGDISTANCESROW: {
        if ("layout/training_distances_row_0".equals(tag)) {
          return new TrainingDistancesRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for training_distances_row is invalid. Received: " + tag);
      }
      case LAYOUT_TRAININGWORKOUTSROW: {
        if ("layout/training_workouts_row_0".equals(tag)) {
          return new TrainingWorkoutsRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for training_workouts_row is invalid. Received: " + tag);
      }
      case LAYOUT_USERINFOINPUT: {
        if ("layout/user_info_input_0".equals(tag)) {
          return new UserInfoInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for user_info_input is invalid. Received: " + tag);
      }
      case LAYOUT_WORKOUTDETAILPAUSE: {
        if ("layout/workout_detail_pause_0".equals(tag)) {
          return new WorkoutDetailPauseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for workout_detail_pause is invalid. Received: " + tag);
      }
      // Last case, id 80, which is the highest value INTERNAL_LAYOUT_ID_LOOKUP can return.
      case LAYOUT_WORKOUTDETAILRUN: {
        if ("layout/workout_detail_run_0".equals(tag)) {
          return new WorkoutDetailRunBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for workout_detail_run is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 80 with no case here, which the dispatch in
    // getDataBinder does not send. The null would be returned to the caller as is.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. A layoutId missing from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without the view being inspected. A known layout either
   * produces a binding or throws, either because the view has no tag or because its tag is the
   * wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when the key is missing, which is why no private id uses 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known, so views of layouts this mapper does not
      // list are never inspected.
      Object tag = view.getTag();
      // A null tag cannot match any _0 string. This check reports it as a RuntimeException before
      // the per-layout test, which would otherwise throw IllegalArgumentException with "Received:
      // null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the handler: ids 1 to 50 give 0 and ids 51 to 80 give 1. For
      // example, 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1. Subtracting 1 first keeps id 50 in
      // the first group instead of the second, and each switch holds at most 50 cases.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Returned for an unknown layoutId, and for any group number other than 0 or 1.
    return null;
  }

  /**
   * Overload for a layout handed over as several root views. For every layout it returns null. Its
   * only other effect is to throw RuntimeException when the layout is known and the first view has
   * no tag; views after the first are not examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, where a missing key gives 0 and so counts as unknown.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // check for tag existence
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the binding lookup: a root tag string such as layout/toolbar_0 gives back
   * R.layout.toolbar. Both a null tag and an unknown tag give 0, so 0 is the single not-found
   * value a caller has to test for.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 without touching InnerLayoutIdLookup, so a null tag never causes that class's
    // static map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its 80
    // entries. Later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing, because auto-unboxing a null Integer to the int
    // return type would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a variable id into its name: for example, 26 gives viewModel and 0 gives _all. Ids
   * outside 0 to 28 are not in the table, so SparseArray.get returns null, and that null is passed
   * straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table. The value is returned as is,
    // with no fallback for a missing id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers this one depends on. Here there is exactly one: the mapper class of
   * the same simple name in com.android.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, with capacity 1 to match the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name as this one, and
    // importing it would clash with the enclosing class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString. As a nested static class, it is initialized only
   * when sKeys is first read, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 30 is above the 29 entries put below, which are ids 0 through 28.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Keys run consecutively from 0 to 28 with no gaps, so every id in that range yields a name.
      // A name added later would take 29 and still fit within the initial capacity.
      sKeys.put(0, "_all");
      sKeys.put(1, "sprint");
      sKeys.put(2, "coachWeekHellDayItemViewModel");
      sKeys.put(3, "postWorkoutViewModel");
      sKeys.put(4, "personalDataSettingsModel");
      sKeys.put(5, "run");
      sKeys.put(6, "confirmMailViewModel");
      sKeys.put(7, "coachConfigScreenThreeViewModel");
      sKeys.put(8, "experienceLevel");
      sKeys.put(9, "progressCircleWarmupViewModel");
      sKeys.put(10, "changeMailViewModel");
      sKeys.put(11, "coachWeekHeaderViewModel");
      sKeys.put(12, "overallTimeViewModel");
      sKeys.put(13, "distanceResultsViewModel");
      sKeys.put(14, "logRunModel");
      sKeys.put(15, "coachConfigScreenTwoViewModel");
      sKeys.put(16, "workoutViewModel");
      // PaceTimeViewModel here and paceTimeViewModel at 25 differ only in the case of their first
      // letter. They are distinct keys, and each id resolves to its own spelling.
      sKeys.put(17, "PaceTimeViewModel");
      sKeys.put(18, "fitnessLevel");
      sKeys.put(19, "progressLevel");
      sKeys.put(20, "coachSettingsModel");
      sKeys.put(21, "preWorkoutViewModel");
      sKeys.put(22, "coachWeekFooterViewModel");
      sKeys.put(23, "pause");
      sKeys.put(24, "progressCircleViewModel");
      sKeys.put(25, "paceTimeViewModel");
      sKeys.put(26, "viewModel");
      sKeys.put(27, "logWorkoutModel");
      sKeys.put(28, "coachWeekItemViewModel");
    }
  }

  /**
   * Backs getLayoutId with a map from each root tag string to its R.layout id. Like InnerBrLookup,
   * it is loaded on first use and only read after that.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 80 rounds up to a 128-slot table with a threshold of 96 at HashMap's
     * default load factor, so putting the 80 entries below causes no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Each key is the same string that the dispatch methods compare against, so any tag accepted
      // by getDataBinder can also be resolved by getLayoutId. This list and the case strings have
      // to change together.
      sKeys.put("layout/activity_change_mail_0", R.layout.activity_change_mail);
      sKeys.put("layout/activity_coach_config_0", R.layout.activity_coach_config);
      sKeys.put("layout/activity_coach_hell_week_0", R.layout.activity_coach_hell_week);
      sKeys.put("layout/activity_coach_instruction_base_0", R.layout.activity_coach_instruction_base);
      sKeys.put("layout/activity_coach_instruction_intensity_0", R.layout.activity_coach_instruction_intensity);
      sKeys.put("layout/activity_coach_settings_0", R.layout.activity_coach_settings);
      sKeys.put("layout/activity_distance_run_0", R.layout.activity_distance_run);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_free_run_0", R.layout.activity_free_run);
      sKeys.put("layout/activity_general_settings_0", R.layout.activity_general_settings);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_newsletter_0", R.layout.activity_newsletter);
      sKeys.put("layout/activity_personal_data_settings_0", R.layout.activity_personal_data_settings);
      sKeys.put("layout/activity_post_run_0", R.layout.activity_post_run);
      sKeys.put("layout/activity_post_workout_0", R.layout.activity_post_workout);
      sKeys.put("layout/activity_pre_start_0", R.layout.activity_pre_start);
      sKeys.put("layout/activity_pre_workout_0", R.layout.activity_pre_workout);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_tc_agreement_0", R.layout.activity_tc_agreement);
      sKeys.put("layout/activity_training_0", R.layout.activity_training);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_workout_0", R.layout.activity_workout);
      sKeys.put("layout/coach_purchase_coach_view_0", R.layout.coach_purchase_coach_view);
      sKeys.put("layout/coach_purchase_personal_view_0", R.layout.coach_purchase_personal_view);
      sKeys.put("layout/coach_week_footer_0", R.layout.coach_week_footer);
      sKeys.put("layout/coach_week_header_0", R.layout.coach_week_header);
      sKeys.put("layout/coach_week_hell_day_item_0", R.layout.coach_week_hell_day_item);
      sKeys.put("layout/coach_week_item_0", R.layout.coach_week_item);
      sKeys.put("layout/coach_week_training_0", R.layout.coach_week_training);
      sKeys.put("layout/confirm_mail_activity_0", R.layout.confirm_mail_activity);
      sKeys.put("layout/countdown_0", R.layout.countdown);
      sKeys.put("layout/custom_tab_coach_0", R.layout.custom_tab_coach);
      sKeys.put("layout/custom_tab_distances_0", R.layout.custom_tab_distances);
      sKeys.put("layout/custom_tab_workouts_0", R.layout.custom_tab_workouts);
      sKeys.put("layout/dialog_coach_goal_0", R.layout.dialog_coach_goal);
      sKeys.put("layout/dialog_day_selector_0", R.layout.dialog_day_selector);
      sKeys.put("layout/dialog_distance_picker_0", R.layout.dialog_distance_picker);
      sKeys.put("layout/dialog_duration_picker_0", R.layout.dialog_duration_picker);
      sKeys.put("layout/dialog_height_unit_picker_0", R.layout.dialog_height_unit_picker);
      sKeys.put("layout/dialog_weight_unit_picker_0", R.layout.dialog_weight_unit_picker);
      sKeys.put("layout/distance_results_0", R.layout.distance_results);
      sKeys.put("layout/fragment_coach_0", R.layout.fragment_coach);
      sKeys.put("layout/fragment_coach_config_four_0", R.layout.fragment_coach_config_four);
      sKeys.put("layout/fragment_coach_config_one_0", R.layout.fragment_coach_config_one);
      sKeys.put("layout/fragment_coach_config_three_0", R.layout.fragment_coach_config_three);
      sKeys.put("layout/fragment_coach_config_two_0", R.layout.fragment_coach_config_two);
      sKeys.put("layout/fragment_coach_purchase_0", R.layout.fragment_coach_purchase);
      sKeys.put("layout/fragment_coach_start_0", R.layout.fragment_coach_start);
      sKeys.put("layout/fragment_coach_week_0", R.layout.fragment_coach_week);
      sKeys.put("layout/fragment_workout_distance_0", R.layout.fragment_workout_distance);
      sKeys.put("layout/item_log_step_entry_0", R.layout.item_log_step_entry);
      sKeys.put("layout/layout_log_run_0", R.layout.layout_log_run);
      sKeys.put("layout/layout_log_workout_0", R.layout.layout_log_workout);
      sKeys.put("layout/manual_logging_activity_0", R.layout.manual_logging_activity);
      sKeys.put("layout/navigation_0", R.layout.navigation);
      sKeys.put("layout/overall_time_0", R.layout.overall_time);
      sKeys.put("layout/pace_and_time_0", R.layout.pace_and_time);
      sKeys.put("layout/post_workout_timebar_footer_0", R.layout.post_workout_timebar_footer);
      sKeys.put("layout/post_workout_timebar_pause_0", R.layout.post_workout_timebar_pause);
      sKeys.put("layout/post_workout_timebar_sprint_0", R.layout.post_workout_timebar_sprint);
      sKeys.put("layout/pre_start_about_section_0", R.layout.pre_start_about_section);
      sKeys.put("layout/pre_start_settings_section_0", R.layout.pre_start_settings_section);
      sKeys.put("layout/pre_workout_footer_row_0", R.layout.pre_workout_footer_row);
      sKeys.put("layout/pre_workout_rest_row_0", R.layout.pre_workout_rest_row);
      sKeys.put("layout/pre_workout_sprint_row_0", R.layout.pre_workout_sprint_row);
      sKeys.put("layout/profile_header_0", R.layout.profile_header);
      sKeys.put("layout/profile_item_0", R.layout.profile_item);
      sKeys.put("layout/progress_circle_group_0", R.layout.progress_circle_group);
      sKeys.put("layout/progress_coach_warm_up_group_0", R.layout.progress_coach_warm_up_group);
      sKeys.put("layout/purchase_button_view_0", R.layout.purchase_button_view);
      sKeys.put("layout/slide_to_unlock_view_0", R.layout.slide_to_unlock_view);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/training_distances_row_0", R.layout.training_distances_row);
      sKeys.put("layout/training_workouts_row_0", R.layout.training_workouts_row);
      sKeys.put("layout/user_info_input_0", R.layout.user_info_input);
      sKeys.put("layout/workout_detail_pause_0", R.layout.workout_detail_pause);
      // Last of the 80 entries, one for each private id. A tag missing from this map makes
      // getLayoutId return 0 even though getDataBinder may still accept it.
      sKeys.put("layout/workout_detail_run_0", R.layout.workout_detail_run);
    }
  }
}
