/*
 * Turns a post-workout view model into list rows: the model's step items first, then one footer
 * row at the end. The view type of each row is also the layout resource that onCreateViewHolder
 * inflates. Each holder keeps the data binding of its row, and onBindViewHolder sets the matching
 * layout variable on it.
 */
package com.dranolio.running.runningtool.postworkout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.running.BR;

import java.util.List;

/**
 * Lists the sprint and pause bars of a finished workout, followed by one footer row that is bound
 * to the whole view model. The view type is the layout id to inflate.
 */
public class PostWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FOOTER_COUNT = 1;

    private final List<WorkoutStepListItem> items;
    private final PostWorkoutViewModel postWorkoutViewModel;

    public PostWorkoutAdapter(PostWorkoutViewModel postWorkoutViewModel) {
        this.postWorkoutViewModel = postWorkoutViewModel;
        // The step list is read from the model only here; every later count and lookup uses this
        // reference.
        this.items = postWorkoutViewModel.getWorkoutStepListItems();
    }

    @Override
    public int getItemCount() {
        return items.size() + FOOTER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the steps is the footer: with 3 steps, positions 0 to 2 are steps
        // and 3 is the footer.
        return position == items.size() ? postWorkoutViewModel.getLayoutId() : items.get(position).getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolderPostWorkout(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = ((ViewHolderPostWorkout) holder).getBinding();
        if (position == items.size()) {
            binding.setVariable(BR.postWorkoutViewModel, postWorkoutViewModel);
        } else {
            WorkoutStepListItem item = items.get(position);
            // Run steps go to the sprint variable and the rest to pause. The row's layout must
            // declare the variable it gets, or setVariable binds nothing.
            binding.setVariable(item.isRun() ? BR.sprint : BR.pause, item);
        }
        // Applies the binding at once, so a reused row shows its new item before it is drawn.
        binding.executePendingBindings();
    }

    private static class ViewHolderPostWorkout extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        ViewHolderPostWorkout(View itemView) {
            super(itemView);
            // The inflated layout must be a data-binding layout for this call to return a binding.
            binding = DataBindingUtil.bind(itemView);
        }

        ViewDataBinding getBinding() {
            return binding;
        }
    }
}
