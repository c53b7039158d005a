/*
 * Links TrainingActivity's tabLayout, viewPager and retryButton fields to views found in the given
 * source, after the parent binder has linked the navigation views. It also sends retry-button
 * clicks to onRetryClick. unbind calls the parent first and then clears the same three fields, so
 * the activity keeps no references to views once unbound.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

@SuppressWarnings("unchecked")
public class TrainingActivity$$ViewBinder<T extends TrainingActivity> extends NavigationActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is missing, so all three views
    // must exist in the activity layout.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onRetryClick'");
    target.retryButton = finder.castView(view, R.id.retry_button, "field 'retryButton'");
    // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so a double
    // tap starts the splash screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onRetryClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tabLayout = null;
    target.viewPager = null;
    target.retryButton = null;
  }
}
