/*
 * Binds the four TextViews of CoachConfigScreenOneFragment's layout to the fragment's fields and
 * sends a click on each one to its handler. Every view is looked up as required, so an id missing
 * from the layout makes bind fail with the description string naming the field and method. Clicks
 * go through DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind clears only
 * the field references.
 */
package com.dranolio.running.coach.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class CoachConfigScreenOneFragment$$ViewBinder<T extends CoachConfigScreenOneFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is absent from source.
    view = finder.findRequiredView(source, R.id.coachConfigButton, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.coachConfigButton, "field 'btnNext'");
    // The listener captures the final target, so a click calls onClick on the fragment instance
    // that was bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_date_birth, "field 'txtDate' and method 'onClickDate'");
    target.txtDate = finder.castView(view, R.id.btn_date_birth, "field 'txtDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDate();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_height, "field 'txtHeight' and method 'onClickHeight'");
    target.txtHeight = finder.castView(view, R.id.btn_height, "field 'txtHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHeight();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weight, "field 'txtWeight' and method 'onClickWeight'");
    target.txtWeight = finder.castView(view, R.id.btn_weight, "field 'txtWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickWeight();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still hold the target
   * they captured.
   */
  @Override public void unbind(T target) {
    target.btnNext = null;
    target.txtDate = null;
    target.txtHeight = null;
    target.txtWeight = null;
  }
}
