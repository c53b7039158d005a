/*
 * Gives typed access to the e-mail field and the send button of the forgot-password layout, and
 * creates the binding by inflating that layout or by binding a view already inflated from it.
 * Every inflate overload ends in DataBindingUtil.inflate with the layout id fixed, and those
 * without a component use DataBindingUtil.getDefaultComponent(). The bind overloads cast the
 * result of ViewDataBinding.bind, so they only suit a view from this layout.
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
import android.widget.TextView;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_forgot_password: the e-mail field and the send
 * button.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the slot the subclass found.
   */
  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final TextView sendPasswordButton;

  /**
   * Protected: the subclass passes the e-mail field and then the send button.
   */
  protected ActivityForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText inputEmail, TextView sendPasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEmail = inputEmail;
    this.sendPasswordButton = sendPasswordButton;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, attachToRoot must be false, and the layout's root is returned detached.
    return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, null, false, bindingComponent);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on bind returning the binding built for the forgot-password layout id.
    return (ActivityForgotPasswordBinding)bind(bindingComponent, view, R.layout.activity_forgot_password);
  }
}
