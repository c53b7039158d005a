/*
 * Turns a step state list into run and pause list items, inflates each row from the layout id its
 * item reports, and refreshes the progress and time of one row as the workout advances. The
 * constructor builds the item list once. getItemViewType hands each item's layout id to
 * onCreateViewHolder as the view type, and onBindViewHolder binds the item into that layout.
 * updateItem changes an existing item in place and then asks the RecyclerView to rebind that
 * position.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranolio.running.runningtool.postworkout.WorkoutStepListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the list of workout steps.
 */
public class WorkoutStepsAdapter extends RecyclerView.Adapter<WorkoutStepsAdapter.ViewHolderPostWorkout> {

    /**
     * Scales a current/max ratio to a progress value from 0 to 100.
     */
    public static final float HUNDRED_PERCENT = 100.0f;

    /**
     * Filled only in the constructor, in state order but without states whose type is neither 0
     * nor 1, so positions line up with steps only when every state is a run or a pause.
     */
    private final List<WorkoutStepListItem> items = new ArrayList<>();

    public WorkoutStepsAdapter(Context context, StepStateList stepStateList) {
        List<StepState> states = stepStateList.getRoundStates();
        // run items are numbered starting at 1
        int runCounter = 1;
        for (int i = 0; i < states.size(); i++) {
            StepState state = states.get(i);

            // type 0: run
            if (state.getType() == 0) {
                WorkoutStepListItem item = OngoingWorkoutStepListItem.buildRunItem(context, state, runCounter);
                // A run whose current value already equals its max starts at 100, and one at zero
                // starts at 0.
                item.setProgressInPercent(state.getCurrentValue() / state.getMaxValue() * HUNDRED_PERCENT);
                // Only runs advance the counter, so run, pause, run are labelled 1 and 2.
                runCounter++;
                items.add(item);
            }
            // type 1: pause
            if (state.getType() == 1) {
                WorkoutStepListItem item = OngoingWorkoutStepListItem.buildPauseItem(context, state);
                item.setProgressInPercent(0.0f);
                items.add(item);
            }
        }
    }

    public WorkoutStepListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, which onCreateViewHolder inflates directly.
        return items.get(position).getLayoutId();
    }

    @Override
    public void onBindViewHolder(ViewHolderPostWorkout holder, int position) {
        WorkoutStepListItem item = items.get(position);
        // Run and pause layouts receive the item under different binding variable ids.
        if (item.isRun()) {
            holder.getBinding().setVariable(5, item);
        }
        else {
            holder.getBinding().setVariable(23, item);
        }
        // Applies the binding now so a recycled row doesn't briefly show the previous item's
        // values.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public ViewHolderPostWorkout onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ViewHolderPostWorkout(binding);
    }

    /**
     * updates the underlying data model.
     *
     * @param position      position of the item to update
     * @param stepStateList current state to update field of current view
     */
    public void updateItem(int position, StepStateList stepStateList) {
        // Values come from the current step, not from the step at position, so callers must pass
        // the position of the current step.
        StepState stepState = stepStateList.getCurrentStepState();

        // An out-of-range position is ignored without any change.
        if (position >= items.size()) {
            return;
        }
        WorkoutStepListItem item = items.get(position);

        float percent;
        if (stepState.getType() == 0) {
            percent = stepState.getCurrentValue() / stepState.getMaxValue() * HUNDRED_PERCENT;
            item.setTime((int) stepState.getCurrentElapsedTime());
        }
        else {
            // Any non-run step counts down: progress is the remaining share, 100 at the start and
            // 0 when current reaches max, and the time shown is max minus elapsed.
            percent = (stepState.getMaxValue() - stepState.getCurrentValue()) / stepState.getMaxValue() * HUNDRED_PERCENT;
            item.setTime((int) (stepState.getMaxValue() - stepState.getCurrentElapsedTime()));
        }
        item.setProgressInPercent(percent);

        notifyItemChanged(position);
    }

    /**
     * Used for each step item in the recyclerview.
     */
    protected static class ViewHolderPostWorkout extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can set variables on the row's binding.
         */
        private ViewDataBinding binding;

        public ViewHolderPostWorkout(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
