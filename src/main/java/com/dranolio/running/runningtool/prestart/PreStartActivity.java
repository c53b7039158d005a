/*
 * Pre-run screen that shows a run, workout or free run, checks location permission, settings and
 * GPS quality, then hands off to the matching run screen. Callers start it through the static
 * start methods, which store the run type, ids, name, intensity and PointInformation as intent
 * extras. onCreate reads those extras into a PreStartViewModel whose Action callback picks the
 * next activity. The start button is wired only after fine-location permission is granted. A click
 * then goes through Play Services, location settings, GPS quality and power-save checks in that
 * order before the Action runs and this activity finishes. noGpsSignal and mapPresentation are
 * shared between the location-quality callback and those checks.
 */
package com.dranolio.running.runningtool.prestart;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.core.socialsharing.util.Utils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.StandardDialog;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.lib.location.views.LocationQualityIndicatorView;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.models.Run;
import com.dranolio.running.models.Workout;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.map.MapPresentation;
import com.dranolio.running.runningtool.menu.ManualLoggingActivity;
import com.dranolio.running.runningtool.menu.SwitchPresenter;
import com.dranolio.running.runningtool.navigation.NavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.runningtool.ongoing.DistanceRunActivity;
import com.dranolio.running.runningtool.ongoing.FreeRunActivityOld;
import com.dranolio.running.runningtool.ongoing.PointInformation;
import com.dranolio.running.runningtool.ongoing.WorkoutActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.view.DranolioMapFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;

import javax.inject.Inject;

public class PreStartActivity extends NavigationActivity implements
        LocationQualityIndicatorView.OnLocationQualityChangedListener {
    /**
     * Intent extra keys read back by initViewModel and the getters near the end of the class;
     * TRAINING_POINTS holds a PointInformation parcelable that must be present.
     */
    public static final String EXTRA_ID = "workout_id";
    public static final String TRAININGS_ID = "trainings_id";
    public static final String TRAINING_NAME = "training_name";
    public static final String TRAINING_TYPE = "training_type";
    public static final String TRAININGS_INTENSITY = "trainings_intensity";
    public static final String TRAINING_POINTS = "trainings_points";
    /**
     * Values of the TRAINING_TYPE extra; a missing extra is read as TYPE_WORKOUT.
     */
    public static final int TYPE_WORKOUT = 0;
    public static final int TYPE_DISTANCE = 1;
    public static final int TYPE_FREE_RUN = 2;
    /**
     * A TRAININGS_ID of 0 means the run is not part of a training, so isTraining returns false.
     */
    public static final int NO_TRAINING = 0;
    /**
     * REQUEST_CODE_LOCATION tags the permission request; the two settings codes tell
     * onActivityResult whether to continue to the next screen after the settings dialog closes.
     */
    public static final int REQUEST_CODE_LOCATION = 1;
    protected static final int REQUEST_CODE_SETTINGS = 2;
    protected static final int REQUEST_CODE_SETTINGS_GO_NEXT = 3;
    @Inject
    SharedPreferences sharedPreferences;

    @Bind(R.id.workoutName)
    TextView workoutName;
    @Bind(R.id.points)
    TextView points;
    @Inject
    PersonalBestController personalBestController;
    @Inject
    DranolioClient dranolioClient;
    @Inject
    GATracker tracker;
    @Bind(R.id.pauseSwitch)
    SwitchCompat pauseSwitch;
    @Bind(R.id.audioSwitch)
    SwitchCompat audioSwitch;
    @Bind(R.id.vibrationSwitch)
    SwitchCompat vibrationSwitch;
    @Bind(R.id.startTraining)
    TextView startTraining;
    @Bind(R.id.personalBest)
    TextView personalBestTextView;
    @Bind(R.id.pbPassed)
    TextView personBestPassedTextView;
    @Bind(R.id.aboutSection)
    ViewGroup aboutSection;
    /**
     * Built once in onCreate from the intent extras; every init step and the start button read it.
     */
    private PreStartViewModel viewModel;
    /**
     * Stays null until location permission is granted and finishInit runs, so lifecycle methods
     * check it before use.
     */
    private MapPresentation mapPresentation;
    private LocationAccuracyChecker accuracyChecker;
    /**
     * Starts true so a click before any quality update shows the no-GPS dialog; only
     * onLocationQualityChanged clears it.
     */
    private boolean noGpsSignal = true;

    /**
     * Standalone distance run: trainingsId is 0 and intensity is empty, so the next screen skips
     * the coach instructions and goes straight to DistanceRunActivity.
     */
    public static void startDistanceRun(Context context, Run run) {
        startDistanceRun(context, run.getId(), 0, run.getName(), "", PointInformation
                .create(
                        run.getPointsForCompletion(),
                        run.getPointsForPersonalBest(),
                        run.getPointsForStar()));
    }

    public static void startDistanceRun(Context context, int runId,
                                        int trainingsId, String trainingsTitle, String trainingsIntensity, PointInformation pointInformation) {
        Intent intent = new Intent(context, PreStartActivity.class);
        intent.putExtra(PreStartActivity.EXTRA_ID, runId);
        intent.putExtra(PreStartActivity.TRAINING_TYPE, PreStartActivity.TYPE_DISTANCE);
        intent.putExtra(PreStartActivity.TRAINING_NAME, trainingsTitle);
        intent.putExtra(PreStartActivity.TRAININGS_ID, trainingsId);
        intent.putExtra(PreStartActivity.TRAININGS_INTENSITY, trainingsIntensity);
        intent.putExtra(PreStartActivity.TRAINING_POINTS, pointInformation);
        context.startActivity(intent);
    }

    /**
     * No EXTRA_ID or TRAININGS_ID is written, so getUnitId and getTrainingsId fall back to 0, and
     * the points use the NOT_SET_DEFAULT value.
     */
    public static void startFreeRun(Activity context) {
        Intent intent = new Intent(context, PreStartActivity.class);
        intent.putExtra(TRAINING_TYPE, TYPE_FREE_RUN);
        intent.putExtra(TRAINING_NAME, context.getResources().getString(R.string.fl_and_run_freerun_title_next_button));
        intent.putExtra(TRAINING_POINTS, PointInformation.NOT_SET_DEFAULT);
        context.startActivity(intent);
    }

    /**
     * The PointInformation is built from the workout's completion, personal-best and star points;
     * initViewModel shows only the completion points.
     */
    public static void startWorkout(Activity context, Workout workout, int trainingId, String trainingIntensity) {
        Intent intent = new Intent(context, PreStartActivity.class);
        intent.putExtra(EXTRA_ID, workout.getId());
        intent.putExtra(TRAINING_TYPE, TYPE_WORKOUT);
        intent.putExtra(TRAININGS_ID, trainingId);
        intent.putExtra(TRAININGS_INTENSITY, trainingIntensity);
        intent.putExtra(TRAINING_NAME, workout.getName());
        intent.putExtra(TRAINING_POINTS, PointInformation
                .create(
                        workout.getPointsForCompletion(),
                        workout.getPointsForPersonalBest(),
                        workout.getPointsForStar()));
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A grant lets the screen finish setting up; a denial, or an empty result such as a
        // cancelled prompt, shows a toast and closes the screen because the run needs location.
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    finishInit();
                } else {
                    Toast.makeText(this, R.string.fl_and_run_gps_permission_denied, Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            // Any other request code also closes the activity.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // accuracyChecker is created in onCreate, so it exists here; connecting triggers the
        // silent settings check in initAccuracyChecker's onConnected.
        accuracyChecker.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.sendScreenName("training_startrun");
        // Null until permission is granted; resuming the map and registering this activity lets
        // GPS quality updates drive noGpsSignal and the button tint.
        if (mapPresentation != null) {
            mapPresentation.resume();
            mapPresentation.setOnLocationQualityChangedListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapPresentation != null) {
            mapPresentation.pause();
            mapPresentation.setOnLocationQualityChangedListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the connect in onStart.
        accuracyChecker.disconnect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both settings request codes share handling; only GO_NEXT with RESULT_OK resumes the
        // start flow at the GPS-quality check, while plain REQUEST_CODE_SETTINGS just lets the
        // user change settings.
        switch (requestCode) {
            case REQUEST_CODE_SETTINGS_GO_NEXT:
            case REQUEST_CODE_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (REQUEST_CODE_SETTINGS_GO_NEXT == requestCode) {
                            checkLocationQualityBeforeNextScreen();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        // User has changed nothing in order to turn on location
                        L.e(this, "User did not make necessary location settings changes.");
                        break;
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before init, which uses personalBestController, and
        // ButterKnife.bind must follow setContentView, because init writes to the bound views.
        BaseApplication.get(this).appInjector().inject(this);
        DataBindingUtil.setContentView(this, R.layout.activity_pre_start);
        ButterKnife.bind(this);
        init();
        // Runs after init because finishInit reads viewModel.workoutTitle for the button text.
        handlePermissions();
    }

    /**
     * With goToNextScreen false, as after connect, the check only prompts for missing settings;
     * with true, an acceptable result continues to the GPS-quality check.
     */
    private void checkForHighAccuracy(final boolean goToNextScreen) {
        accuracyChecker.checkForHighAccuracy(new LocationAccuracyChecker.OnAccuracyCheckListener() {
            @Override
            public void onLocationSettingsNotSet(Status status, int level) {
                // Settings short of the requirement are still accepted when the reported level is
                // above 1 and GPS is on, so the settings prompt is shown only for level 0 or 1 or
                // GPS off.
                if (level > 1 && accuracyChecker.isGpsEnabled(PreStartActivity.this)) {
                    if (goToNextScreen) {
                        checkLocationQualityBeforeNextScreen();
                    }
                } else {
                    showLocationSettingsPopUp(goToNextScreen, status);
                }
            }

            @Override
            public void onLocationSettingsMeetRequirements() {
                if (goToNextScreen) {
                    checkLocationQualityBeforeNextScreen();
                }
            }

            // A failed settings check does not block the run; the flow moves on to the GPS-quality
            // check.
            @Override
            public void onError() {
                if (goToNextScreen) {
                    checkLocationQualityBeforeNextScreen();
                }
            }
        });
    }

    /**
     * The about section is shown. For a run inside a training (trainingsId not 0) the coach
     * intensity screen comes first and gets the DistanceRunActivity start bundle; otherwise
     * DistanceRunActivity starts directly. Both branches close this screen.
     */
    private void createDistanceRunViewModel(final String runName, final int runId, final int trainingsId,
                                            final String trainingsIntensity, final PointInformation pointInformation) {
        viewModel = new PreStartViewModel(true, runName, PersonalBestController.TrainingsType.Run, runId,
                pointInformation.pointsForCompletion(), new PreStartViewModel.Action() {
            @Override
            public void startNextScreen() {
                if (isTraining(trainingsId)) {
                    Bundle bundle = DistanceRunActivity.createStartBundle(runId, trainingsId, pointInformation);
                    CoachInstructionIntensityActivity.startDistanceRun(PreStartActivity.this, bundle,
                            trainingsIntensity);
                    finish();
                } else {
                    DistanceRunActivity.start(PreStartActivity.this, runId, trainingsId, pointInformation);
                    finish();
                }
            }
        });
    }

    /**
     * Free runs hide the about section and always go to FreeRunActivityOld; runId is the 0 default
     * from getUnitId.
     */
    private void createFreeRunViewModel(final String runName, final int runId, final PointInformation pointInformation) {
        viewModel = new PreStartViewModel(false, runName, PersonalBestController.TrainingsType.Run, runId,
                pointInformation.pointsForCompletion(), new PreStartViewModel.Action() {
            @Override
            public void startNextScreen() {
                FreeRunActivityOld.start(PreStartActivity.this);
                finish();
            }
        });
    }

    /**
     * Three routes: in a training with an intensity other than EASY, the coach warm-up screen; in
     * a training with EASY, the coach intensity screen with false and 0L; outside a training,
     * WorkoutWarmUpActivity. All of them get the same WorkoutActivity bundle.
     */
    private void createWorkoutViewModel(final String workoutName, final int workoutId, final int trainingsId,
                                        final String trainingsIntensity, final PointInformation pointInformation) {
        viewModel = new PreStartViewModel(true, workoutName, PersonalBestController.TrainingsType.Workout, workoutId,
                pointInformation.pointsForCompletion(), new PreStartViewModel.Action() {
            @Override
            public void startNextScreen() {
                Bundle bundle = WorkoutActivity.createStartBundle(workoutId, trainingsId, pointInformation);
                if (isTraining(trainingsId)) {
                    if (isWarmUpNecessary(trainingsIntensity)) {
                        CoachInstructionWarmUpActivity.startWorkout(PreStartActivity.this, bundle, trainingsIntensity);
                        finish();
                    } else {
                        CoachInstructionIntensityActivity.startWorkout(PreStartActivity.this, bundle, trainingsIntensity,
                                false, 0L);
                        finish();
                    }
                } else {
                    WorkoutWarmUpActivity.startWorkout(PreStartActivity.this, bundle);
                    finish();
                }
            }
        });
    }

    /**
     * Called only once location permission is held; until then the start button has no click
     * listener and the map is not created.
     */
    private void finishInit() {
        mapPresentation = MapPresentation.createSimpleMap((DranolioMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map));
        initNextButtonClickListener();
    }

    /**
     * No signal only shows an information dialog and stops; weak quality asks for confirmation and
     * continues only on the positive button; good quality continues at once.
     */
    private void checkLocationQualityBeforeNextScreen() {
        if (noGpsSignal) {
            showNoLocationDialog();
        } else if (isLocationQualityBad()) {
            showBadLocationDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goToNextScreen();
                }
            });
        } else {
            goToNextScreen();
        }
    }

    private void showNoLocationDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.fl_mob_run_pre_workout_search_gps_dialog_message)
                .setPositiveButton(R.string.fl_mob_run_common_ok, null).show();
    }

    private void showBadLocationDialog(DialogInterface.OnClickListener onOkButtonClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.fl_mob_run_pre_workout_low_gps_dialog_message)
                .setPositiveButton(R.string.fl_mob_run_common_next, onOkButtonClickListener)
                .setNegativeButton(R.string.fl_mob_run_common_cancel, null).show();
    }

    private void showPowerSaverEnabledDialog(DialogInterface.OnClickListener onOkButtonClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.fl_and_run_pre_start_power_saver_message))
                .setPositiveButton(getString(R.string.fl_and_run_pre_start_power_saver_continue),
                        onOkButtonClickListener)
                .setNegativeButton(R.string.fl_mob_run_common_cancel, null).show();
    }

    /**
     * PowerManager.isPowerSaveMode exists only from API 21, so older devices skip the power-saver
     * warning.
     */
    private void goToNextScreen() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // isPowerSaveMode available since API 21
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT && powerManager
                .isPowerSaveMode()) {
            showPowerSaverEnabledDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startAndTrackNextScreen();
                }
            });
        } else {
            startAndTrackNextScreen();
        }
    }

    /**
     * Records the audio and vibration switch states as analytics events before the view model's
     * Action opens the next screen.
     */
    private void startAndTrackNextScreen() {
        tracker.sendEventWithLabel("Training", "training_audio_starttraining",
                tracker.getValueFromBoolean(audioSwitch.isChecked()));
        tracker.sendEventWithLabel("Training", "training_vibration_starttraining",
                tracker.getValueFromBoolean(vibrationSwitch.isChecked()));
        viewModel.action.startNextScreen();
    }

    private boolean isLocationQualityBad() {
        // Needs mapPresentation, which exists because the only callers run after finishInit
        // created it.
        LocationQualityIndicatorView.QUALITY qualityLevel = mapPresentation.getCurrentLocationQuality();
        return qualityLevel == LocationQualityIndicatorView.QUALITY.NONE
                || qualityLevel == LocationQualityIndicatorView.QUALITY.LOW;
    }

    private void handlePermissions() {
        // Already granted: finish setup at once without asking.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
                .PERMISSION_GRANTED) {
            finishInit();
            return;
        }
        // When no rationale is needed, such as the first request, the system dialog is requested
        // directly; the answer arrives in onRequestPermissionsResult.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this,
                    new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION },
                    REQUEST_CODE_LOCATION);
            return;
        }
        // Otherwise an indefinite snackbar explains the need, and its OK action sends the same
        // request.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                R.string.fl_and_run_gps_permission_needed, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.fl_mob_run_common_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(PreStartActivity.this,
                        new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION },
                        REQUEST_CODE_LOCATION);
            }
        });
        // White text with no ellipsis and unlimited lines, so the full explanation fits in the
        // snackbar.
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        tv.setEllipsize(null);
        tv.setMaxLines(Integer.MAX_VALUE);
        snackbar.show();
    }

    /**
     * initViewModel must run first because every later step reads viewModel; the accuracy checker
     * is created last and connects in onStart.
     */
    private void init() {
        initViewModel();
        initToolbar();
        setNextButtonText();
        initAboutSection();
        initSwitches();
        initPersonalBest();
        initAccuracyChecker();
    }

    private void initAboutSection() {
        aboutSection.setVisibility(viewModel.getAboutVisibility());
        workoutName.setText(viewModel.workoutTitle);
        // Shows only the completion points from the PointInformation extra.
        points.setText(String.valueOf(viewModel.volumePoints));
    }

    private void initAccuracyChecker() {
        // Overriding onConnected runs a check with goToNextScreen false as soon as the checker
        // connects, so missing location settings are prompted on entry.
        accuracyChecker = new LocationAccuracyChecker(this) {
            @Override
            public void onConnected(Bundle bundle) {
                super.onConnected(bundle);
                PreStartActivity.this.checkForHighAccuracy(false);
            }
        };
    }

    private void initNextButtonClickListener() {
        startTraining.setText(getString(R.string.fl_and_run_workout_setup_start, viewModel.workoutTitle));
        startTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnClickNextButton();
            }
        });
    }

    /**
     * Without Play Services an error dialog is shown and nothing starts. When the checker reports
     * no accuracy check, the settings step is skipped and the flow goes straight to the
     * GPS-quality check.
     */
    private void handleOnClickNextButton() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(PreStartActivity.this) ==
                    ConnectionResult.SUCCESS) {
            if (accuracyChecker.isAccuracyCheckAvailable()) {
                checkForHighAccuracy(true);
            } else {
                L.e(this, "Accuracy check is not available!");
                checkLocationQualityBeforeNextScreen();
            }
        } else {
            StandardDialog.newInstance(R.string.fl_mob_run_common_alert_error,
                    R.string.fl_and_run_dialog_error_no_play_services,
                    R.string.fl_mob_run_run_cancel_confirm_cancel_action)
                    .showDialog(this);
        }
    }

    private void initPersonalBest() {
        // Fills the personal-best views for the run or workout id; trainingsType is Workout for
        // workouts and Run for both run kinds.
        personalBestController
                .updatePersonalBestTextView(personalBestTextView, personBestPassedTextView, viewModel.trainingsType,
                        viewModel.id);
    }

    private void initSwitches() {
        SwitchPresenter.create(this);
    }

    private void initToolbar() {
        ToolbarPresenter
                .createBuilder(this)
                .setTitle(viewModel.workoutTitle)
                .setBackNavigation()
                .setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dark))
                .setMenu(R.menu.log_manual_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.add_logging) {
                            gotoManualUnitLoggingScreen();
                            return true;
                        }
                        return false;
                    }
                })
                .build();

    }

    /**
     * Passes the same type, name, trainings id and unit id from the intent to the manual logging
     * screen and closes this screen.
     */
    private void gotoManualUnitLoggingScreen() {
        ManualLoggingActivity.start(this, getTrainingType(), getTrainingName(), getTrainingsId(),
                getUnitId());
        finish();
    }

    /**
     * Extras and the TRAINING_POINTS parcelable go through Utils.checkNotNull before use. The type
     * selects which factory sets viewModel, and the factories capture the ids, intensity and
     * points for the later Action.
     */
    private int initViewModel() {
        Bundle data = getIntent().getExtras();
        Utils.checkNotNull(data);
        int type = getTrainingType();
        String trainingName = getTrainingName();
        int trainingId = getUnitId();
        int trainingsId = getTrainingsId();
        String trainingIntensity = data.getString(PreStartActivity.TRAININGS_INTENSITY);
        PointInformation pointInformation = data.getParcelable(PreStartActivity.TRAINING_POINTS);
        Utils.checkNotNull(pointInformation);
        switch (type) {
            case PreStartActivity.TYPE_WORKOUT:
                createWorkoutViewModel(trainingName, trainingId, trainingsId, trainingIntensity, pointInformation);
                break;
            case PreStartActivity.TYPE_DISTANCE:
                createDistanceRunViewModel(trainingName, trainingId, trainingsId, trainingIntensity, pointInformation);
                break;
            case PreStartActivity.TYPE_FREE_RUN:
                createFreeRunViewModel(trainingName, trainingId, pointInformation);
                break;
        }
        return type;
    }

    private boolean isWarmUpNecessary(String trainingsIntensity) {
        // Any intensity other than the EASY name, including a null intensity, counts as needing a
        // warm-up.
        return !CoachWeekTraining.IntensityLevel.EASY.name.equals(trainingsIntensity);
    }

    private void setNextButtonText() {
        startTraining.setText(getString(R.string.fl_and_run_workout_setup_start, viewModel.workoutTitle));
    }

    /**
     * The request code carries the goToNextScreen choice through the system settings dialog to
     * onActivityResult.
     */
    private void showLocationSettingsPopUp(boolean goToNextScreen, Status status) {
        int requestCode = goToNextScreen ? REQUEST_CODE_SETTINGS_GO_NEXT : REQUEST_CODE_SETTINGS;
        try {
            status.startResolutionForResult(this, requestCode);
        } catch (IntentSender.SendIntentException e) {
            L.e(this, "Execution of PendingIntent failed.", e);
        }
    }

    private int getTrainingsId() {
        // Missing extras fall back to defaults: NO_TRAINING, TYPE_WORKOUT and a unit id of 0; the
        // name has no default.
        return getIntent().getIntExtra(TRAININGS_ID, NO_TRAINING);
    }

    private String getTrainingName() {
        return getIntent().getStringExtra(TRAINING_NAME);
    }

    private int getTrainingType() {
        return getIntent().getIntExtra(TRAINING_TYPE, TYPE_WORKOUT);
    }

    private int getUnitId() {
        return getIntent().getIntExtra(EXTRA_ID, 0);
    }

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.TRAINING;
    }

    @Override
    public void onLocationQualityChanged(LocationQualityIndicatorView.QUALITY quality) {
        // Only NONE counts as no signal; LOW still clears the tint and is handled by the
        // confirmation dialog.
        noGpsSignal = quality == LocationQualityIndicatorView.QUALITY.NONE;
        if (noGpsSignal) {
            // Use SRC to override alpha
            if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
                // The theme-aware getColor overload exists only from API 23; older versions use
                // the deprecated overload.
                startTraining.getBackground().setColorFilter(
                        getResources().getColor(R.color.button_disabled, getTheme()),
                        PorterDuff.Mode.SRC);
            } else {
                startTraining.getBackground().setColorFilter(
                        getResources().getColor(R.color.button_disabled),
                        PorterDuff.Mode.SRC);
            }
        } else {
            startTraining.getBackground().clearColorFilter();
        }
    }

    private boolean isTraining(int trainingsId) {
        // 0 matches NO_TRAINING, the default when no trainings id was passed.
        return trainingsId != 0;
    }

    /**
     * Immutable state built once per screen by the create methods. The constructor parameter
     * trainingsId receives the run or workout id and is stored as id, which initPersonalBest uses.
     */
    private static class PreStartViewModel {
        public final boolean showAboutSection;
        public final String workoutTitle;
        public final PersonalBestController.TrainingsType trainingsType;
        public final int id;
        public final int volumePoints;
        @NonNull
        public final Action action;

        public PreStartViewModel(boolean showAboutSection, String workoutTitle,
                                 PersonalBestController.TrainingsType trainingsType, int trainingsId, int volumePoints,
                                 @NonNull Action action) {
            this.showAboutSection = showAboutSection;
            this.workoutTitle = workoutTitle;
            this.volumePoints = volumePoints;
            this.action = action;
            this.trainingsType = trainingsType;
            this.id = trainingsId;
        }

        public int getAboutVisibility() {
            return showAboutSection ? View.VISIBLE : View.GONE;
        }

        /**
         * Set to the screen-specific route to the next activity; startAndTrackNextScreen calls it
         * after every check has passed.
         */
        private interface Action {
            void startNextScreen();
        }
    }
}
