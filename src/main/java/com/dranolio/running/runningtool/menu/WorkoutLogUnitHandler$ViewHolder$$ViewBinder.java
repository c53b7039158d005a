/*
 * Wires one step row of the workout logging screen. bind finds the required label and value
 * TextViews in the row and makes taps on the value call the holder's onDistanceClicked through a
 * debouncing listener. unbind drops both view references.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class WorkoutLogUnitHandler$ViewHolder$$ViewBinder<T extends WorkoutLogUnitHandler.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        target.stepLabel = null;
        target.stepValue = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.stepLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.manual_logging_step_label, "field 'stepLabel'"), R.id.manual_logging_step_label, "field 'stepLabel'");
        // The value view is looked up once and used both for the field cast and for the click
        // listener, so both refer to the same view.
        View view = (View) finder.findRequiredView(source, R.id.manual_logging_step_value, "field 'stepValue' and method 'onDistanceClicked'");
        target.stepValue = (TextView) finder.castView(view, R.id.manual_logging_step_value, "field 'stepValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDistanceClicked();
            }
        });
    }
}
