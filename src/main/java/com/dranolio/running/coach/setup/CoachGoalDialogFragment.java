/*
 * Dialog fragment that lists four coach goals. selectedGoal and setCallback are chained on the
 * instance before it is shown. onCreateDialog inflates the binding, and bindGoal colours the goal
 * that matches selectedGoal and gives each goal a click listener that reports it and dismisses.
 */
package com.dranolio.running.coach.setup;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.databinding.DialogCoachGoalBinding;
import com.dranolio.running.view.DranolioDialog;

/**
 * Dialog that picks the coach's goal. The goal chosen before is highlighted; a tap on a goal hands
 * it to the callback and closes the dialog.
 */
public class CoachGoalDialogFragment extends CoachBaseDialogFragment {

    /**
     * Set only through the chained setter; null leaves every goal in its default colour.
     */
    @Nullable
    private CoachGoal selectedGoal;
    /**
     * May be null; a tap then only dismisses.
     */
    @Nullable
    private CoachGoalDialogCallback callback;

    public static CoachGoalDialogFragment newInstance() {
        return new CoachGoalDialogFragment();
    }

    /**
     * Null highlights no goal.
     */
    public CoachGoalDialogFragment selectedGoal(@Nullable CoachGoal selectedGoal) {
        this.selectedGoal = selectedGoal;
        return this;
    }

    public CoachGoalDialogFragment setCallback(@Nullable CoachGoalDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The binding is inflated with the activity's LayoutInflater and passed to DranolioDialog
        // as its content view.
        DialogCoachGoalBinding binding = DialogCoachGoalBinding.inflate(getActivity().getLayoutInflater());
        bindGoal(binding.goalWeight, CoachGoal.WEIGHT);
        bindGoal(binding.goalEndurance, CoachGoal.ENDURANCE);
        bindGoal(binding.goalSpeed, CoachGoal.SPEED);
        bindGoal(binding.goalFitness, CoachGoal.FITNESS);
        return DranolioDialog.build(getActivity())
                .view(binding.getRoot())
                .build();
    }

    private void bindGoal(TextView goalView, final CoachGoal goal) {
        // Compared with ==, so only the same instance as selectedGoal gets the accent colour.
        if (goal == selectedGoal) {
            goalView.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent));
        }
        goalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goal is reported before dismiss, and dismiss runs even when no callback is
                // set.
                if (callback != null) {
                    callback.onGoalChosen(goal);
                }
                dismiss();
            }
        });
    }

    public interface CoachGoalDialogCallback {
        void onGoalChosen(CoachGoal goal);
    }
}
