/*
 * Binds the workout handler's steps container. bind first lets the LogUnitHandler binder fill the
 * inherited views, then finds the required steps container view and casts it to ViewGroup. unbind
 * clears the superclass fields and then the container.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class WorkoutLogUnitHandler$$ViewBinder<T extends WorkoutLogUnitHandler> extends LogUnitHandler$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.container = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.manual_logging_workout_steps_container, "field 'container'"), R.id.manual_logging_workout_steps_container, "field 'container'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.container = null;
    }
}
