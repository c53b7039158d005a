/*
 * Looks up the login screen's views in the given source, assigns them to the activity's fields,
 * and wires three buttons to its click methods; unbind later clears the three fields.
 */
package com.dranolio.running.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends com.dranolio.running.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every id here must exist.
    view = finder.findRequiredView(source, R.id.input_email, "field 'eMailView'");
    target.eMailView = finder.castView(view, R.id.input_email, "field 'eMailView'");
    // The login view is both stored in a field and given a click handler.
    // DebouncingOnClickListener drops a click that follows another too quickly.
    view = finder.findRequiredView(source, R.id.login, "field 'loginButton' and method 'loginClick'");
    target.loginButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.loginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.input_password, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.input_password, "field 'passwordView'");
    // The Facebook and forgot-password views are only wired to handlers and are not kept in
    // fields.
    view = finder.findRequiredView(source, R.id.fb_login_button, "method 'fbLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.fbLoginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.forgot_password, "method 'forgetPasswordClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.forgetPasswordClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only fields are cleared; the listeners set in bind stay on their views.
    target.eMailView = null;
    target.loginButton = null;
    target.passwordView = null;
  }
}
