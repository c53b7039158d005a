/*
 * Binds the period, priceTotal and priceWeek text views of a PurchaseButtonView by id, and wires
 * the purchaseButton click to its onClick. unbind clears the three fields but leaves the click
 * listener in place.
 */
package com.dranolio.running.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PurchaseButtonView$$ViewBinder<T extends com.dranolio.running.view.PurchaseButtonView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field in that error.
    view = finder.findRequiredView(source, com.dranolio.running.R.id.period, "field 'period'");
    target.period = finder.castView(view, com.dranolio.running.R.id.period, "field 'period'");
    view = finder.findRequiredView(source, com.dranolio.running.R.id.priceTotal, "field 'priceTotal'");
    target.priceTotal = finder.castView(view, com.dranolio.running.R.id.priceTotal, "field 'priceTotal'");
    view = finder.findRequiredView(source, com.dranolio.running.R.id.priceWeek, "field 'priceWeek'");
    target.priceWeek = finder.castView(view, com.dranolio.running.R.id.priceWeek, "field 'priceWeek'");
    view = finder.findRequiredView(source, com.dranolio.running.R.id.purchaseButton, "method 'onClick'");
    // The debouncing listener drops further clicks until the main thread's next pass, so a double
    // tap starts one purchase check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.period = null;
    target.priceTotal = null;
    target.priceWeek = null;
  }
}
