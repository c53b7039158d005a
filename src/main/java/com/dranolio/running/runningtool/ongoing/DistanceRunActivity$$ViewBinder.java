/*
 * Connects the two view fields of DistanceRunActivity to views found by id. bind looks up
 * countdown and locked_view through the finder, requiring each one to exist and casting it to the
 * field's type. unbind sets both fields back to null.
 */
package com.dranolio.running.runningtool.ongoing;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class DistanceRunActivity$$ViewBinder<T extends DistanceRunActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.countdown = finder.castView((View) finder.findRequiredView(source, R.id.countdown, "field 'countdown'"), R.id.countdown, "field 'countdown'");
    target.lockedView = finder.castView((View) finder.findRequiredView(source, R.id.locked_view, "field 'lockedView'"), R.id.locked_view, "field 'lockedView'");
  }

  @Override public void unbind(final T target) {
    target.countdown = null;
    target.lockedView = null;
  }
}
