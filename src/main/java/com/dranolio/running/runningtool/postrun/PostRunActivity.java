/*
 * Shows the results of a finished or previously saved run and lets the user upload or share it.
 * Callers open it through the static start methods, which pack distance, time, star, points and
 * status flags into Intent extras. The getters read these extras back, so the Intent holds the run
 * data and only a few fields are filled in during setup. onCreate injects dependencies, binds
 * views, then zips a base view model with a personal-best check to compute points before passing
 * the model to the presenter. Saving uploads a free or distance run and opens sharing, and
 * failures refresh local caches or return to the training tabs.
 */
package com.dranolio.running.runningtool.postrun;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.socialsharing.dranolio.view.DranolioSharingActivity;
import com.dranolio.core.socialsharing.dranolio.view.SocialNetworksSharingActivity;
import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.core.socialsharing.util.Utils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.models.CompletedDistanceRunRequest;
import com.dranolio.running.models.CompletedFreeRunRequest;
import com.dranolio.running.models.Run;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.PointInformation;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.postgeneral.PointsCalculator;
import com.dranolio.running.runningtool.profile.CompletedEntityViewModel;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.GpxUtils;
import com.dranolio.running.util.IntentUtils;
import com.dranolio.running.view.ListenerDialogFragment;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class PostRunActivity extends AppCompatActivity implements ListenerDialogFragment.DialogListener {

    /**
     * Intent extra keys shared by the static start methods and the getters; writer and reader must
     * use the same constant, or a getter falls back to its default.
     */
    private static final String EXTRA_TRAININGS_ID = "trainings id";
    private static final String EXTRA_RUN_ID = "run id";
    private static final String EXTRA_TOOLBAR_TITLE = "EXTRA_RUN_NAME";
    private static final String EXTRA_IS_FREE_RUN = "is free run";
    private static final String EXTRA_DISTANCE = "distance";
    private static final String EXTRA_TIME = "time";
    private static final String EXTRA_STAR = "star";
    private static final String EXTRA_POINT_INFORMATION = "point_information";
    private static final String EXTRA_COMPLETED_ENTITY = "completed_entity";
    private static final String EXTRA_SAVED = "saved";
    private static final String EXTRA_PERSONAL_BEST = "personal best";

    /**
     * Request code used by startFromCompletedEntity; RESULT_RUN_DELETED is the result code
     * deleteRun sets after the delete call succeeds.
     */
    public static final int POST_RUN_REQUEST_CODE = 1234;
    public static final int RESULT_RUN_DELETED = 12345;

    @Inject
    DranolioClient dranolioClient;
    @Inject
    PersonalBestController personalBestController;
    @Inject
    SharedPreferenceManager prefManager;
    @Inject
    GATracker tracker;
    @Inject
    DistanceFormatter distanceFormatter;
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Collects the subscriptions started here for binding, upload, delete and cache refresh so
     * onDestroy can clear them together.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Bind(R.id.post_run_container)
    ViewGroup postRunContainer;
    @Bind(R.id.save_run)
    TextView saveRunButton;

    /**
     * Set in initToolbarTitle before the toolbar is built, and later reused as the run name for
     * sharing and for the locally cached entity.
     */
    private String toolbarTitle;
    /**
     * points and computedPersonalBest are written inside the zip in bindView and read by the local
     * cache updates, so they stay 0 and false until that zip has emitted.
     */
    private int points;
    private boolean computedPersonalBest;
    /**
     * Non-null only when opened through startFromCompletedEntity; it changes the title source,
     * enables the delete menu and turns the save button into a share button.
     */
    private CompletedEntity savedCompletedEntity;

    public static void startFreeRun(Activity activity, StepStateList stepStateList, boolean hasStar) {
        startFreeRun(activity, stepStateList, hasStar, null, false);
    }

    /**
     * Free runs store the overall distance and never a personal best; no run or trainings id is
     * stored, so getRunId returns -1 and getTrainingsId returns 0 for them.
     */
    public static void startFreeRun(Activity activity, StepStateList stepStateList, boolean hasStar, PointInformation
            pointInformation, boolean saved) {
        Intent intent = new Intent(activity, PostRunActivity.class);
        intent.putExtra(EXTRA_TOOLBAR_TITLE, activity.getString(R.string.fl_mob_run_freerun_title));
        intent.putExtra(EXTRA_IS_FREE_RUN, true);
        intent.putExtra(EXTRA_DISTANCE, stepStateList.getOverallDistance());
        intent.putExtra(EXTRA_STAR, hasStar);
        intent.putExtra(EXTRA_TIME, stepStateList.getOverallRunTime());
        intent.putExtra(EXTRA_POINT_INFORMATION, pointInformation);
        intent.putExtra(EXTRA_PERSONAL_BEST, false);
        intent.putExtra(EXTRA_SAVED, saved);
        activity.startActivity(intent);
    }

    /**
     * Starts the post-run screen for a distance run.
     */
    public static void startDistanceRun(Activity activity, StepStateList stepStateList, Run run, int trainingsId, boolean hasStar,
                                             PointInformation pointInformation) {
        startDistanceRun(activity, stepStateList, run.getId(), run.getName(), trainingsId, hasStar, false, pointInformation, false);
    }

    /**
     * Unlike a free run, the distance stored here is the current step's maximum value rather than
     * the overall distance.
     */
    public static void startDistanceRun(Activity activity, StepStateList stepStateList, int runId, String runName,
                                        int trainingsId, boolean hasStar, boolean isPersonalBest, PointInformation info, boolean saved) {
        Intent intent = new Intent(activity, PostRunActivity.class);
        intent.putExtra(EXTRA_RUN_ID, runId);
        intent.putExtra(EXTRA_TRAININGS_ID, trainingsId);
        intent.putExtra(EXTRA_STAR, hasStar);
        intent.putExtra(EXTRA_TOOLBAR_TITLE, runName);
        intent.putExtra(EXTRA_IS_FREE_RUN, false);
        intent.putExtra(EXTRA_DISTANCE, stepStateList.getCurrentStepState().getMaxValue());
        intent.putExtra(EXTRA_POINT_INFORMATION, info);
        intent.putExtra(EXTRA_TIME, stepStateList.getOverallRunTime());
        intent.putExtra(EXTRA_SAVED, saved);
        intent.putExtra(EXTRA_PERSONAL_BEST, isPersonalBest);
        activity.startActivity(intent);
    }

    /**
     * Rebuilds a step list from the stored entity to get distance and time, marks the screen as
     * saved, and starts it for a result so a delete can be reported through RESULT_RUN_DELETED.
     */
    public static void startFromCompletedEntity(Activity activity, CompletedEntity completedEntity) {
        StepStateList stepStateList = CompletedEntityViewModel.buildStepStateList(completedEntity);

        // The type string decides between free and distance run; any other value, including null,
        // is treated as a distance run.
        boolean isFreeRun = "CompletedFreeRun".equals(completedEntity.type());

        Intent intent = new Intent(activity, PostRunActivity.class);
        intent.putExtra(EXTRA_RUN_ID, completedEntity.id());
        intent.putExtra(EXTRA_STAR, completedEntity.hasStar());
        intent.putExtra(EXTRA_IS_FREE_RUN, isFreeRun);
        intent.putExtra(EXTRA_DISTANCE, stepStateList.getCurrentStepState().getMaxValue());
        // Only the stored points are known here, so the other two values are 0; for distance runs
        // bindView passes this object to PointsCalculator again.
        intent.putExtra(EXTRA_POINT_INFORMATION, PointInformation.create(completedEntity.points(), 0, 0));
        intent.putExtra(EXTRA_TIME, stepStateList.getOverallRunTime());
        intent.putExtra(EXTRA_SAVED, true);
        // Free runs are never flagged as personal best, the same as in startFreeRun.
        if (isFreeRun) {
            intent.putExtra(EXTRA_PERSONAL_BEST, false);
        } else {
            intent.putExtra(EXTRA_PERSONAL_BEST, completedEntity.isPersonalBest());
        }
        intent.putExtra(EXTRA_COMPLETED_ENTITY, completedEntity);
        activity.startActivityForResult(intent, POST_RUN_REQUEST_CODE);
    }


    /**
     * @return the id for the trainings if the current activity is a training
     */
    private int getTrainingsId() {
        // 0 means no training; endPostRunScreen, launchSharingScreen and updateCache all branch on
        // a value above 0.
        return getIntent().getIntExtra(EXTRA_TRAININGS_ID, 0);
    }

    public PointInformation getPointInformation() {
        // The extras are checked before reading; the parcelable is null when the short
        // startFreeRun overload was used, since it passes no point information.
        Bundle extras = getIntent().getExtras();
        Utils.checkNotNull(extras);
        return extras.getParcelable(EXTRA_POINT_INFORMATION);
    }

    public int getRunId() {
        // -1 when no run id was stored, as for free runs; the value still goes to the
        // personal-best check and the distance upload.
        return getIntent().getIntExtra(EXTRA_RUN_ID, -1);
    }

    /**
     * Defaults to false; the star flag feeds the view model, the points calculation, the uploads
     * and the cached entries.
     */
    public boolean hasStar() {
        return getIntent().getBooleanExtra(EXTRA_STAR, false);
    }

    public boolean isFreeRun() {
        return getIntent().getBooleanExtra(EXTRA_IS_FREE_RUN, false);
    }

    @Override
    public void onBackPressed() {
        // Unsaved runs ask for confirmation first; this activity is the dialog listener, and its
        // positive callback leaves through endPostRunScreen.
        if (!isSaved()) {
            DontSaveDialogFragment.newInstance().showDialog(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the title and toolbar setup, because initToolbarTitle and setUpToolbar both
        // branch on this field.
        if (getIntent().hasExtra(EXTRA_COMPLETED_ENTITY)) {
            savedCompletedEntity = getIntent().getParcelableExtra(EXTRA_COMPLETED_ENTITY);
        }

        // Injection must come before trackAudioAtEndRun, initToolbarTitle and bindView, which use
        // the injected tracker, formatter and controller.
        BaseApplication.get(this).appInjector().inject(this);

        // ButterKnife binding must follow setContentView so the ids are found in the inflated
        // layout.
        DataBindingUtil.setContentView(this, R.layout.activity_post_run);
        ButterKnife.bind(this);

        trackAudioAtEndRun();

        // The title has to be set before setUpToolbar, which passes it to the toolbar builder.
        initToolbarTitle();

        setUpToolbar();

        bindView();

        // Three cases: saved with an entity shows a share button, saved without an entity hides
        // the button, and unsaved shows the save button.
        if (isSaved()) {
            if (savedCompletedEntity != null) {
                saveRunButton.setText(R.string.fl_mob_run_sharerun_cta);
            } else {
                saveRunButton.setVisibility(View.GONE);
            }
        } else {
            saveRunButton.setVisibility(View.VISIBLE);
        }
    }

    private void initToolbarTitle() {
        if (savedCompletedEntity != null) {
            // A saved distance run gets a localized title built from its distance, because
            // startFromCompletedEntity stores no title extra.
            if (isFreeRun()) {
                toolbarTitle = getString(R.string.fl_mob_run_freerun_title);
            } else {
                toolbarTitle = distanceFormatter.localizeRunTitle(savedCompletedEntity.distance());
            }
        } else {
            // Both startFreeRun and startDistanceRun put this extra, so this branch reads the
            // title they passed.
            toolbarTitle = getIntent().getExtras().getString(EXTRA_TOOLBAR_TITLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The screen view is reported only for unsaved results, not when a saved run is opened
        // again.
        if (!isSaved()) {
            tracker.sendScreenName("training_postrun");
        }
    }

    private void trackAudioAtEndRun() {
        // Audio and vibration settings are reported only when the run is not saved yet, so
        // reopening a saved run sends nothing.
        boolean saved = getIntent().getBooleanExtra(EXTRA_SAVED, false);
        if (!saved) {
            String valueFromBoolean = tracker.getValueFromBoolean(prefManager.isAudioEnabled());
            tracker.sendEventWithLabel("Training", "training_audio_endtraining", valueFromBoolean);

            valueFromBoolean = tracker.getValueFromBoolean(prefManager.isVibrationEnabled());
            tracker.sendEventWithLabel("Training", "training_vibration_endtraining", valueFromBoolean);
        }
    }

    @Override
    public void onDialogShows() {

    }

    @Override
    public void onDialogPositiveClicked(String tag) {
        endPostRunScreen();
    }

    /**
     * Declining leaves the user on this unsaved result screen.
     */
    @Override
    public void onDialogNegativeClicked(String tag) {

    }

    @OnClick(R.id.save_run)
    protected void saveRun() {
        // When saved, the button acts as a share button; onCreate hides it for saved runs without
        // an entity, so savedCompletedEntity is set on this path.
        if (isSaved()) {
            String formattedDistance = distanceFormatter.localizeRunTitle(savedCompletedEntity.distance());
            SharingCompletedEntity sharingCompletedEntity = savedCompletedEntity.toSharingCompletedEntity().buildUpon()
                    .formattedDistance(formattedDistance).build();
            // The photo URL is optional; a missing value is passed on as a null Uri.
            String photoUrl = savedCompletedEntity.photoUrl().orNull();
            startActivity(SocialNetworksSharingActivity.newIntent(this, sharingCompletedEntity, photoUrl != null ? Uri.parse(photoUrl) : null , null));
        } else {
            // With GPS track sending enabled, the upload waits for a click in the GPX dialog;
            // otherwise it starts at once.
            if (prefManager.isGpsTrackSendingEnabled()) {
                GpxUtils.showGpxDialog(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uploadRun();
                    }
                });
            } else {
                uploadRun();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 100 also starts the upload while GPS track sending is
        // enabled; every other result gets the default handling.
        if (prefManager.isGpsTrackSendingEnabled() && requestCode == 100) {
            uploadRun();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears pending binding, upload, delete and cache subscriptions before the activity is
        // destroyed.
        compositeSubscription.clear();
        super.onDestroy();
    }

    private void bindView() {
        // zip waits for both the base view model and the personal-best flag, then computes points
        // and stores them and computedPersonalBest in fields for the later cache updates.
        compositeSubscription.add(Observable.zip(constructBaseViewModel(), checkForPersonalBest(),
                new Func2<DistanceResultsViewModel, Boolean, DistanceResultsViewModel>() {
                    @Override
                    public DistanceResultsViewModel call(DistanceResultsViewModel distanceResultsViewModel,
                                                         Boolean isPersonalBest) {
                        // Points depend on the personal-best result, so they are computed here
                        // rather than in createViewModel.
                        points = calculatePoints(getPointInformation(), getDistance(), isPersonalBest);
                        // A free run is never stored as a personal best, even if the check reports
                        // one.
                        computedPersonalBest = !isFreeRun() && isPersonalBest;
                        distanceResultsViewModel.setPoints(points);
                        // Replaces the flag createViewModel read from the Intent with the result
                        // of the check.
                        distanceResultsViewModel.setIsPersonalBest(isPersonalBest);
                        return distanceResultsViewModel;
                    }
                }).subscribe(new Action1<DistanceResultsViewModel>() {
            @Override
            public void call(DistanceResultsViewModel distanceResultsViewModel) {
                DistanceResultsPresenter.create(postRunContainer, distanceResultsViewModel);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                L.e(this, "bind view failed", throwable);
                ErrorHandler.handleError(PostRunActivity.this, throwable);
            }
        }));
    }

    /**
     * Free runs are scored from distance and star; distance runs from the passed PointInformation,
     * the personal-best flag and star.
     */
    private int calculatePoints(PointInformation runInformation, float distance, boolean isPersonalBest) {
        if (isFreeRun()) {
            return PointsCalculator.calculatePointsForFreeRun(distance, hasStar());
        } else {
            return PointsCalculator.calculateRegularPoints(runInformation, isPersonalBest, hasStar());
        }
    }

    private Observable<Boolean> checkForPersonalBest() {
        // A saved run reuses the flag from its Intent; an unsaved run is checked using its time
        // cut to an int, e.g. 125.9 becomes 125, and its run id.
        if (isSaved()) {
            return Observable.just(getIntent().getBooleanExtra(EXTRA_PERSONAL_BEST, false));
        } else {
            return personalBestController.isNewPersonalBest(PersonalBestController.TrainingsType.Run, (int) getTime(), getRunId());
        }
    }

    private Observable<DistanceResultsViewModel> constructBaseViewModel() {
        // createViewModel runs when this method is called, not on subscription, because its result
        // is passed to just.
        return Observable.just(createViewModel());
    }

    private DistanceResultsViewModel createViewModel() {
        DistanceResultsViewModel viewModel = new DistanceResultsViewModel(this);
        viewModel.setDistance(getDistance());
        viewModel.setTime(getTime());
        viewModel.setIsFreeRun(isFreeRun());
        viewModel.setRunId(getRunId());
        viewModel.setHasStar(hasStar());
        viewModel.setIsSaved(isSaved());
        viewModel.setIsPersonalBest(isPersonalBest());
        return viewModel;
    }

    private float getDistance() {
        return getIntent().getFloatExtra(EXTRA_DISTANCE, 0);
    }

    private float getTime() {
        return getIntent().getFloatExtra(EXTRA_TIME, 0);
    }

    private boolean isSaved() {
        return getIntent().getBooleanExtra(EXTRA_SAVED, false);
    }

    private boolean isPersonalBest() {
        return getIntent().getBooleanExtra(EXTRA_PERSONAL_BEST, false);
    }

    public void endPostRunScreen() {
        // Runs tied to a training return to the coach tab; all others go to the distances tab.
        if (getTrainingsId() > 0) {
            TrainingActivity.start(this, TrainingActivity.TAB_COACH);
        } else {
            TrainingActivity.start(this, TrainingActivity.TAB_DISTANCES);
        }
    }

    private void setUpToolbar() {
        ToolbarPresenter.Builder builder = ToolbarPresenter.createBuilder(this);
        // Delete is offered only for a stored entity with a non-zero id; the entries built locally
        // in updateLocalCompletedEntities use id 0.
        if (savedCompletedEntity != null && savedCompletedEntity.id() != 0) {
            builder.setMenu(R.menu.post_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.post_menu_item_delete) {
                        deleteRun();
                        return true;
                    }
                    return false;
                }
            });
        }

        // The toolbar back arrow behaves like onBackPressed: unsaved runs ask for confirmation
        // before leaving.
        builder.setTitle(toolbarTitle).setNavigation(R.drawable.ic_arrow_back_white_24px, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSaved()) {
                    DontSaveDialogFragment.newInstance().showDialog(getSupportFragmentManager());
                } else {
                    finish();
                }
            }
        }).build();
    }

    private void deleteRun() {
        // Reached only through the delete menu, which setUpToolbar adds only when
        // savedCompletedEntity is set.
        Utils.checkNotNull(savedCompletedEntity);
        compositeSubscription.add(dranolioClient.deleteRun(savedCompletedEntity.id()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // On success the caller of startFromCompletedEntity receives RESULT_RUN_DELETED;
                // on error the screen stays open and shows a toast.
                setResult(RESULT_RUN_DELETED);
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Toast.makeText(PostRunActivity.this, R.string.fl_mob_run_delete_run_error_message, Toast.LENGTH_SHORT).show();
                L.e(PostRunActivity.class, "delete run", throwable);
            }
        }));
    }

    private Observable<CompletedEntity> uploadDistanceRun() {
        Intent intent = getIntent();
        // A trainings id above 0 links the upload to that coach week training.
        int trainingsId = intent.getIntExtra(EXTRA_TRAININGS_ID, 0);

        // Time is rounded to whole seconds, e.g. 125.6 becomes 126.
        int timeInSeconds = Math.round(intent.getFloatExtra(EXTRA_TIME, -1));
        final CompletedDistanceRunRequest.Builder builder = new CompletedDistanceRunRequest.Builder(getRunId(),
                timeInSeconds, hasStar());
        if (trainingsId > 0) {
            builder.fromCoachWeek(trainingsId);
        }
        return dranolioClient.uploadDistanceRun(builder.build());
    }

    private Observable<CompletedEntity> uploadFreeRun() {
        // Distance is truncated to an int, e.g. 5012.9 becomes 5012, while time is rounded.
        int distanceInMeters = (int) getDistance();
        int timeInSeconds = getTimeInSeconds();
        final CompletedFreeRunRequest build = new CompletedFreeRunRequest.Builder(timeInSeconds,
                distanceInMeters, hasStar()).build();
        return dranolioClient.uploadFreeRun(build);
    }

    private int getTimeInSeconds() {
        return Math.round(getIntent().getFloatExtra(EXTRA_TIME, -1));
    }

    private void uploadRun() {
        Observable<CompletedEntity> observable;
        // The free-run flag comes from a fresh view model, which reads it from the same Intent
        // extra as isFreeRun.
        if (createViewModel().isFreerun()) {
            observable = uploadFreeRun();
        } else {
            observable = uploadDistanceRun();
        }

        // Shown before subscribing; it is dismissed on success, in handleHttpException, or after
        // the cache refresh on other errors.
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_and_run_loading);
        loadingDialog.show();
        // doAfterTerminate runs after both success and error, so the completed-trainings counter
        // is increased even when the upload fails.
        compositeSubscription.add(observable.doAfterTerminate(new Action0() {
            @Override
            public void call() {
                handleTrackingCustomDimens();
            }
        }).subscribe(new Action1<CompletedEntity>() {
            @Override
            public void call(CompletedEntity completedEntity) {
                L.e(this, "upload run successful");
                loadingDialog.dismiss();
                launchSharingScreen(completedEntity);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
                L.e(this, "upload run failed", throwable);
                // HTTP errors show an error dialog and act on its status code when clicked; all
                // other errors refresh local caches and still open sharing.
                if (throwable instanceof HttpException) {
                    ErrorHandler.getErrorDialog(PostRunActivity.this, (HttpException) throwable,
                            new ErrorHandler.OnErrorDialogClickListener() {
                                @Override
                                public void onClick(int statusCode) {
                                    handleHttpException(statusCode, loadingDialog);
                                }
                            });
                } else {
                    handleUploadErrorAndStartSharing(loadingDialog);
                }
            }
        }));
    }

    private void handleHttpException(int statusCode, final Dialog loadingDialog) {
        // 400 and 409 refresh remote data and leave only after that ends; 402 clears cached claims
        // and opens the coach tab; any other code leaves at once.
        switch (statusCode) {
            case 400:
            case 409:
                // doOnTerminate runs on both completion and error, so the dialog is dismissed and
                // the screen left even if fetchData fails.
                compositeSubscription.add(dranolioClient.fetchData().doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        loadingDialog.dismiss();
                        endPostRunScreen();
                    }
                }).subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "fetch data failed", throwable);
                    }
                }));
                break;
            case 402:
                loadingDialog.dismiss();
                dranolioClient.clearClaimsCache();
                TrainingActivity.start(this, TrainingActivity.TAB_COACH);
                break;
            default:
                loadingDialog.dismiss();
                endPostRunScreen();
                break;
        }
    }

    private void launchSharingScreen(CompletedEntity completedEntity) {
        // The content path passed to sharing depends on the run type.
        String pathToContent = isFreeRun() ? "running/api/v2/users/me/completed/freeruns/" :
                "running/api/v2/users/me/completed/runs/";

        // This picks the same tab as endPostRunScreen, depending on whether a trainingsId is
        // set.
        int selectTab = getTrainingsId() > 0 ? TrainingActivity.TAB_COACH : TrainingActivity.TAB_DISTANCES;
        // The finish intent is built with the chosen tab, and this activity finishes right after
        // starting sharing.
        startActivity(DranolioSharingActivity.newIntent(this, pathToContent,
                completedEntity.toSharingCompletedEntity().buildUpon().name(toolbarTitle)
                        .formattedDistance(distanceFormatter.localizeRunTitle(completedEntity.distance())).build(),
                IntentUtils.createFinishIntent(this, selectTab)));
        finish();
    }

    private void handleTrackingCustomDimens() {
        // Reads the stored count and adds one, e.g. a stored 4 gives 5 both for the tracker and in
        // preferences; a missing key counts as 0, so the first run sends 1.
        int previousTrainings = sharedPreferences.getInt("number of completed trainings", 0) + 1;
        tracker.sendTrainingExperience(previousTrainings);
        sharedPreferences.edit().putInt("number of completed trainings", previousTrainings).apply();
    }

    private void handleUploadErrorAndStartSharing(final Dialog loadingDialog) {
        // Observed on the main thread because doOnTerminate starts an activity and dismisses a
        // dialog; sharing opens whether the refresh succeeds or fails.
        compositeSubscription.add(updateCache().observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // After a failed upload there is no returned entity, so sharing starts
                        // with the empty one.
                        launchSharingScreen(CompletedEntity.EMPTY_COMPLETED_ENTITY);
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("handleUploadErrorAndStartSharing: ", throwable.getLocalizedMessage(), throwable);
                    }
                }));
    }

    private Observable<Void> updateCache() {
        // Training runs refresh the coach week and the completed list; other runs refresh only the
        // completed list.
        if (getTrainingsId() > 0) {
            return updateLocalCoachWeekAndProfileModel();
        } else {
            return updateLocalCompletedEntitiesObservable();
        }
    }

    private Observable<Void> updateLocalCoachWeekAndProfileModel() {
        // concat starts the completed-list update only after the coach-week update completes; an
        // error in the first stops the second.
        return Observable.concat(dranolioClient.getCoachWeek().flatMap(new Func1<CoachWeek, Observable<Void>>() {
            @Override
            public Observable<Void> call(CoachWeek coachWeek) {
                return updateLocalCoachWeekModel(coachWeek);
            }
        }), updateLocalCompletedEntitiesObservable());
    }

    private Observable<Void> updateLocalCompletedEntitiesObservable() {
        return dranolioClient.loadCompletedEntities().flatMap(new Func1<List<CompletedEntity>, Observable<Void>>() {
            @Override
            public Observable<Void> call(List<CompletedEntity> completedEntities) {
                return updateLocalCompletedEntities(completedEntities);
            }
        });
    }

    private Observable<Void> updateLocalCoachWeekModel(CoachWeek coachWeek) {
        final int trainingsId = getTrainingsId();
        // Each training whose id matches is marked completed with this run's values; the week is
        // stored locally even when nothing matched.
        for (CoachWeekDay day : coachWeek.getDays()) {
            for (CoachWeekTraining training : day.getTrainings()) {
                if (training.getId() == trainingsId) {
                    training.setPoints(points);
                    training.setTimeCompleted(getTimeInSeconds());
                    training.setHasStar(hasStar());
                    training.setHasCompleted(true);
                    training.setIsPersonalBest(computedPersonalBest);
                    training.setCompletedAt(getCompletedAt());
                }
            }
        }
        return dranolioClient.updateCoachWeekLocal(coachWeek);
    }

    private int getCompletedAt() {
        // Milliseconds divided by 1000 and cast to int give seconds, e.g. 1,234,567 ms gives 1234.
        return (int) (new Date().getTime() / 1000);
    }

    private Observable<Void> updateLocalCompletedEntities(List<CompletedEntity> completedEntities) {
        // Builds a local entry for this run from the Intent data and the fields set in bindView,
        // with id 0 because no server id is known.
        CompletedEntity.Builder builder = CompletedEntity.builder();
        if (isFreeRun()) {
            builder.type("CompletedFreeRun");
        } else {
            builder.type("CompletedDistanceRun");
        }
        builder
                .completedAt(getCompletedAt())
                .distance((int) getDistance())
                .hasStar(hasStar())
                .id(0)
                .isPersonalBest(computedPersonalBest)
                .name(toolbarTitle)
                .points(points)
                .time(getTimeInSeconds());
        // Inserted at index 0 so the new run comes first; this changes the loaded list itself
        // before it is stored locally.
        completedEntities.add(0, builder.build());
        return dranolioClient.updateCompletedEntitiesLocal(completedEntities);
    }
}
