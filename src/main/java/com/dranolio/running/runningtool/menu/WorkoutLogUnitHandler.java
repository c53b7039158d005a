/*
 * Lets the user log a finished workout by hand: it loads the workout by id, shows one row per
 * round where the user picks a duration, and uploads those times as a completed workout.
 * initLayout creates the view model and step collections; an asynchronous load then fills the
 * rounds, builds the Step list and adds a row per round to the container. Each row's time picker
 * writes hours, minutes and seconds into that round's LogStepModel and then redisplays the row.
 * Saving is allowed only once the workout has loaded and every round has a non-zero time. The
 * upload pairs each Step with its model's time through the round id.
 */
package com.dranolio.running.runningtool.menu;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.socialsharing.dranolio.view.DranolioSharingActivity;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.models.CompletedWorkoutRequest;
import com.dranolio.running.models.CompletedWorkoutRound;
import com.dranolio.running.models.Round;
import com.dranolio.running.models.Workout;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.workout.Step;
import com.dranolio.running.runningtool.ongoing.workout.StepListBuilder;
import com.dranolio.running.runningtool.ongoing.workout.StepState;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.IntentUtils;
import com.dranolio.running.util.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class WorkoutLogUnitHandler extends LogUnitHandler {

    @Inject
    DistanceFormatter distanceFormatter;
    @Inject
    GATracker tracker;

    @Bind(R.id.manual_logging_workout_steps_container)
    ViewGroup container;

    /**
     * Null until the workout has loaded; isInputValid uses that to refuse saving early, and
     * buildRoundList iterates it.
     */
    private ArrayList<Step> stepList;

    /**
     * Both hold the same LogStepModel objects: the map finds a round's model by round id during
     * upload, and the list keeps round order for labels and rows.
     */
    private Map<Integer, LogStepModel> stepIdToModel;
    private ArrayList<LogStepModel> steps;

    private WorkoutLogModel viewModel;
    private int workoutId;

    /**
     * Injection runs in the constructor, so distanceFormatter and tracker are filled before any
     * other method of this handler runs.
     */
    public WorkoutLogUnitHandler(Context context, int workoutId, int trainingsId) {
        super(trainingsId);
        BaseApplication.get(context).appInjector().inject(this);
        this.workoutId = workoutId;
    }

    @Override
    protected void initLayout() {
        // Must run before evaluateWorkoutNameAndSteps, whose callback writes into viewModel,
        // stepIdToModel and steps.
        viewModel = new WorkoutLogModel();

        stepIdToModel = new HashMap<>();
        steps = new ArrayList<>();

        updateDate();
        evaluateWorkoutNameAndSteps();
    }

    @Override
    void refreshLayout() {
        updateDate();
        // Pushes viewModel into the data binding so the workout name appears once the load has set
        // it.
        binding.setVariable(27, viewModel);
    }

    /**
     * On success it sets the name, adds the rounds, builds the steps and then the rows. On error
     * it only logs, so stepList stays null and isInputValid keeps returning false.
     */
    private void evaluateWorkoutNameAndSteps() {
        dataManager.getWorkoutById(workoutId)
                .compose(RxUtils.<Workout>scheduleObservable())
                .subscribe(new Action1<Workout>() {
                    @Override
                    public void call(Workout workout) {
                        viewModel.workoutName = workout.getName();
                        // Rounds are added in workout order, so each label's number matches the
                        // round's position.
                        for (Round round : workout.getRounds()) {
                            addRoundToStepList(round);
                        }
                        // The Step list is built separately from the rounds; buildRoundList later
                        // expects every Step id to be a round id already stored in stepIdToModel.
                        stepList = StepListBuilder.build(workout);
                        bindStepListToView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, throwable.getMessage(), throwable);
                    }
                });
    }

    /**
     * The label is the localized distance word, the 1-based round number and the localized round
     * distance. For example, with two rounds already added, the new label reads "<word> 3:
     * <distance>".
     */
    private void addRoundToStepList(Round round) {
        String stepLabel = distanceFormatter.localizeRunTitle(round.distance());
        String roundLabel = context.getString(R.string.fl_mob_run_profile_statistics_distance);
        String label = roundLabel + " " + (steps.size() + 1) + ":";

        stepLabel = label + " " + stepLabel;
        LogStepModel model = new LogStepModel(round.id(), stepLabel);

        stepIdToModel.put(round.id(), model);
        steps.add(model);

    }

    /**
     * Rows are added in steps order, then refreshLayout updates the date and binds the now-filled
     * workout name.
     */
    private void bindStepListToView() {
        for (LogStepModel model : steps) {
            ViewHolder viewHolder = new ViewHolder(model);
            container.addView(viewHolder.getView());
        }
        refreshLayout();
    }

    /**
     * Each round's entered seconds go into the request, and a positive trainingsId marks the
     * request as part of a coach week. The unit date becomes the completion time.
     */
    @Override
    Observable<CompletedEntity> getUploadObservable() {
        List<CompletedWorkoutRound> completedRounds = buildRoundList().toCompletedWorkoutRounds();
        CompletedWorkoutRequest.Builder builder =
               new CompletedWorkoutRequest.Builder(workoutId, completedRounds, false);
        if (trainingsId > 0) {
            builder.fromCoachWeek(trainingsId);
        }
        // Milliseconds are cut to whole seconds and then cast to int; for example, 1500000000999
        // ms becomes 1500000000.
        builder.completedAt((int) TimeUnit.MILLISECONDS.toSeconds(getUnitDate().getTimeInMillis()));
        return dataManager.uploadWorkout(builder.build());
    }

    @Override
    void launchSharingScreen(CompletedEntity completedEntity) {
        SharingCompletedEntity sharingCompletedEntity = completedEntity.toSharingCompletedEntity();
        // The finish intent opens the coach tab after a coach-week workout and the workouts tab
        // after a free one.
        final int selectTab = trainingsId > 0 ? TrainingActivity.TAB_COACH : TrainingActivity.TAB_WORKOUTS;

        // The sharing entity is rebuilt with the workout name and a localized distance string
        // before it is shown.
        SharingCompletedEntity newSharingCompletedEntity =
                sharingCompletedEntity.buildUpon()
                        .name(viewModel.workoutName)
                        .time(completedEntity.time())
                        .formattedDistance(distanceFormatter.localizeRunTitle(completedEntity.distance()))
                        .build();

        // The sharing screen receives the completed-workouts API path and a finish intent built
        // from selectTab.
        Intent intent = DranolioSharingActivity.newIntent(
                context,
                "running/api/v2/users/me/completed/workouts/",
                newSharingCompletedEntity,
                IntentUtils.createFinishIntent(context, selectTab)
        );
        context.startActivity(intent);
    }

    @Override
    protected boolean isInputValid() {
        // Every round needs a non-zero duration. Before the workout has loaded this returns false.
        if (stepList == null) {
            return false;
        }
        for (LogStepModel step : steps) {
            if (step.getTotalTimeInSeconds() == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    void onSave() {
        // The save event is tracked only when doUpload returns true, labelled with the workout
        // name.
        if (doUpload()) {
            tracker.sendEventWithLabel("Training", "training_logrun_workouts_save", viewModel.workoutName);
        }
    }

    /**
     * Pairs each Step with the duration held by its round's model, in stepList order, giving the
     * StepStateList that becomes the request's completed rounds.
     */
    private StepStateList buildRoundList() {
        StepStateList roundList = new StepStateList();
        for (Step step : stepList) {
            StepState stepState = new StepState(step);
            // Throws a NullPointerException if a Step id has no model in stepIdToModel.
            stepState.setCurrentElapsedTime(stepIdToModel.get(step.getId()).getTotalTimeInSeconds());
            roundList.addStep(stepState);
        }
        return roundList;
    }

    public WorkoutLogModel getViewModel() {
        return viewModel;
    }

    @Override
    int getLogView() {
        return R.layout.layout_log_workout;
    }

    /**
     * One row per round; it owns the row view and edits the given LogStepModel in place, so the
     * handler sees new times without any copying.
     */
    public class ViewHolder {

        private View view;
        private LogStepModel model;

        @Bind(R.id.manual_logging_step_label)
        public TextView stepLabel;

        @Bind(R.id.manual_logging_step_value)
        public TextView stepValue;

        public ViewHolder(LogStepModel model) {
            this.model = model;
            // Inflated against container for layout params but not attached to it;
            // bindStepListToView adds the view.
            view = LayoutInflater.from(context).inflate(R.layout.item_log_step_entry, container, false);
            // Data binding is attached before ButterKnife binds stepLabel, stepValue and the click
            // listener on the value.
            DataBindingUtil.bind(view);
            ButterKnife.bind(this, view);
            updateView();
        }

        private void updateView() {
            stepLabel.setText(model.label);
            // formatElapsedTime renders seconds as M:SS or H:MM:SS; for example, 3725 seconds
            // shows as 1:02:05.
            stepValue.setText(DateUtils.formatElapsedTime(model.getTotalTimeInSeconds()));
        }

        public View getView() {
            return view;
        }

        @OnClick(R.id.manual_logging_step_value)
        public void onDistanceClicked() {
            openDistancePicker();
        }

        /**
         * Opens an hours-minutes-seconds picker prefilled from the model; the chosen values
         * overwrite the model's fields and the row is redrawn.
         */
        private void openDistancePicker() {
            TimeChooserDialogFragment timePicker = TimeChooserDialogFragment.newInstance(
                    context.getString(R.string.fl_mob_run_manual_logging_duration),
                    TimeChooserDialogFragment.TimePickerFormat.HOUR_AND_MINUTE_AND_SECOND, false);

            timePicker.setDefaultValue(
                    model.durationInHours,
                    model.durationInMinutes,
                    model.durationInSeconds);

            timePicker.showDialog(context.getSupportFragmentManager(), "date_picker_time");
            timePicker.setCallbackForTime(new TimeChooserDialogFragment.TimeChooserDialogCallback() {

                @Override
                public void onTimeChosen(int nrOfHours, int nrOfMinute, int nrOfSeconds) {
                    model.durationInHours = nrOfHours;
                    model.durationInMinutes = nrOfMinute;
                    model.durationInSeconds = nrOfSeconds;
                    updateView();
                }
            });
        }
    }

    /**
     * Holds the workout name that the data binding, the tracking event and the sharing screen
     * read.
     */
    public static class WorkoutLogModel {
        public String workoutName;
    }
}
