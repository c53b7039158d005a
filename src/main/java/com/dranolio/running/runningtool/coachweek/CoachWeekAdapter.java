/*
 * Feeds a RecyclerView one header row, one row per coach-week day and one footer row, each backed
 * by a data-binding view model. The constructor sorts the week's days in place and builds one item
 * view model per day, so itemViewModels and coachWeek.getDays() share indices, and day index i
 * sits at adapter position i+1. Each row's view type is its view model's layout id, which
 * onCreateViewHolder inflates directly. Day rows also get an ItemViewHolder that keeps one
 * training sub-view per training.
 */
package com.dranolio.running.runningtool.coachweek;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekTraining;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class CoachWeekAdapter extends RecyclerView.Adapter<CoachWeekAdapter.ViewHolder> {
    private CoachWeek coachWeek;
    private LayoutInflater layoutInflater;

    private CoachWeekHeaderViewModel headerViewModel;
    private List<CoachWeekItemViewModel> itemViewModels;
    private CoachWeekFooterViewModel footerViewModel;

    @Inject
    DranolioClient dranolioClient;

    public CoachWeekAdapter(Context context, CoachWeek coachWeek) {
        // Injection has to come first because dranolioClient is handed to every item view model
        // built below.
        BaseApplication.get(context).appInjector().inject(this);

        this.coachWeek = coachWeek;
        layoutInflater = LayoutInflater.from(context);

        headerViewModel = new CoachWeekHeaderViewModel(coachWeek);
        footerViewModel = new CoachWeekFooterViewModel(context, coachWeek);

        // A missing day list becomes an empty one so that getItemCount and sorting never see null;
        // an empty week then shows only the header and footer, a count of 2.
        if (coachWeek.getDays() == null) {
            coachWeek.setDays(new ArrayList<CoachWeekDay>());
        }

        itemViewModels = new ArrayList<>();

        List<CoachWeekDay> sortedDays = sortDays(coachWeek.getDays());

        for (CoachWeekDay coachDay : sortedDays) {
            itemViewModels.add(new CoachWeekItemViewModel(context, dranolioClient, coachWeek, coachDay));
        }
    }

    /**
     * Sorts the given list itself by ascending day number and returns that same list, so the
     * week's own order changes too: days 3, 1, 2 become 1, 2, 3.
     */
    private List<CoachWeekDay> sortDays(List<CoachWeekDay> days) {
        Collections.sort(days, new Comparator<CoachWeekDay>() {
            @Override
            public int compare(CoachWeekDay lhs, CoachWeekDay rhs) {
                return lhs.getDayNumber() - rhs.getDayNumber();
            }
        });
        return days;
    }

    @Override
    public CoachWeekAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType, so it names the layout to inflate; the
        // view is not attached because RecyclerView adds rows itself.
        View view = DataBindingUtil.inflate(layoutInflater, viewType, parent, false).getRoot();
        if (viewType == R.layout.coach_week_item) {
            return new ItemViewHolder(view);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CoachWeekAdapter.ViewHolder viewHolder, int position) {
        // first arguments are data binding variable ids
        if (position == 0) {
            viewHolder.getBinding().setVariable(11, headerViewModel);
        } else if (position == this.getItemCount() - 1) {
            viewHolder.getBinding().setVariable(22, footerViewModel);
        } else {
            // Position p maps to item view model p-1 because the header takes position 0.
            viewHolder.getBinding().setVariable(28, itemViewModels.get(position - 1));
        }
        // Applies the view model now rather than on a later frame, so the row is current before
        // updateView changes it below.
        viewHolder.getBinding().executePendingBindings();

        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).updateView(getDayItem(position));
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer add two rows: with 3 days, positions 0 to 4 exist, 1 to 3 are days and
        // 4 is the footer.
        return coachWeek.getDays().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerViewModel.getLayoutId();
        }
        if (position == this.getItemCount() - 1) {
            return footerViewModel.getLayoutId();
        }
        return itemViewModels.get(position - 1).getLayoutId();
    }

    public CoachWeekDay getDayItem(int position) {
        return coachWeek.getDays().get(position - 1);
    }

    /**
     * Forwarded so the footer cancels its pending requests when the host pauses.
     */
    public void onPause() {
        footerViewModel.onPause();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Inner rather than static because updateView passes the adapter's coachWeek to each training
     * presenter.
     */
    public class ItemViewHolder extends ViewHolder {
        @Bind(value = R.id.trainingsContainer)
        ViewGroup trainingsContainer;

        @Bind(R.id.circleFlipper) ViewFlipper circleFlipper;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeps one child per training in trainingsContainer, each tagged with its presenter, and
         * rebuilds the children only when the count differs: a recycled row that showed 2
         * trainings reuses its presenters for 2 and rebuilds all of them for 3. A day with no
         * trainings just empties the container.
         */
        public void updateView(CoachWeekDay coachDay) {
            List<CoachWeekTraining> trainings = coachDay.getTrainings();
            if (trainings == null || trainings.size() == 0) {
                trainingsContainer.removeAllViews();
                return;
            }
            if (trainingsContainer.getChildCount() != trainings.size()) {
                trainingsContainer.removeAllViews();
                for (int i = 0; i < trainings.size(); ++i) {
                    CoachWeekTrainingsPresenter presenter = new CoachWeekTrainingsPresenter();
                    View subContainer = presenter.createView(trainingsContainer);
                    subContainer.setTag(presenter);

                    trainingsContainer.addView(subContainer);
                }
            }

            for (int i = 0; i < trainings.size(); ++i) {
                View subContainer = trainingsContainer.getChildAt(i);
                if (subContainer == null) {
                    continue;
                }
                CoachWeekTrainingsPresenter presenter = (CoachWeekTrainingsPresenter) subContainer.getTag();
                if (presenter == null) {
                    continue;
                }

                presenter.updateView(coachWeek, coachDay, trainings.get(i));
            }

            // Child 1 is shown for a completed day and child 0 otherwise, so the flipper layout
            // needs at least two children in that order.
            if (coachDay.isCompleted()) {
                circleFlipper.setDisplayedChild(1);
            } else {
                circleFlipper.setDisplayedChild(0);
            }
        }
    }
}
