/*
 * Holds what the post-workout screen displays and derives the display values from the workout's
 * step items. The constructor stores the workout data and decides the save button's label and
 * visibility from saved and completedEntity. It then scales each run step's progress against the
 * longest run and finally asks the application injector to fill personalBestController and
 * distanceFormatter. Because that injection runs last, the fields are still null while the
 * constructor runs, and getDistanceSum and setPb rely on it having finished.
 */
package com.dranolio.running.runningtool.postworkout;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Stores all the data that has to be displayed on the screen.
 * So all TextViews, ImageViews, ProgressViews etc.
 */

public class PostWorkoutViewModel implements ViewModelItemType {
    @Inject
    PersonalBestController personalBestController;

    @Inject
    DistanceFormatter distanceFormatter;

    private String workoutName;

    private boolean isPersonalBest;
    private boolean hasStar;
    private int points;

    private ArrayList<WorkoutStepListItem> workoutStepListItems;

    private float totalTime;
    private Float distanceSum;
    private int restSum;

    private boolean saved;
    private int saveButtonStringRes;
    /**
     * Holds a View visibility constant; when saved is true and completedEntity is non-null it
     * keeps its default 0, which is the value of View.VISIBLE.
     */
    private int saveButtonVisible;

    private static final int PERCENTAGE = 100;
    private int workoutId;

    public PostWorkoutViewModel(Context context, int workoutId, ArrayList<WorkoutStepListItem> workoutStepListItems,
                                String workoutName,
                                float totalTime,
                                Float distanceSum,
                                int restSum,
                                boolean hasStar,
                                int points,
                                boolean saved,
                                boolean isPersonalBest,
                                CompletedEntity completedEntity) {
        this.workoutId = workoutId;
        this.workoutName = workoutName;
        this.workoutStepListItems = workoutStepListItems;
        this.distanceSum = distanceSum;
        this.restSum = restSum;
        this.totalTime = totalTime;
        this.hasStar = hasStar;
        this.points = points;
        this.saved = saved;
        this.isPersonalBest = isPersonalBest;

        // Default label; it is replaced by the share label only for a saved workout that has a
        // completed entity.
        saveButtonStringRes = R.string.fl_mob_run_postrun_cta;

        // Three cases: not saved gives a visible button with the post-run label; saved with an
        // entity gives the share label; saved without an entity hides the button.
        if(saved) {
            if(completedEntity != null) {
                saveButtonStringRes = R.string.fl_mob_run_sharerun_cta;
            }
            else{
                saveButtonVisible = View.GONE;
            }
        }
        else{
            saveButtonVisible = View.VISIBLE;
        }
        // Runs before injection because it only needs the step list, which must not be null here
        // or the loop throws.
        initLongestSprintTime();
        BaseApplication.get(context).appInjector().inject(this);
    }

    /**
     * Sets the personal best into the textview.
     *
     * @param txt        The textview
     * @param viewModel  The viewmodel which holds the data
     */
    @BindingAdapter("android:text")
    public static void setPb(TextView txt, PostWorkoutViewModel viewModel) {
        // A saved workout reuses the stored personal-best flag; an unsaved one lets the controller
        // work out the personal best from the time, the workout type and workoutId.
        if(viewModel.saved){
            // totalTime is truncated to whole units by the cast, so 95.7 is passed as 95.
            viewModel.getInstance().personalBestController.updatePersonalBestTextView(txt, (int) viewModel.totalTime,
                    viewModel.isPersonalBest, viewModel.hasStar,true);
        }else {
            viewModel.getInstance().personalBestController.determinePersonalBest(txt, (int) viewModel.totalTime,
                    PersonalBestController.TrainingsType.Workout, viewModel.workoutId, viewModel.hasStar, true, true);
        }
    }

    /**
     * Sums the distances of the step items, not the stored distanceSum; pause items contribute
     * their default distance of 0.
     */
    public String getDistanceSum() {
        List<Integer> intList = new ArrayList<>();
        for(WorkoutStepListItem item : workoutStepListItems){
            intList.add(item.distance);
        }

        return distanceFormatter.formatToValue(intList);
    }

    public String getPoints() {
        return String.valueOf(points);
    }

    public String getRestSum() {
        return StringFormatter.formatSeconds(restSum);
    }

    public int getSaveButtonVisible() {
        return saveButtonVisible;
    }

    @StringRes
    public int getSaveButtonStringRes() {
        return saveButtonStringRes;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public float getTotalTime() {
        return totalTime;
    }

    public boolean isPersonalBest() {
        return isPersonalBest;
    }

    public ArrayList<WorkoutStepListItem> getWorkoutStepListItems() {
        return workoutStepListItems;
    }

    /**
     * Two passes: the first finds the longest run time, the second writes each run's percentage of
     * it, so the longest run always shows 100.
     */
    private void initLongestSprintTime(){
        int longestSprint = 0;
        //check time of the sprints to get the longest one
        for(WorkoutStepListItem model : workoutStepListItems){
            if(model.isRun()){
                int stepTime = model.getTime();
                if(stepTime > longestSprint){
                    longestSprint = stepTime;
                }
            }
        }

        //calc the ratio of all sprints to the longest sprint
        for(WorkoutStepListItem model : workoutStepListItems){
            if(model.isRun()) {
                int time = model.getTime();
                // Example: with a longest sprint of 120 and a step of 90, the ratio is 0.75 and
                // the progress is 75; if every run time is 0, 0/0f is NaN and the cast yields 0.
                float ratio = time / (float) longestSprint;
                // The int cast truncates, so 0.666 becomes 66, not 67.
                model.setProgressInPercent((int) (ratio * PERCENTAGE));
            }
        }
    }

    /**
     * Lets the static binding adapter reach the instance's injected controller through the view
     * model it receives.
     */
    public PostWorkoutViewModel getInstance(){
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.post_workout_timebar_footer;
    }
}
