/*
 * First profile step of the coach setup: shows the birth date, height and weight stored in
 * SharedPreferences, opens a picker dialog for each, and saves every choice back to preferences
 * while sending a tracking event. onResume refills the text views from preferences and then checks
 * whether all three have text, which enables Next; each dialog callback repeats that check after
 * saving. Dates are kept as seconds since the epoch in an int, height as
 * HeightUnit.getCalculatedHeight's combined value plus its unit name, and weight as an int plus
 * its unit name. Heights and weights entered in inches or pounds are tracked in centimetres and
 * kilograms.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.tracking.GATracker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class CoachConfigScreenOneFragment extends CoachConfigFragment {

  /**
   * Serialized unit names, compared case-insensitively with the stored "height_unit" and
   * "weight_unit" strings.
   */
  public static final String CM = "cm";
  public static final String IN = "in";
  public static final String KG = "kg";
  public static final String LBS = "lbs";
  public static final String FORMAT = "%s %s";
  /**
   * Day-month-year without zero padding, e.g. 5-3-1990, used when refilling from preferences; the
   * picker callback uses SimpleDateFormat with dd-MM-yyyy instead and shows 05-03-1990.
   */
  public static final String FORMAT_DATE = "%d-%d-%d";
  public static final String FORMAT_DATE_FORMATTER = "%s-%s-%s";
  public static final String FORMAT_HEIGHT = " %.2f %s";
  /**
   * Stored dates are in seconds; multiply by this to get milliseconds for Calendar, divide by it
   * to store.
   */
  public static final long CONVERT_TIME_MILLIS = 1000;
  public static final double IN_TO_CM = 2.54;
  public static final double LBS_TO_KG = 0.453592;
  /**
   * formatHeight joins the main and secondary values as main + sec / 100.
   */
  private static final int FACTOR100 = 100;

  @Bind(R.id.coachConfigButton) TextView btnNext;
  @Bind(R.id.btn_date_birth) TextView txtDate;
  @Bind(R.id.btn_height) TextView txtHeight;
  @Bind(R.id.btn_weight) TextView txtWeight;
  @Inject SharedPreferences sharedPreferences;
  @Inject GATracker tracker;
  @Inject DranolioClient dranolioDataManager;

  public static CoachConfigScreenOneFragment newInstance() {
    return new CoachConfigScreenOneFragment();
  }

  /**
   * Fills a view only when its stored value is non-zero; a value of zero or an absent one leaves
   * the view's current text unchanged. Weight is shown with the raw stored unit string, while
   * height is split back into main and secondary parts by HeightUnit, which also picks the unit
   * label.
   */
  public void initTextViews() {
    int weight = sharedPreferences.getInt("weight", 0);
    int height = sharedPreferences.getInt("height", 0);
    int dateOfBirth = sharedPreferences.getInt("date_of_birth", 0);
    String heightUnitName = sharedPreferences.getString("height_unit", "");

    if (weight != 0) {
      txtWeight.setText(
          String.format(FORMAT, sharedPreferences.getInt("weight", 0),
              sharedPreferences.getString("weight_unit", "")));
    }

    if (height != 0) {
      HeightUnit heightUnit = HeightUnit.fromSerializedName(heightUnitName);
      int heightMain = HeightUnit.getMainValue(height, heightUnit);
      int heightSec = HeightUnit.getSecValue(height, heightUnit);
      String heightUnitTxt = HeightUnit.getMainHeightUnit(getContext(), height, heightUnit);
      updateHeightTextView(heightMain, heightSec, heightUnitTxt);
    }

    if (dateOfBirth != 0) {
      txtDate.setText(createDate(dateOfBirth));
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, before onResume, because initTextViews and the click handlers
    // dereference sharedPreferences and tracker.
    BaseApplication.get(getActivity()).appInjector().inject(this);
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view =
        DataBindingUtil.inflate(inflater, R.layout.fragment_coach_config_one, container, false)
            .getRoot();
    // Fills btnNext, txtDate, txtHeight and txtWeight from the inflated root; they stay null until
    // this runs.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so values saved while the fragment was in the background are shown
    // before the Next check reads the views' text.
    initTextViews();
    checkIfEverythingIsFilledOut();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.coachConfigButton) protected void onClick() {
    tracker.sendEvent("Coach", "coach_setup_2_next");
    // The listener comes from CoachConfigFragment, which handles the move to the next step.
    getOnCoachButtonClickListener().onButtonClicked();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.btn_date_birth) protected void onClickDate() {
    showDateDialog();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.btn_height) protected void onClickHeight() {
    showHeightDialog();
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.btn_weight) protected void onClickWeight() {
    showWeightDialog();
  }

  /**
   * Next is enabled only when all three views have non-empty text; this method only ever sets
   * enabled to true and never turns it off.
   */
  private void checkIfEverythingIsFilledOut() {
    if (!TextUtils.isEmpty(txtDate.getText()) && !TextUtils.isEmpty(txtHeight.getText()) && !TextUtils.isEmpty(
        txtWeight.getText())) {
      btnNext.setEnabled(true);
    }
  }

  /**
   * Converts stored seconds back to a date in the default time zone; Calendar.MONTH is zero-based,
   * hence month + 1. Example: 0 seconds in a UTC zone gives 1-1-1970.
   */
  private String createDate(int date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(date * CONVERT_TIME_MILLIS);
    int years = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    return String.format(FORMAT_DATE, day, month + 1, years);
  }

  /**
   * Produces the SimpleDateFormat pattern "dd-MM-yyyy".
   */
  private String createDateFormat() {
    return String.format(FORMAT_DATE_FORMATTER, "dd", "MM", "yyyy");
  }

  /**
   * The year the date picker opens on: the stored birth year when a non-zero date exists,
   * otherwise the current year minus 18.
   */
  private int evaluatePreselectedYear() {
    Calendar calendar = Calendar.getInstance();
    // preselect the year 18 years ago
    int preselectYear = calendar.get(Calendar.YEAR) - 18;
    if (sharedPreferences.getInt("date_of_birth", 0) != 0) {
      calendar.setTimeInMillis(
          sharedPreferences.getInt("date_of_birth", 0)
              * CONVERT_TIME_MILLIS);
      preselectYear = calendar.get(Calendar.YEAR);
    }
    return preselectYear;
  }

  private DatePickerDialogFragment.DatePickerDialogCallback datePickerDialogCallback =
      new DatePickerDialogFragment.DatePickerDialogCallback() {
        // date is in seconds, like the stored value; after formatting, the calendar's milliseconds
        // are divided back to seconds and cast to int for storage.
        @Override public void onDateChosen(int date) {
          Calendar calendar = Calendar.getInstance();
          calendar.setTimeInMillis(date * CONVERT_TIME_MILLIS);
          SimpleDateFormat format = new SimpleDateFormat(createDateFormat());
          txtDate.setText(format.format(calendar.getTime()));
          // The tracking label is the same dd-MM-yyyy text shown on screen.
          tracker.sendEventWithLabel("Coach", "coach_setup_2_dateofbirth", format.format(calendar.getTime()));
          sharedPreferences.edit()
              .putInt("date_of_birth",
                  (int) (calendar.getTimeInMillis() / CONVERT_TIME_MILLIS))
              .apply();

          checkIfEverythingIsFilledOut();
        }
      };

  /**
   * Stores the combined height in the chosen unit together with the unit name, and derives the
   * measurement system from the unit: "cm" in any case gives "metric", anything else gives
   * "imperial". Each value is written through its own edit().apply().
   */
  private void saveToSharedPrefs(int height, int heightSec, HeightUnit heightUnit) {
    // convert and save data
    sharedPreferences.edit()
        .putInt("height",
            HeightUnit.getCalculatedHeight(height, heightSec, heightUnit))
        .apply();
    sharedPreferences.edit()
        .putString("height_unit", heightUnit.serializedName)
        .apply();

    if (heightUnit.serializedName.equalsIgnoreCase(CM)) {
      sharedPreferences.edit()
          .putString("coachconfig_measurement_system",
              "metric")
          .apply();
    } else {
      sharedPreferences.edit()
          .putString("coachconfig_measurement_system",
              "imperial")
          .apply();
    }
  }

  private void showDateDialog() {
    DatePickerDialogFragment dialogFragment =
        DatePickerDialogFragment.newInstance(getString(R.string.fl_and_run_dialog_date_of_birth),
            evaluatePreselectedYear());
    dialogFragment.showDialog(getFragmentManager(), "date_picker_date");
    dialogFragment.setCallbackForDate(datePickerDialogCallback);
  }

  private void showHeightDialog() {
    // Preselects the picker with the stored height. A stored unit of "in" in any case selects
    // HeightUnit.IN; every other value, including an empty one, selects HeightUnit.CM.
    final int height = sharedPreferences.getInt("height", 0);
    final HeightUnit unit =
        sharedPreferences.getString("height_unit", "")
            .equalsIgnoreCase(IN) ? HeightUnit.IN : HeightUnit.CM;
    HeightChooserDialogFragment dialogFragment = HeightChooserDialogFragment.newInstance();
    dialogFragment
        .initValues(height, unit)
        .setCallbackForHeight(
            new HeightChooserDialogFragment.HeightChooserDialogCallback() {
              @Override
              public void onHeightChosen(int mainValue, int secValue, HeightUnit unit) {
                updateHeightTextView(mainValue, secValue, HeightUnit.getUnitTxt(getContext(), unit));
                saveToSharedPrefs(mainValue, secValue, unit);

                // The tracked height is in centimetres: an inch total is multiplied by 2.54 and
                // truncated, so a combined value of 70 gives 177.8, which becomes 177.
                int heightToSend = HeightUnit.getCalculatedHeight(mainValue, secValue, unit);
                if (unit == HeightUnit.IN) {
                  heightToSend = (int) (heightToSend * IN_TO_CM);
                }
                tracker.sendEventWithLabel("Coach", "coach_setup_2_height", Integer.toString(heightToSend));

                checkIfEverythingIsFilledOut();
              }
            })
        .showDialog(getFragmentManager(), "height_picker_dialog");
  }

  private void showWeightDialog() {
    // Unit choice works as for height: "lbs" in any case selects LBS, and every other stored value
    // selects KG.
    final int weight = sharedPreferences.getInt("weight", 0);
    final WeightUnit unit = sharedPreferences.getString("weight_unit", "")
        .equalsIgnoreCase(LBS) ? WeightUnit.LBS : WeightUnit.KG;
    WeightChooserDialogFragment.newInstance()
        .initValues(weight, unit)
        .setCallbackForWeight(weightChooserDialogCallback)
        .showDialog(getFragmentManager(), "weight picker dialog");
  }

  private WeightChooserDialogFragment.WeightChooserDialogCallback weightChooserDialogCallback =
      new WeightChooserDialogFragment.WeightChooserDialogCallback() {
        @Override
        public void onWeightChosen(int weight, WeightUnit unit) {
          // Shows the unit's string-resource label, while initTextViews shows the raw stored unit
          // name after a resume.
          txtWeight.setText(String.format(FORMAT, weight, getString(unit.textResId)));
          // apply changes to the sharedPrefs
          sharedPreferences.edit()
              .putInt("weight", weight)
              .apply();
          sharedPreferences.edit()
              .putString("weight_unit", unit.serializedName)
              .apply();

          int weightToTrack = weight;
          // Pounds are tracked as truncated kilograms: 150 * 0.453592 = 68.0388, which becomes 68.
          if (unit.serializedName.equalsIgnoreCase(LBS)) {
            weightToTrack = (int) (weightToTrack * LBS_TO_KG);
          }
          tracker.sendEventWithLabel("Coach", "coach_setup_2_weight", Integer.toString(weightToTrack));

          checkIfEverythingIsFilledOut();
        }
      };

  /**
   * Casting to float before dividing keeps the fraction. The result has two decimals and a leading
   * space, in the default locale, so (5, 11, "x") gives " 5.11 x".
   */
  public static String formatHeight(int mainValue, int secValue, String mainHeightUnit) {
    return String.format(FORMAT_HEIGHT, ((float) (mainValue * FACTOR100 + secValue) / FACTOR100),
        mainHeightUnit);
  }

  private void updateHeightTextView(int heightMain, int heightSec, String heightUnitTxt) {
    txtHeight.setText(formatHeight(heightMain, heightSec, heightUnitTxt));
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // setUserVisibleHint can be called before onCreate has injected the tracker, so the screen is
    // reported only once tracker is set.
    if (isVisibleToUser && tracker != null) {
      tracker.sendScreenName("coach_setup_2");
    }
  }
}
