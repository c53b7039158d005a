package com.dranolio.running.runningtool.navigation;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

/**
 * A view binder targeted at {@link android.support.v4.app.Fragment Fragment} type
 * subclass {@link com.dranolio.running.runningtool.navigation.NoCoachFragment NoCoachFragment}.
 * {@link ButterKnife} will automatically use the most "specific" version
 * of this binder for implementations. You should not explicitly call this class.
 * @see ButterKnife.ViewBinder
 */
public class NoCoachFragment$$ViewBinder<T extends NoCoachFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Bind the fields and methods of {@code target} to the specified {@code source}.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Both ids are required. fragment_coach must contain backgroundImage and button_getcoach, or
    // binding fails.
    View view;
    view = finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImageView'");
    target.backgroundImageView = (ImageView) finder.castView(view, R.id.backgroundImage, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.button_getcoach, "method 'startCoachConfig'");
    // Debounced, so a quick double tap does not send the tracking event and start
    // CoachConfigActivity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          @SuppressWarnings("unused") android.view.View p0) {
          target.startCoachConfig();
        }
      });
  }

  /** Unbind the views for the specified {@code target} in preparation for GC. */
  @Override public void unbind(T target) {
    // Only the image field is cleared. The button's click listener stays on its view.
    target.backgroundImageView = null;
  }
}
