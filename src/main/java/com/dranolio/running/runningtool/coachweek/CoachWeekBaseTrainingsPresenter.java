/*
 * Builds and describes one training row. createView injects the presenter, inflates the training
 * layout against the parent without attaching it, and binds the title and subtitle fields, so it
 * must run before those fields or the binding are used. buildSubTitle turns a training's intensity
 * level name into its localized subtitle.
 */
package com.dranolio.running.runningtool.coachweek;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.runningtool.PersonalBestController;

import javax.inject.Inject;

public class CoachWeekBaseTrainingsPresenter {
    @Bind(R.id.subTitle) TextView subTitle;
    @Bind(R.id.title) TextView title;
    protected ViewDataBinding binding;

    @Inject PersonalBestController personalBestController;

    public View createView(ViewGroup parent) {
        BaseApplication.get(parent.getContext()).appInjector().inject(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.coach_week_training, parent, false);
        View view = binding.getRoot();

        ButterKnife.bind(this, view);

        return view;
    }

    protected String buildSubTitle(Context context, CoachWeekTraining coachWeekTraining) {
        // A training without an intensity level gets an empty subtitle and no enum lookup.
        if (coachWeekTraining.getIntensityLevel() == null) {
            return "";
        }
        CoachWeekTraining.IntensityLevel intensityLevel =
                CoachWeekTraining.IntensityLevel.fromName(coachWeekTraining.getIntensityLevel());
        return context.getString(intensityLevel.coachTrainingSubTitle);
    }
}
