/*
 * Turns a list of Run items into RecyclerView rows. onCreateViewHolder inflates one row layout and
 * ViewHolderRun attaches a data binding to it once. onBindViewHolder then hands the run at that
 * position to the binding and sets a click handler that passes the run to an optional listener.
 * Stable ids and row contents both read the list kept by GenericSportAdapter through getItems().
 */
package com.dranolio.running.runningtool.navigation;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.running.R;
import com.dranolio.running.models.Run;

import java.util.List;

public class RunAdapter extends GenericSportAdapter<Run> {
  private OnItemClickListener onItemClickListener;

  public RunAdapter(List<Run> runs) {
    super(runs);
  }

  @Override public long getItemId(int position) {
    // Uses the run's own id, so the id belongs to the item and not to its position in the list.
    return getItems().get(position).getId();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    ViewHolderRun viewHolder = (ViewHolderRun) holder;
    // generated data binding variable id
    viewHolder.getBinding().setVariable(5, getItems().get(position));
    // Runs the binding right away, so a recycled row shows this run before it is drawn instead of
    // waiting for the next scheduled binding pass.
    viewHolder.getBinding().executePendingBindings();

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The listener is optional, and setOnItemClickListener can replace it at any time; when
        // none is set, tapping a row does nothing.
        if (onItemClickListener != null) {
          onItemClickListener.onClick(getItems().get(position));
        }
      }
    });
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    View item = layoutInflater.inflate(R.layout.training_distances_row, parent, false);

    return new ViewHolderRun(item);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  interface OnItemClickListener {
    void onClick(Run item);
  }

  private static class ViewHolderRun extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public ViewHolderRun(View item) {
      super(item);
      // The row is bound once when the holder is created, so each later bind only swaps the
      // variable and does not search the view tree again.
      binding = DataBindingUtil.bind(item);
    }

    public ViewDataBinding getBinding() {
      return binding;
    }
  }
}
