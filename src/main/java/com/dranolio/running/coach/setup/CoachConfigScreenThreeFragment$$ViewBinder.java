/*
 * Binds the seekBar field and sends debounced clicks on coachConfigButton to onNextClicked. The
 * button is not kept in a field, so unbind clears only seekBar.
 */
package com.dranolio.running.coach.setup;

import android.view.View;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class CoachConfigScreenThreeFragment$$ViewBinder<T extends CoachConfigScreenThreeFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup: a layout without R.id.seekBar makes bind fail with this description.
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.coachConfigButton, "method 'onNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.seekBar = null;
  }
}
