package com.dranolio.running.runningtool.profile;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.workout.Step;
import com.dranolio.running.runningtool.ongoing.workout.StepListBuilder;
import com.dranolio.running.runningtool.ongoing.workout.StepState;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.postrun.PostRunActivity;
import com.dranolio.running.runningtool.postworkout.PostWorkoutActivity;
import com.dranolio.running.runningtool.postworkout.ViewModelItemType;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.StringFormatter;

import javax.inject.Inject;

/**
 * View model for a completed entity in the profile view. Can either be a completed run or
 * completed workout.
 */
public class CompletedEntityViewModel implements ViewModelItemType {

    /**
     * Keeps the construction context, which onClick later casts to Activity.
     */
    private Context context;
    private UserProfile userProfile;
    private CompletedEntity completedEntity;
    private String name;
    private String timeLabel;
    private String title;
    private String distance;

    @Inject GATracker tracker;
    @Inject PersonalBestController personalBestController;
    @Inject DistanceFormatter distanceFormatter;

    public CompletedEntityViewModel(Context context, UserProfile userProfile,
                                    CompletedEntity completedEntity) {
        this.context = context;
        this.userProfile = userProfile;
        this.completedEntity = completedEntity;

        // This must run before the title and distance are computed, because they use
        // distanceFormatter.
        BaseApplication.get(context).appInjector().inject(this);

        // A null first or last name shows up as the text "null".
        name = userProfile.getFirstName() + " " + userProfile.getLastName();
        timeLabel = StringFormatter.formatTimeDifference(context, completedEntity.completedAt());

        // set title and distance
        if ("CompletedFreeRun".equalsIgnoreCase(completedEntity.type())) {
            // Showing a free run
            title = context.getString(R.string.fl_mob_run_freerun_title);
            // Only free runs get a distance text, so the other kinds leave distance null. A null
            // type takes the final branch, because the literal sits on the left of
            // equalsIgnoreCase.
            distance = distanceFormatter.formatToLargeNumberRepresentation(completedEntity.distance(), true);
        } else if ("CompletedWorkout".equalsIgnoreCase(completedEntity.type())) {
            // Showing a completed workout
            title = completedEntity.name();
        } else {
            // Showing a running tool workout
            title = distanceFormatter.localizeRunTitle(completedEntity.distance());
        }
    }

    /**
     * Data binding adapter for the specified personal best it takes in the text view, a time in
     * seconds
     * and a boolean to check if the there is a personal best.
     *
     * @param view            to be set
     * @param completedEntity containing data that needs to be shown in the text view
     */
    @BindingAdapter("android:text")
    public static void setPb(TextView view, CompletedEntityViewModel completedEntity) {
        // The parameter is the view model, not the entity.
        CompletedEntity entity = completedEntity.getCompletedEntity();
        // get the instance of the view model to pass down to the controller
        CompletedEntityViewModel vm = completedEntity.getInstance();
        // This uses the view model's injected controller, so it works only for a view model whose
        // constructor has finished.
        vm.personalBestController.updatePersonalBestTextView(view, entity.time(),
                entity.isPersonalBest(), entity.hasStar(), false);
    }

    /**
     * Builds a {@link StepStateList} from a completed entity object.
     *
     * @param entity to convert
     * @return a normalized list of step states
     */
    public static StepStateList buildStepStateList(CompletedEntity entity) {

        StepStateList stepStateList = StepListBuilder.buildStepStateList(entity.rounds());
        stepStateList.setName(entity.name());
        // Name and completed time are set whatever the rounds hold.
        stepStateList.setCompletedTime(entity.time());

        // If no rounds were sent back, it's a one step workout
        if (entity.rounds() == null) {
            // With no rounds, the whole entity is represented as a single step. Its current value
            // and elapsed time are set to the finished totals.
            Step oneStep = new Step(-1, entity.distance(), 0, entity.name());
            StepState stepState = new StepState(oneStep);
            stepState.setCurrentValue(oneStep.getValue());
            stepState.setCurrentElapsedTime(entity.time());
            stepStateList.addStep(stepState);
        }

        return stepStateList;
    }

    public CompletedEntity getCompletedEntity() {
        return completedEntity;
    }

    public String getDistance() {
        return distance;
    }

    public String getName() {
        return name;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public String getTitle() {
        return title;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    /**
     * Start the post run or post workout view when this profile item is clicked.
     *
     * @param view not null
     */
    public void onClick(View view) {
        // type is either CompletedFreeRun, CompletedWorkout or a running tool workout
        String type = completedEntity.type();

        // A null or empty type does nothing at all, not even the screen tracking.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        tracker.sendScreenName("profile_detailedview");

        // Throws ClassCastException unless the view model was built with an Activity context.
        Activity activity = (Activity) context;

        if ("CompletedFreeRun".equalsIgnoreCase(type)) {
            PostRunActivity.startFromCompletedEntity(activity, completedEntity);
        } else if ("CompletedWorkout".equalsIgnoreCase(type)) {
            PostWorkoutActivity.startFromCompletedEntity(activity, completedEntity);
        } else {
            // Any other type is treated as a running tool workout and opens the post run screen,
            // like a free run.
            PostRunActivity.startFromCompletedEntity(activity, completedEntity);
        }
    }

    /**
     * Get the instance of the view model
     *
     * @return the view model
     */
    public CompletedEntityViewModel getInstance() {
        // Returns this. setPb uses it to reach the injected controller.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_item;
    }
}
