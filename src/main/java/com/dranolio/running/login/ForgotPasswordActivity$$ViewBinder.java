/*
 * Wires ForgotPasswordActivity's email field and send button. It stores both views on the target
 * and attaches a debouncing click listener that calls buttonClick. unbind clears the two fields
 * again.
 */
package com.dranolio.running.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_email, "field 'emailView'");
    target.emailView = finder.castView(view, R.id.input_email, "field 'emailView'");
    view = finder.findRequiredView(source, R.id.send_password_button, "field 'sendPasswordButton' and method 'buttonClick'");
    // The field is a plain View, so the found view is stored without a cast.
    target.sendPasswordButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.buttonClick();
        }
      });
  }

  /**
   * Clears both stored views.
   */
  @Override public void unbind(T target) {
    target.emailView = null;
    target.sendPasswordButton = null;
  }
}
