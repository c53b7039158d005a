/*
 * Binds an ItemViewHolder's trainingsContainer and circleFlipper to views found by id in the given
 * source, and sets both fields back to null on unbind. Both lookups are required, so the quoted
 * field name is what the library reports when a view is absent or has the wrong type.
 */
package com.dranolio.running.runningtool.coachweek;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class CoachWeekAdapter$ItemViewHolder$$ViewBinder<T extends CoachWeekAdapter.ItemViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.trainingsContainer, "field 'trainingsContainer'");
        target.trainingsContainer = finder.<ViewGroup>castView(view, R.id.trainingsContainer, "field 'trainingsContainer'");
        view = finder.findRequiredView(source, R.id.circleFlipper, "field 'circleFlipper'");
        target.circleFlipper = finder.<ViewFlipper>castView(view, R.id.circleFlipper, "field 'circleFlipper'");
    }

    @Override
    public void unbind(T target) {
        target.trainingsContainer = null;
        target.circleFlipper = null;
    }
}
