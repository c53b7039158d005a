/*
 * Wires ConfirmMailActivity's views and clicks. It looks up the resend text and the change button
 * in the given source, casts them and stores them in the target's fields. It attaches debouncing
 * click listeners that call onChangeMail and onLogin, and unbind clears the stored fields again.
 */
package com.dranolio.running.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class ConfirmMailActivity$$ViewBinder<T extends ConfirmMailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.resend, "field 'resendText'");
    target.resendText = finder.castView(view, R.id.resend, "field 'resendText'");
    // One view serves both as the changeButton field and as the trigger for onChangeMail, so the
    // listener goes on the same view that was just stored.
    view = finder.findRequiredView(source, R.id.change, "field 'changeButton' and method 'onChangeMail'");
    target.changeButton = finder.castView(view, R.id.change, "field 'changeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onChangeMail();
        }
      });
    // The login view is only looked up to attach onLogin and is never stored on the target.
    view = finder.findRequiredView(source, R.id.login, "method 'onLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogin();
        }
      });
  }

  /**
   * Only the two stored fields need clearing, because the login view was never kept.
   */
  @Override public void unbind(T target) {
    target.resendText = null;
    target.changeButton = null;
  }
}
