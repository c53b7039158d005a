/*
 * Backs the RecyclerView of sprint and rest rows, plus one footer row bound to the whole view
 * model at the end. Row layouts double as view types: getItemViewType returns a layout id, and
 * onCreateViewHolder inflates it as a data binding layout. updateColor moves a highlight flag
 * between rows, updateList swaps in new rows, and both call notifyDataSetChanged.
 */
package com.dranolio.running.runningtool.preworkout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PreWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface OnItemClickListener {
        void onClick(int adapterPosition);
    }

    /**
     * One footer row, at position items.size(), after all list items.
     */
    private static final int FOOTER_COUNT = 1;

    private List<PreWorkoutListItem> items;
    private PreWorkoutViewModel preWorkoutViewModel;
    private int currentItemPos;
    private OnItemClickListener onItemClickListener;

    public PreWorkoutAdapter(PreWorkoutViewModel preWorkoutViewModel) {
        this.preWorkoutViewModel = preWorkoutViewModel;
        this.items = preWorkoutViewModel.getPreWorkoutListItems();
    }

    @Override
    public int getItemCount() {
        return items.size() + FOOTER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer and takes the view model's layout; every other position
        // takes its item's layout.
        return position == items.size() ? preWorkoutViewModel.getLayoutId() : items.get(position).getLayoutId();
    }

    /**
     * Footer rows get the view model and other rows get their item; executePendingBindings applies
     * the variables at once, so a recycled row does not show old values until the next frame.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == preWorkoutViewModel.getLayoutId()) {
            showFooter((ViewHolderPreWorkout) holder);
        } else {
            PreWorkoutListItem item = items.get(position);

            // data binding variable ids of the sprint and the pause item layouts
            if (item.isSprint()) {
                ((ViewHolderPreWorkout) holder).getBinding().setVariable(1, item);
            } else {
                ((ViewHolderPreWorkout) holder).getBinding().setVariable(23, item);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }

        ((ViewHolderPreWorkout) holder).getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(viewType, parent, false);
        return new ViewHolderPreWorkout(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateColor(int currentItemPos) {

        // Positions outside the list, such as -1 or the footer's index, are ignored and cause no
        // rebind.
        if (currentItemPos >= 0 && currentItemPos < items.size()) {
            // While the highlight is still on row 0, row 0 is marked highlighted, which gives the
            // first row its highlight on the first call.
            if (this.currentItemPos == 0 && items.get(this.currentItemPos) != null) {
                items.get(0).setHighlightedTextColor(true);
            }

            if (this.currentItemPos != currentItemPos) {
                // The old index can exceed the list after updateList shrinks it, so it is cleared
                // only when still in range. Example: old 0 and new 2 clears row 0, marks row 2 and
                // stores 2.
                if (this.currentItemPos < items.size()) {
                    items.get(this.currentItemPos).setHighlightedTextColor(false);
                }
                items.get(currentItemPos).setHighlightedTextColor(true);
                this.currentItemPos = currentItemPos;
            }

            notifyDataSetChanged();
        }
    }

    public void updateList(PreWorkoutViewModel preWorkoutViewModel) {
        this.preWorkoutViewModel = preWorkoutViewModel;
        // Refills the list object the adapter already holds rather than adopting the new model's
        // list.
        items.clear();
        items.addAll(preWorkoutViewModel.getPreWorkoutListItems());
        notifyDataSetChanged();
    }

    private void showFooter(ViewHolderPreWorkout holder) {
        // data binding variable id of the footer layout
        holder.getBinding().setVariable(21, preWorkoutViewModel);
    }

    private static class ViewHolderPreWorkout extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewHolderPreWorkout(View itemView) {
            super(itemView);
            // The inflated layout must be a data binding layout, because every row is bound
            // through its ViewDataBinding.
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
