/*
 * Feeds a RecyclerView with one row per training of a single coach week day. The constructor
 * builds one item view model per training up front. getItemViewType returns each model's layout
 * id, which onCreateViewHolder inflates through data binding. onBindViewHolder hands the row its
 * view model, fills the row's training container through a fresh presenter, and flips the status
 * circle by completion.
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
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekTraining;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoachWeekHellDayAdapter extends RecyclerView.Adapter<CoachWeekHellDayAdapter.ViewHolder> {
    /**
     * The same day object is passed to every item view model, so both sides read one training
     * list.
     */
    private CoachWeekDay mDay;
    private LayoutInflater layoutInflater;
    private List<CoachWeekHellDayItemViewModel> itemViewModels;
    @Inject
    DranolioClient dranolioClient;

    /**
     * Injection runs first because dranolioClient must be set before the view models below
     * receive it.
     */
    public CoachWeekHellDayAdapter(Context context, CoachWeekDay day) {
        BaseApplication.get(context).appInjector().inject(this);

        mDay = day;
        layoutInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so the loop below and getItemCount see size zero
        // instead of failing.
        if (mDay.getTrainings() == null) {
            mDay.setTrainings(new ArrayList<CoachWeekTraining>());
        }
        itemViewModels = new ArrayList<>();
        // The loop runs over a copy, so the view models are built from the trainings as they are
        // at construction.
        for (CoachWeekTraining training : new ArrayList<>(day
                .getTrainings())) {
            itemViewModels.add(new CoachWeekHellDayItemViewModel(context, dranolioClient, mDay, training));
        }
    }

    @Override
    public int getItemCount() {
        // Positions index both this live list and itemViewModels, so the two must stay the same
        // length.
        return mDay.getTrainings().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout resource id as the view type lets onCreateViewHolder inflate it
        // directly; every item here reports coach_week_hell_day_item.
        return itemViewModels.get(position).getLayoutId();
    }

    public CoachWeekTraining getTrainingItem(int position) {
        return mDay.getTrainings().get(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The view model is set before updateView, and executePendingBindings applies it at once
        // rather than on the next frame, so the row is complete when binding returns.
        holder.getBinding().setVariable(2, itemViewModels.get(position));
        holder.updateView(getTrainingItem(position));
        holder.getBinding().executePendingBindings();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id here; attachToParent is false because RecyclerView adds the view
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        @Bind(R.id.circleFlipper)
        ViewFlipper circleFlipper;
        @Bind(R.id.trainingsContainer)
        ViewGroup trainingsContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills circleFlipper and trainingsContainer first, then the data binding
            // is attached to the same root view.
            ButterKnife.bind(this, itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void updateView(CoachWeekTraining training) {
            // A null training only clears the container and leaves the circle showing whatever it
            // showed before.
            boolean isEmptyView = training == null;
            if(isEmptyView) {
                trainingsContainer.removeAllViews();
                return;
            }

            // Old content is removed on every bind, so a recycled holder shows one presenter view,
            // not one per past bind.
            trainingsContainer.removeAllViews();
            CoachWeekHellDayTrainingsPresenter trainingsPresenter = new CoachWeekHellDayTrainingsPresenter();
            View trainingsView = trainingsPresenter.createView(trainingsContainer);
            // The presenter is stored as the view's tag, keeping it tied to the view it created.
            trainingsView.setTag(trainingsPresenter);
            trainingsContainer.addView(trainingsView);
            trainingsPresenter.updateView(mDay, training);

            if (training.isHasCompleted()) {
                circleFlipper.setDisplayedChild(1);
            } else {
                circleFlipper.setDisplayedChild(0);
            }
        }
    }
}
