/*
 * Connects a UserInfoInputPresenter to the views in source, which is the inflated user info
 * layout. bind finds the email, first name, last name, password and gender views, casts each to
 * its field's type, and makes clicks on the gender view call genderClick. unbind clears all five
 * fields but leaves the gender click listener on its view.
 */
package com.dranolio.running.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class UserInfoInputPresenter$$ViewBinder<T extends com.dranolio.running.login.UserInfoInputPresenter>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.emailView = finder.castView((View) finder.findRequiredView(source, R.id.input_email, "field 'emailView'"),
      R.id.input_email, "field 'emailView'");
    target.firstNameView = finder.castView(
      (View) finder.findRequiredView(source, R.id.input_first_name, "field 'firstNameView'"),
      R.id.input_first_name, "field 'firstNameView'");
    View view;
    // The gender view is looked up once and used both for the field and for the click listener, so
    // its description names both.
    view = (View) finder.findRequiredView(source, R.id.input_gender, "field 'genderView' and method 'genderClick'");
    target.genderView = finder.castView(view, R.id.input_gender, "field 'genderView'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.genderClick();
      }
    });
    target.lastNameView =
      finder.castView((View) finder.findRequiredView(source, R.id.input_last_name, "field 'lastNameView'"),
        R.id.input_last_name, "field 'lastNameView'");
    target.passwordView =
      finder.castView((View) finder.findRequiredView(source, R.id.input_password, "field 'passwordView'"),
        R.id.input_password, "field 'passwordView'");
  }

  @Override public void unbind(T target)
  {
    target.emailView = null;
    target.firstNameView = null;
    target.genderView = null;
    target.lastNameView = null;
    target.passwordView = null;
  }
}
