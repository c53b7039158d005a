/*
 * Shows the per-step results of a finished interval workout and, for a new result, uploads it; for
 * a result that was already saved, it offers sharing and deletion instead. The two start paths put
 * every input into intent extras. onCreate binds the views, injects dependencies and builds the
 * view model once the personal-best check has answered. Saving uploads the rounds and opens a
 * sharing screen on success. An HTTP error shows a dialog whose choice picks the next screen. Any
 * other failure patches the locally cached coach week or completed list, then opens sharing with
 * an empty entity. All subscriptions share one CompositeSubscription, which onDestroy clears.
 */
package com.dranolio.running.runningtool.postworkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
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
import com.dranolio.running.databinding.ActivityPostWorkoutBinding;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.models.CompletedWorkoutRequest;
import com.dranolio.running.models.CompletedWorkoutRound;
import com.dranolio.running.models.Round;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.PointInformation;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.workout.StepState;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.postgeneral.PointsCalculator;
import com.dranolio.running.runningtool.postrun.DontSaveDialogFragment;
import com.dranolio.running.runningtool.profile.CompletedEntityViewModel;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.GpxUtils;
import com.dranolio.running.util.IntentUtils;
import com.dranolio.running.view.ListenerDialogFragment;
import com.dranolio.running.view.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class PostWorkoutActivity extends AppCompatActivity implements ListenerDialogFragment.DialogListener {

    /**
     * Intent extra keys. The step list is wrapped with Parceler and must be read back through
     * Parcels.unwrap, as getStepStateList does.
     */
    private static final String EXTRA_STEP_COLLECTION_STATE = "STEP_COLLECTION_STATE";
    private static final String EXTRA_TRAININGS_ID = "trainings id";
    private static final String EXTRA_POINTS = "points";
    private static final String EXTRA_WORKOUT_ID = "workout id";
    private static final String EXTRA_STAR = "star";
    private static final String EXTRA_SAVED = "is saved";
    private static final String EXTRA_PERSONAL_BEST = "personal best";
    private static final String EXTRA_COMPLETED_ENTITY = "completed_entity";
    /**
     * Divides Date milliseconds into whole seconds in getCompletedAt; for example, 5,500 ms
     * becomes 5.
     */
    public static final int SEC_IN_MS = 1000;

    /**
     * Collects every network and cache subscription so that clearing it in onDestroy stops
     * callbacks from reaching a finished activity.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Inject DranolioClient dranolioClient;
    @Inject SharedPreferences sharedPreferences;
    @Inject GATracker tracker;
    @Inject PersonalBestController personalBestController;
    @Inject DistanceFormatter distanceFormatter;
    @Inject SharedPreferenceManager prefManager;
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @Bind(R.id.recyclerview) RecyclerView recyclerView;

    private ActivityPostWorkoutBinding binding;
    private PostWorkoutViewModel postWorkoutViewModel;
    /**
     * startFromCompletedEntity passes this request code. When deleteRun succeeds, the caller
     * receives RESULT_WORKOUT_DELETED as the result.
     */
    public static final int POST_WORKOUT_REQUEST_CODE = 4321;
    public static final int RESULT_WORKOUT_DELETED = 54321;

    /**
     * Set only when the intent carries EXTRA_COMPLETED_ENTITY. The saved branch of saveRun reads
     * it without a null check, so it relies on this entity existing whenever EXTRA_SAVED is true.
     */
    private CompletedEntity savedCompletedEntity;

    /**
     * Shorthand for a fresh result that is neither a personal best nor saved.
     */
    public static void start(Activity context, int workoutId, int trainingsId, boolean star, PointInformation points, StepStateList stepStateList) {
        start(context, workoutId, trainingsId, star, false, false, points, stepStateList);
    }

    /**
     * Passes no completed entity and uses plain startActivity, so no result goes back to the
     * caller. A trainingsId above 0 marks a coach-week training in later branches.
     */
    public static void start(Activity context, int workoutId, int trainingsId, boolean star, boolean isPersonalBest, boolean isSaved, PointInformation points, StepStateList stepStateList) {
        Intent postWorkoutIntent = new Intent(context, PostWorkoutActivity.class);
        postWorkoutIntent.putExtra(EXTRA_STEP_COLLECTION_STATE, Parcels.wrap(stepStateList));
        postWorkoutIntent.putExtra(EXTRA_TRAININGS_ID, trainingsId);
        postWorkoutIntent.putExtra(EXTRA_POINTS, points);
        postWorkoutIntent.putExtra(EXTRA_WORKOUT_ID, workoutId);
        postWorkoutIntent.putExtra(EXTRA_STAR, star);
        postWorkoutIntent.putExtra(EXTRA_SAVED, isSaved);
        postWorkoutIntent.putExtra(EXTRA_PERSONAL_BEST, isPersonalBest);
        context.startActivity(postWorkoutIntent);
    }

    /**
     * Opens an existing result. The steps are rebuilt from the entity, and the points are wrapped
     * with zeros in the other two fields. No workout or trainings id is put in, so getWorkoutId
     * later returns -1 and getTrainingsId returns 0, which routes to the workouts tab.
     */
    public static void startFromCompletedEntity(Activity context, CompletedEntity completedEntity) {
        StepStateList stepStateList = CompletedEntityViewModel.buildStepStateList(completedEntity);
        Intent postWorkoutIntent = new Intent(context, PostWorkoutActivity.class);
        postWorkoutIntent.putExtra(EXTRA_STEP_COLLECTION_STATE, Parcels.wrap(stepStateList));
        PointInformation pointInformation = PointInformation.create(completedEntity.points(), 0, 0);
        postWorkoutIntent.putExtra(EXTRA_POINTS, pointInformation);
        postWorkoutIntent.putExtra(EXTRA_STAR, completedEntity.hasStar());
        postWorkoutIntent.putExtra(EXTRA_SAVED, true);
        postWorkoutIntent.putExtra(EXTRA_PERSONAL_BEST, completedEntity.isPersonalBest());
        postWorkoutIntent.putExtra(EXTRA_COMPLETED_ENTITY, completedEntity);
        context.startActivityForResult(postWorkoutIntent, POST_WORKOUT_REQUEST_CODE);
    }

    /**
     * A positive trainings id marks a coach-week training and passes TAB_COACH, otherwise
     * TAB_WORKOUTS. This is the same mapping as selectTab in launchSharingScreen.
     */
    public void endPostWorkoutScreen() {
        if (getTrainingsId() > 0) {
            TrainingActivity.start(this, TrainingActivity.TAB_COACH);
        } else {
            TrainingActivity.start(this, TrainingActivity.TAB_WORKOUTS);
        }
    }

    /**
     * While the result is unsaved, the back button shows the don't-save dialog instead of leaving.
     * A positive answer leaves through endPostWorkoutScreen.
     */
    @Override public void onBackPressed() {
        if (!isSaved()) {
            DontSaveDialogFragment.newInstance().showDialog(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // The screen name is reported only for a fresh result, not when a saved one is reopened.
        if (!getIntent().getBooleanExtra(EXTRA_SAVED, false)) {
            tracker.sendScreenName("training_postrun");
        }
    }

    @Override public void onDialogNegativeClicked(String tag) {
    }

    @Override public void onDialogPositiveClicked(String tag) {
        endPostWorkoutScreen();
    }

    @Override public void onDialogShows() {
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes directly with no dialog. The toolbar navigation listener set in
        // initToolbar handles the unsaved case on its own.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The order matters here. The entity is read before the view model needs it. ButterKnife binds
     * recyclerView before initRecyclerView uses it. Injection fills tracker and prefManager before
     * trackAudioAtEndRun reads them. If the step list extra is missing, the screen stays up with
     * no adapter, toolbar or view model.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(EXTRA_COMPLETED_ENTITY)) {
            savedCompletedEntity = getIntent().getParcelableExtra(EXTRA_COMPLETED_ENTITY);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_workout);
        ButterKnife.bind(this);
        BaseApplication.get(this).appInjector()
                .inject(this);

        initRecyclerView();
        trackAudioAtEndRun();
        StepStateList stepStateList = getStepStateList();
        if (stepStateList == null) {
            return;
        }
        initPostWorkoutViewModel(stepStateList);
    }

    /**
     * Sends the current audio and vibration settings as analytics labels, but only for an unsaved
     * result.
     */
    private void trackAudioAtEndRun() {
        if (!isSaved()) {
            String value = tracker.getValueFromBoolean(prefManager.isAudioEnabled());
            tracker.sendEventWithLabel("Training", "training_audio_endtraining", value);
            String value2 = tracker.getValueFromBoolean(prefManager.isVibrationEnabled());
            tracker.sendEventWithLabel("Training", "training_vibration_endtraining", value2);
        }
    }

    /**
     * For a saved result, opens social sharing with the localized distance and, when present, the
     * photo URL parsed into a Uri. For an unsaved result, it uploads, first through the GPX dialog
     * whose confirm button uploads when GPS track sending is on.
     */
    @OnClick(R.id.save_run) protected void saveRun() {
        if (isSaved()) {
            String distance = distanceFormatter.localizeRunTitle(
                    savedCompletedEntity.distance());
            SharingCompletedEntity entity = savedCompletedEntity.toSharingCompletedEntity()
                    .buildUpon().formattedDistance(distance).build();

            String photoUrl = savedCompletedEntity.photoUrl().orNull();
            startActivity(
                    SocialNetworksSharingActivity.newIntent(this, entity, photoUrl != null ? Uri.parse(photoUrl) : null, null)
            );
        } else {
            if (prefManager.isGpsTrackSendingEnabled()) {
                GpxUtils.showGpxDialog(this, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        uploadWorkout();
                    }
                });
            } else {
                uploadWorkout();
            }
        }
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With GPS track sending on, any result for request code 100 starts an upload; resultCode
        // and data are not examined.
        if (prefManager.isGpsTrackSendingEnabled() && requestCode == 100) {
            uploadWorkout();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected void onDestroy() {
        // Clearing unsubscribes the pending requests, so their callbacks do not touch views or
        // call finish after destruction.
        this.compositeSubscription.clear();
        super.onDestroy();
    }

    /**
     * Requires intent extras; checkNotNull fails otherwise. The stored PointInformation, the
     * personal-best flag and the star extra are combined into the points shown and cached.
     */
    private int calculatePoints(boolean isPersonalBest) {
        Bundle extras = getIntent().getExtras();
        Utils.checkNotNull(extras);
        PointInformation pointInformation = extras.getParcelable(EXTRA_POINTS);
        return PointsCalculator.calculateRegularPoints(pointInformation, isPersonalBest, hasStar());
    }

    /**
     * initToolbar must run after the view model is assigned, because it reads the workout name
     * from it. The adapter and the data binding share this same view model instance.
     */
    private void createViewModel(StepStateList stepStateList, boolean isPersonalBest) {
        ArrayList<WorkoutStepListItem> postWorkoutList = new ArrayList<>();
        int totalPauseTime = initPostWorkoutList(postWorkoutList, stepStateList.getRoundStates());

        postWorkoutViewModel = new PostWorkoutViewModel(
                this,
                getWorkoutId(),
                postWorkoutList,
                stepStateList.getName(),
                stepStateList.getOverallRunTime(),
                stepStateList.getOverallDistance(),
                totalPauseTime,
                hasStar(),
                calculatePoints(isPersonalBest),
                isSaved(),
                isPersonalBest,
                savedCompletedEntity
        );

        initToolbar();
        recyclerView.setAdapter(new PostWorkoutAdapter(postWorkoutViewModel));
        binding.setPostWorkoutViewModel(postWorkoutViewModel);
    }

    private StepStateList getStepStateList() {
        // onCreate treats a null result here as "nothing to show" and stops.
        return Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_STEP_COLLECTION_STATE));
    }

    private int getTrainingsId() {
        // 0 when absent, meaning the result is not tied to a coach-week training.
        return getIntent().getIntExtra(EXTRA_TRAININGS_ID, 0);
    }

    private int getWorkoutId() {
        // -1 when absent, as for results opened through startFromCompletedEntity.
        return getIntent().getIntExtra(EXTRA_WORKOUT_ID, -1);
    }

    private boolean hasStar() {
        return getIntent().getBooleanExtra(EXTRA_STAR, false);
    }

    /**
     * Only run steps advance the round number. Steps [run, pause, run] give run items 1 and 2 with
     * a pause item between them. Each pause adds its max value, cut to int on its own: pauses of
     * 60.0 and 90.5 add up to 150. Steps of any other type are skipped.
     */
    private int initPostWorkoutList(ArrayList<WorkoutStepListItem> postWorkoutList, List<StepState> workoutSteps) {
        int roundNumber = 1;
        int totalPauseTime = 0;

        for (int i = 0; i < workoutSteps.size(); i++) {
            StepState stepState = workoutSteps.get(i);

            // type 0 is a run step
            if (stepState.getType() == 0) {
                postWorkoutList.add(PostWorkoutStepListItem.buildRunItem(this, stepState, roundNumber));
                roundNumber++;
            }

            // type 1 is a pause step
            if (stepState.getType() == 1) {
                postWorkoutList.add(PostWorkoutStepListItem.buildPauseItem(this, stepState));
                totalPauseTime += (int) stepState.getMaxValue();
            }
        }

        return totalPauseTime;
    }

    /**
     * A saved result takes its personal-best flag from the intent. Otherwise the controller is
     * asked, using the overall run time cut to int. On error the failure is logged and the view
     * model is built without a personal best.
     */
    private void initPostWorkoutViewModel(final StepStateList finalStepStateList) {
        if (isSaved()) {
            createViewModel(finalStepStateList, isPersonalBest());
        } else {
            // The overall run time is truncated to int before the comparison.
            compositeSubscription.add(personalBestController
                    .isNewPersonalBest(PersonalBestController.TrainingsType.Workout, (int) finalStepStateList.getOverallRunTime(), getWorkoutId())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean isPersonalBest) {
                            createViewModel(finalStepStateList, isPersonalBest);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            L.e(this, "is new personal best failed", throwable);
                            // Even when the check fails, the screen is built so the user can still
                            // save.
                            createViewModel(finalStepStateList, false);
                        }
                    }));
        }
    }

    private void initRecyclerView() {
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The delete menu appears only for an entity with a nonzero id. Entities built locally in
     * updateLocalCompletedEntities carry id 0 and get no delete option. The navigation arrow
     * mirrors onBackPressed.
     */
    private void initToolbar() {
        ToolbarPresenter.Builder builder = ToolbarPresenter.createBuilder(this);
        if (savedCompletedEntity != null && savedCompletedEntity.id() != 0) {
            builder.setMenu(R.menu.post_menu, new Toolbar.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.post_menu_item_delete) {
                        deleteRun();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        builder.setNavigation(R.drawable.ic_arrow_back_white_24px, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSaved()) {
                    DontSaveDialogFragment.newInstance().showDialog(getSupportFragmentManager());
                } else {
                    finish();
                }
            }
        })
                .setTitle(postWorkoutViewModel.getWorkoutName())
                .build();
    }
    
    /**
     * On success, sets RESULT_WORKOUT_DELETED for the caller and closes the screen. On failure, it
     * shows a toast and logs, and the screen stays open.
     */
    private void deleteRun() {
        Utils.checkNotNull(savedCompletedEntity);
        compositeSubscription.add(dranolioClient.deleteRun(savedCompletedEntity.id())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        setResult(RESULT_WORKOUT_DELETED);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(PostWorkoutActivity.this, R.string.fl_mob_run_delete_run_error_message, Toast.LENGTH_SHORT).show();
                        L.e(PostWorkoutActivity.class, "delete run", throwable);
                    }
                }));
    }

    private boolean isPersonalBest() {
        return getIntent().getBooleanExtra(EXTRA_PERSONAL_BEST, false);
    }

    private boolean isSaved() {
        return getIntent().getBooleanExtra(EXTRA_SAVED, false);
    }

    /**
     * Fetches the coach week, patches the matching training and stores it locally. concat then
     * updates the completed-entities cache only after the coach-week update completes, so the
     * coach path refreshes both caches in that order.
     */
    private Observable<Void> updateLocalCoachWeekModel() {
        Observable<Void> localCoachWeekModelObservable = dranolioClient.getCoachWeek()
                .flatMap(new Func1<CoachWeek, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(CoachWeek coachWeek) {
                        return updateLocalCoachWeekModel(coachWeek);
                    }
                });

        return Observable.concat(
                localCoachWeekModelObservable,
                updateLocalCompletedEntitiesObservable()
        );
    }

    /**
     * Every training whose id equals the trainings id is patched; if none matches, the week is
     * stored unchanged. It reads postWorkoutViewModel, so it must run only after createViewModel
     * has assigned it.
     */
    private Observable<Void> updateLocalCoachWeekModel(CoachWeek coachWeek) {
        int trainingsId = getTrainingsId();
        for (CoachWeekDay day : coachWeek.getDays()) {
            for (CoachWeekTraining training : day.getTrainings()) {
                if (training.getId() != trainingsId) {
                    continue;
                }

                //update points
                training.setPoints(calculatePoints(postWorkoutViewModel.isPersonalBest()));
                training.setTimeCompleted((int) getStepStateList().getOverallRunTime());
                training.setHasStar(hasStar());
                training.setHasCompleted(true);
                training.setIsPersonalBest(postWorkoutViewModel.isPersonalBest());
                training.setCompletedAt(getCompletedAt());
                training.setCompletedRounds(buildLocalRounds());
            }
        }
        return dranolioClient.updateCoachWeekLocal(coachWeek);
    }

    private int getCompletedAt() {
        // Whole seconds since the epoch, truncated to int.
        Date date = new Date();
        return (int) (date.getTime() / SEC_IN_MS);
    }

    /**
     * Each run step starts a round with id 0, its step value as distance, its step name, 0 in the
     * fourth field, and its elapsed time. A following non-run step replaces the last round with a
     * copy whose fourth field holds that step's value. Non-run steps before the first run are
     * dropped. For example, [run value 400 elapsed 95, pause value 60] gives one round (0, 400,
     * name, 60, 95).
     */
    private List<Round> buildLocalRounds() {
        StepStateList stepStateList = getStepStateList();

        List<Round> rounds = new ArrayList<>();
        for (StepState roundState : stepStateList.getRoundStates()) {
            if (roundState.getType() == 0) {
                Round round = Round.create(0,
                        (int) roundState.getStep().getValue(),
                        roundState.getStep().getCurrentStepName(),
                        0,
                        (int) roundState.getCurrentElapsedTime());
                rounds.add(round);
            } else {
                if (rounds.size() > 0) {
                    int elapsedTime = (int) roundState.getStep().getValue();
                    Round round = rounds.get(rounds.size() - 1);
                    Round newRound = Round.create(round.id(), round.distance(), round.name(), elapsedTime, round.time());
                    rounds.set(rounds.size() - 1, newRound);
                }
            }
        }

        return rounds;
    }

    private Observable<Void> updateLocalCompletedEntities(List<CompletedEntity> completedEntities) {
        CompletedEntity entity = CompletedEntity.builder()
                .type("CompletedWorkout")
                .completedAt(getCompletedAt())
                .distance(0)
                .hasStar(hasStar())
                .id(0)
                .isPersonalBest(postWorkoutViewModel.isPersonalBest())
                .name(postWorkoutViewModel.getWorkoutName())
                .points(calculatePoints(postWorkoutViewModel.isPersonalBest()))
                .time((int) getStepStateList().getOverallRunTime())
                .rounds(buildLocalRounds())
                .build();

        // Inserted at index 0 so the new result comes first in the stored list.
        completedEntities.add(0, entity);
        return dranolioClient.updateCompletedEntitiesLocal(completedEntities);
    }

    /**
     * Shows a loading dialog, sends the rounds, star flag and coach-week id (only when positive)
     * for this workout id, and routes the outcome. The success path and each error path dismiss
     * the dialog themselves.
     */
    private void uploadWorkout() {
        final int trainingsId = getTrainingsId();
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_and_run_loading);
        loadingDialog.show();

        List<CompletedWorkoutRound> completedWorkoutRounds = getStepStateList().toCompletedWorkoutRounds();
        CompletedWorkoutRequest.Builder requestLogWorkout = new CompletedWorkoutRequest.Builder(getWorkoutId(), completedWorkoutRounds, hasStar());
        if (trainingsId > 0) {
            requestLogWorkout.fromCoachWeek(trainingsId);
        }

        compositeSubscription.add(dranolioClient.uploadWorkout(requestLogWorkout.build())
                .doAfterTerminate(new Action0() {
                    @Override public void call() {
                        // Runs after success and after error alike, so the count of completed
                        // trainings rises even when the upload fails.
                        int trainingsCompleted = sharedPreferences.getInt("number of completed trainings", 0) + 1;
                        tracker.sendTrainingExperience(trainingsCompleted);
                        sharedPreferences
                                .edit()
                                .putInt("number of completed trainings", trainingsCompleted)
                                .apply();
                    }
                })
                .subscribe(new Action1<CompletedEntity>() {
                    @Override
                    public void call(CompletedEntity completedEntity) {
                        loadingDialog.dismiss();
                        launchSharingScreen(completedEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // HTTP errors go through the ErrorHandler dialog, whose click picks the
                        // route in handleHttpException. Every other error falls back to a local
                        // cache update followed by sharing. Both kinds are logged.
                        if (throwable instanceof HttpException) {
                            ErrorHandler.getErrorDialog(PostWorkoutActivity.this, (HttpException) throwable, new ErrorHandler.OnErrorDialogClickListener() {
                                @Override
                                public void onClick(int errorCode) {
                                    handleHttpException(errorCode, loadingDialog);
                                }
                            });
                        } else {
                            handleUploadErrorAndStartSharing(loadingDialog);
                        }
                        L.e(this, "upload run failed", throwable);
                    }
                }));
    }

    private void handleHttpException(int errorCode, final Dialog loadingDialog) {
        switch (errorCode) {
            // 402 clears the claims cache and opens the training screen on the coach tab.
            case 402:
                loadingDialog.dismiss();
                dranolioClient.clearClaimsCache();
                TrainingActivity.start(this, TrainingActivity.TAB_COACH);
                break;
            // For 400 and 409, data is refetched first. doOnTerminate dismisses the dialog and
            // leaves whether that fetch succeeds or fails.
            case 400:
            case 409:
                compositeSubscription.add(
                        dranolioClient.fetchData()
                                .doOnTerminate(new Action0() {
                                    @Override public void call() {
                                        loadingDialog.dismiss();
                                        endPostWorkoutScreen();
                                    }
                                })
                                .subscribe(Actions.empty(), new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        L.e(this, "fetch data failed", throwable);
                                    }
                                })
                );
                break;
            // Any other code dismisses the dialog and leaves with no further action.
            default:
                loadingDialog.dismiss();
                endPostWorkoutScreen();
                break;
        }
    }

    private void launchSharingScreen(CompletedEntity completedEntity) {
        // Uses the same tab mapping as endPostWorkoutScreen. The finish intent sends the sharing
        // screen back to that tab.
        final int selectTab = getTrainingsId() > 0 ? TrainingActivity.TAB_COACH : TrainingActivity.TAB_WORKOUTS;

        startActivity(DranolioSharingActivity.newIntent(this,
                "running/api/v2/users/me/completed/workouts/",
                completedEntity
                        .toSharingCompletedEntity()
                        .buildUpon()
                        .time((int) postWorkoutViewModel.getTotalTime())
                        .name(postWorkoutViewModel.getWorkoutName())
                        .formattedDistance(distanceFormatter.localizeRunTitle(completedEntity.distance()))
                        .build(),
                IntentUtils.createFinishIntent(this, selectTab)));
        // Finishing removes this screen from the back stack, so it cannot be saved again.
        finish();
    }

    private void handleUploadErrorAndStartSharing(final Dialog loadingDialog) {
        compositeSubscription.add(updateCache()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        launchSharingScreen(CompletedEntity.EMPTY_COMPLETED_ENTITY);
                        loadingDialog.dismiss();
                    }
                })
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "handleUploadErrorAndStartSharing failed", throwable);
                    }
                }));
    }

    private Observable<Void> updateCache() {
        // A coach-week training refreshes both the coach week and the completed list; any other
        // result refreshes only the completed list.
        if (getTrainingsId() > 0) {
            return updateLocalCoachWeekModel();
        } else {
            return updateLocalCompletedEntitiesObservable();
        }
    }

    private Observable<Void> updateLocalCompletedEntitiesObservable() {
        // Loads the cached completed list and hands it to updateLocalCompletedEntities, which
        // prepends the new record and stores it.
        return dranolioClient.loadCompletedEntities()
                .flatMap(new Func1<List<CompletedEntity>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(List<CompletedEntity> completedEntities) {
                        return updateLocalCompletedEntities(completedEntities);
                    }
                });
    }
}
