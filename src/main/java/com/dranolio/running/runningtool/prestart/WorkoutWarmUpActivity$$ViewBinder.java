/*
 * Binds WorkoutWarmUpActivity's views on top of the base binder. It sets the required container
 * view and wires the optional start button to onStartClicked. unbind clears the container
 * reference after the base unbind.
 */
package com.dranolio.running.runningtool.prestart;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class WorkoutWarmUpActivity$$ViewBinder<T extends WorkoutWarmUpActivity> extends BaseWarmUpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // The container is required, so binding fails if it is missing. The quoted field name is
        // used in that failure message.
        target.containerView = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.coach_instruction_container, "field 'containerView'"), R.id.coach_instruction_container, "field 'containerView'");
        // The start button can be absent, as on a first bind before gotoNextScreen inflates the
        // intensity layout. In that case no listener is set, and the later rebind attaches it.
        View view = (View) finder.findOptionalView(source, R.id.coach_instruction_start, null);
        if (view != null) {
            // The debouncing listener drops rapid repeat clicks, so a double tap does not start
            // the workout twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onStartClicked();
                }
            });
        }
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.containerView = null;
    }
}
