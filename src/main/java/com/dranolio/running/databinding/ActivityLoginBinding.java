/*
 * Gives typed access to the fb login button container, the e-mail and password fields, the login
 * button and the forgot-password link of the login layout. Instances come from inflating that
 * layout or from binding a view already inflated from it. Every inflate overload ends in
 * DataBindingUtil.inflate with the layout id fixed, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads cast the result of
 * ViewDataBinding.bind, so they only suit a view from this layout.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_login: the Facebook button, the e-mail and
 * password fields, the login button and the forgot-password link.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * A FrameLayout container rather than a button widget; final and set once by the constructor.
   */
  @NonNull
  public final FrameLayout fbLoginButton;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView login;

  /**
   * Protected: the subclass passes the five views in this parameter order, and each is stored once
   * in its final field.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fbLoginButton, TextView forgotPassword, EditText inputEmail,
      EditText inputPassword, TextView login) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbLoginButton = fbLoginButton;
    this.forgotPassword = forgotPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.login = login;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, attachToRoot must be false, and the layout's root is returned detached.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on bind returning the binding built for the login layout id.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
