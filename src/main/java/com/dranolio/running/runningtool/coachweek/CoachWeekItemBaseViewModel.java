/*
 * Shared base for coach week row view models: holds the resource ids the rows bind to and turns a
 * click on a training into the right screen. Workouts open the pre-workout screen until completed
 * and the post-workout summary afterwards. Runs first load the run through dranolioClient, then
 * open the pre-start or post-run screen by the same rule. Subclasses must set dranolioClient
 * before a run is clicked, and the context must be an Activity for completed trainings.
 */
package com.dranolio.running.runningtool.coachweek;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.models.Run;
import com.dranolio.running.runningtool.ongoing.PointInformation;
import com.dranolio.running.runningtool.ongoing.workout.Step;
import com.dranolio.running.runningtool.ongoing.workout.StepListBuilder;
import com.dranolio.running.runningtool.ongoing.workout.StepState;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
import com.dranolio.running.runningtool.postworkout.PostWorkoutActivity;
import com.dranolio.running.runningtool.prestart.PreStartActivity;
import com.dranolio.running.runningtool.preworkout.PreWorkoutActivity;

import rx.functions.Action1;

public class CoachWeekItemBaseViewModel {
    /**
     * Subclasses fill these resource ids; the getters below expose them for binding.
     */
    protected int circleBackgroundResourceId;
    protected int backgroundColorId;
    protected DranolioClient dranolioClient;
    protected int topLineColorId;
    protected int bottomLineColorId;

    public int getBackgroundColorId() {
        return backgroundColorId;
    }

    public int getBottomLineColorId() {
        return bottomLineColorId;
    }

    public int getCircleBackgroundResourceId() {
        return circleBackgroundResourceId;
    }

    public int getTopLineColorId() {
        return topLineColorId;
    }

    protected PointInformation getPointsForTrainingsRun(Run run) {
        // Without a run the default point information is used; otherwise the run's completion,
        // personal-best and star points are passed on in that order.
        if (run == null) {
            return PointInformation.NOT_SET_DEFAULT;
        } else {
            return PointInformation.create(run.getPointsForCompletion(), run.getPointsForPersonalBest(),
                    run.getPointsForStar());
        }
    }

    protected void handleClickedTrainingType(final CoachWeekTraining training, final Context context) {
        // A switch on a String compares with equals, so matching is case-sensitive, and a null
        // training type throws NullPointerException before any case is tried.
        switch (training.getTrainingType()) {
            case "Workout":
                if (!training.isHasCompleted()) {
                    PreWorkoutActivity.start(context, training.getTrainingId(),
                            training.getId(), training.getName(), training.getIntensityLevel());
                } else {
                    // The context is cast to Activity here, so a non-Activity context throws
                    // ClassCastException for a completed workout.
                    PostWorkoutActivity.start((Activity) context, -1, -1, training.isHasStar(),
                            training.isPersonalBest(), true, buildPointInformation(training),
                            buildStepStateList(training));
                }
                break;
            case "Run":
                clickedOnRun(training, context);
                break;

            default:
                // Any other type, including "workout" in different case, opens no screen.
                L.e(this, "unknown training type");
        }
    }

    private void clickedOnRun(final CoachWeekTraining training, final Context context) {
        // The run is fetched on every click, even for unfinished trainings, because the pre-start
        // screen is given its point values; a screen opens only once a run is delivered.
        dranolioClient.getRunById(training.getTrainingId()).subscribe(new Action1<Run>() {
            @Override
            public void call(Run run) {
                if (!training.isHasCompleted()) {
                    PreStartActivity.startDistanceRun(context, training.getTrainingId(),
                            training.getId(), training.getName(),
                            training.getIntensityLevel(), getPointsForTrainingsRun(run));
                } else {
                    PostRunActivity.startDistanceRun((Activity) context,
                            buildStepStateList(training, run), training.getId(),
                            training.getName(), -1, training.isHasStar(),
                            training.isPersonalBest(), buildPointInformation(training), true);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The error handler needs the context as an AppCompatActivity, so the cast must
                // hold on this path too.
                L.e(this, "loading run info failed for run id: " + training.getTrainingId(), throwable);
                ErrorHandler.handleError((AppCompatActivity) context, throwable);
            }
        });
    }

    private PointInformation buildPointInformation(CoachWeekTraining training) {
        // Only the training's total points are known here, so personal-best and star points are 0;
        // e.g. 50 points becomes (50, 0, 0).
        return PointInformation.create(training.getPoints(), 0, 0);
    }

    private StepStateList buildStepStateList(CoachWeekTraining training, Run run) {
        StepStateList stepStateList = buildStepStateList(training);
        // Without recorded rounds, the finished run becomes the only added step, its current value
        // set to the step's own value and its elapsed time to the training's completed time; run
        // must not be null on this path.
        if (training.getCompletedRounds() == null) {
            // add the completed run as a step
            Step step = new Step(-1, run.getDistance(), 0, training.getName());
            StepState state = new StepState(step);
            state.setCurrentValue(step.getValue());
            state.setCurrentElapsedTime(training.getTimeCompleted());
            stepStateList.addStep(state);
        }
        return stepStateList;
    }

    private StepStateList buildStepStateList(CoachWeekTraining training) {
        // Steps come from the training's completed rounds; name and completed time are then set on
        // the list, so both summary screens get them.
        StepStateList stepStateList = StepListBuilder.buildStepStateList(training.getCompletedRounds());
        stepStateList.setName(training.getName());
        stepStateList.setCompletedTime(training.getTimeCompleted());
        return stepStateList;
    }
}
