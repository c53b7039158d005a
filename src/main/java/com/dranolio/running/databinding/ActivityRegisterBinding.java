/*
 * Offers eight final view fields from the activity_register layout, including two LinearLayout
 * containers and a plain View separator. It also gives static factories that inflate the layout or
 * attach to an existing view. The short inflate and bind overloads add DataBindingUtil's default
 * component and call the long ones, which name the layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_register: headlines, the Facebook and e-mail
 * buttons, the container the user form is put in, and the terms text.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Typed as View, so any view class at this id in the layout fits.
   */
  @NonNull
  public final View agreementSeparator;

  @NonNull
  public final TextView emailButton;

  @NonNull
  public final TextView fbRegisterButton;

  @NonNull
  public final TextView headline;

  /**
   * Declared as LinearLayout, so the layout must use that class or a subclass at this id, or the
   * cast in the subclass throws.
   */
  @NonNull
  public final LinearLayout registerContainer;

  @NonNull
  public final TextView subHeadline;

  @NonNull
  public final TextView termsPolicy;

  @NonNull
  public final LinearLayout userInfoContainer;

  /**
   * Eight views arrive in alphabetical field order; several share the TextView type, so a subclass
   * that swaps two of them still compiles but fills the wrong field.
   */
  protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View agreementSeparator, TextView emailButton,
      TextView fbRegisterButton, TextView headline, LinearLayout registerContainer,
      TextView subHeadline, TextView termsPolicy, LinearLayout userInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementSeparator = agreementSeparator;
    this.emailButton = emailButton;
    this.fbRegisterButton = fbRegisterButton;
    this.headline = headline;
    this.registerContainer = registerContainer;
    this.subHeadline = subHeadline;
    this.termsPolicy = termsPolicy;
    this.userInfoContainer = userInfoContainer;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with the given parent; attachToRoot decides whether the tree is added to it.
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give a free-standing tree.
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, null, false, bindingComponent);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an activity_register tree, because the binding is found by that
    // layout id.
    return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
  }
}
