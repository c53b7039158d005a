/*
 * Butter Knife binder for CoachConfigScreenTwoFragment: bind looks up the required seekBar and
 * next-button views, stores the slider in the fragment and routes button clicks to onNextClicked,
 * and unbind clears the slider reference.
 */
package com.dranolio.running.coach.setup;

import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class CoachConfigScreenTwoFragment$$ViewBinder<T extends CoachConfigScreenTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.coachConfigButton, "method 'onNextClicked'");
    // Rapid repeat clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.seekBar = null;
  }
}
