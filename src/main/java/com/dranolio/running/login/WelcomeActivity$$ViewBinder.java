/*
 * Links a WelcomeActivity to its layout. bind finds the login and register views as plain Views
 * and the welcome image cast to ImageView, failing if any ID is missing; unbind clears all three
 * fields.
 */
package com.dranolio.running.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class WelcomeActivity$$ViewBinder<T extends com.dranolio.running.login.WelcomeActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // No click listeners are set here; the activity subscribes to these buttons' clicks itself.
    target.loginButton = (View) finder.findRequiredView(source, R.id.login, "field 'loginButton'");
    target.registerButton = (View) finder.findRequiredView(source, R.id.register, "field 'registerButton'");
    target.welcomeImage = finder.castView((View) finder.findRequiredView(source, R.id.welcome_image, "field 'welcomeImage'"),
      R.id.welcome_image, "field 'welcomeImage'");
  }

  @Override public void unbind(T target)
  {
    target.loginButton = null;
    target.registerButton = null;
    target.welcomeImage = null;
  }
}
