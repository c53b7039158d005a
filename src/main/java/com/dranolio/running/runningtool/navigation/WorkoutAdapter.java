/*
 * Turns a list of WorkoutViewModel items into RecyclerView rows. onCreateViewHolder inflates one
 * workout row layout and ViewHolderWorkout attaches a data binding to it once. onBindViewHolder
 * hands the model at that position to the binding, so the layout reads the model's display values,
 * and sets a click handler that passes the model to an optional listener. Stable ids come from
 * each model's workout id, read from the list kept by GenericSportAdapter.
 */
package com.dranolio.running.runningtool.navigation;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.running.R;

import java.util.List;

public class WorkoutAdapter extends GenericSportAdapter<WorkoutViewModel> {
  private OnItemClickListener onItemClickListener;

  public WorkoutAdapter(List<WorkoutViewModel> workoutViewModels) {
    super(workoutViewModels);
  }

  @Override
  public long getItemId(int position) {
    // The id comes from the wrapped workout, so it stays with the workout when the list order
    // changes.
    return getItems().get(position).getId();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ViewHolderWorkout viewHolder = (ViewHolderWorkout) holder;
    // generated data binding variable id
    viewHolder.getBinding().setVariable(16, getItems().get(position));
    // Runs the binding right away, so a recycled row shows this workout's name, image and colors
    // before it is drawn.
    viewHolder.getBinding().executePendingBindings();

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The listener is optional; rows ignore taps until setOnItemClickListener has supplied
        // one.
        if (onItemClickListener != null) {
          onItemClickListener.onClick(getItems().get(position));
        }
      }
    });
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View item = layoutInflater.inflate(R.layout.training_workouts_row, parent, false);
    return new ViewHolderWorkout(item);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  interface OnItemClickListener {
    void onClick(WorkoutViewModel item);
  }

  private static class ViewHolderWorkout extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public ViewHolderWorkout(View item) {
      super(item);
      // The row is bound once when the holder is created, so each later bind only swaps the
      // variable.
      binding = DataBindingUtil.bind(item);
    }

    public ViewDataBinding getBinding() {
      return binding;
    }
  }
}
