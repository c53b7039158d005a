/*
 * Inflates nothing itself; bind looks up the background image and start button in an already
 * inflated CoachStartFragment view, stores the image on the fragment and routes button clicks to
 * onStartButtonClick. Unbind clears only the image field.
 */
package com.dranolio.running.runningtool.navigation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class CoachStartFragment$$ViewBinder<T extends CoachStartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.backgroundImage, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.start_button, "method 'onStartButtonClick'");
    // The debouncing listener drops a click that arrives right after another, so one quick double
    // tap does not start two option requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onStartButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backgroundImageView = null;
  }
}
