/*
 * Gives typed access to the user_info_input layout: four EditText fields for email, first name,
 * last name and password, plus a TextView for gender. Every inflate overload reaches
 * DataBindingUtil.inflate with R.layout.user_info_input, and the bind overloads wrap an existing
 * tree. A subclass locates the five views and fixes them in final fields when the binding is
 * built.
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

import com.dranolio.running.R;

/**
 * Views and variables of the user_info_input layout.
 */
public abstract class UserInfoInputBinding extends ViewDataBinding {
  /**
   * Only the view reference is final; the text the user types can still change, and callers read
   * it from the view.
   */
  @NonNull
  public final android.widget.EditText inputEmail;

  @NonNull
  public final android.widget.EditText inputFirstName;

  /**
   * Unlike the other four inputs, gender is a TextView rather than an EditText, so it is not an
   * editable text field.
   */
  @NonNull
  public final android.widget.TextView inputGender;

  @NonNull
  public final android.widget.EditText inputLastName;

  @NonNull
  public final android.widget.EditText inputPassword;

  /**
   * Stores the five views the subclass located, one per final field; the local field count goes
   * unchanged to ViewDataBinding.
   */
  protected UserInfoInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText inputEmail, android.widget.EditText inputFirstName, android.widget.TextView inputGender, android.widget.EditText inputLastName, android.widget.EditText inputPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputGender = inputGender;
    this.inputLastName = inputLastName;
    this.inputPassword = inputPassword;
  }

  @NonNull
  public static UserInfoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A missing component is replaced by DataBindingUtil.getDefaultComponent() before the call
    // moves on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot chooses between adding the form to root and using root only for layout
    // parameters.
    return DataBindingUtil.<UserInfoInputBinding>inflate(inflater, R.layout.user_info_input, root, attachToRoot, component);
  }

  @NonNull
  public static UserInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return DataBindingUtil.<UserInfoInputBinding>inflate(inflater, R.layout.user_info_input, null, false, component);
  }

  public static UserInfoInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoInputBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id is fixed to user_info_input, so the view must be that layout's root. The
    // result carries no @NonNull mark.
    return (UserInfoInputBinding)bind(component, view, R.layout.user_info_input);
  }
}
