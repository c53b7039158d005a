/*
 * Creates the change-mail binding in one of two ways: by inflating R.layout.activity_change_mail
 * or by wrapping a view that is already inflated. Both paths go through DataBindingUtil, and the
 * Impl subclass decides how the view model reaches the views. Overloads without a
 * DataBindingComponent fall back to DataBindingUtil.getDefaultComponent(). The overloads without a
 * parent inflate a detached tree, with root null and attachToRoot false.
 */
package com.dranolio.running.databinding;

import android.databinding.Bindable;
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
import com.dranolio.running.login.ConfirmMailViewModel;

/**
 * Typed access to the views of R.layout.activity_change_mail, plus the bindable
 * changeMailViewModel variable: the confirm screen's model, whose background and current address
 * the layout shows.
 */
public abstract class ActivityChangeMailBinding extends ViewDataBinding {
  /**
   * Written only through setChangeMailViewModel in the subclass and read back by the getter. It
   * stays null until a model is set.
   */
  @Bindable
  protected ConfirmMailViewModel mChangeMailViewModel;

  @NonNull
  public final TextView change;

  @NonNull
  public final EditText inputEmail;

  /**
   * The subclass supplies the views it found in the layout. change and inputEmail are fixed here
   * and never reassigned.
   */
  protected ActivityChangeMailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView change, EditText inputEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.inputEmail = inputEmail;
  }

  /**
   * In the implementation, setting this stores the model, marks it dirty and schedules a rebind.
   * Passing null makes the next rebind write a null mail and image id 0 into the views.
   */
  public abstract void setChangeMailViewModel(@Nullable ConfirmMailViewModel changeMailViewModel);

  @Nullable
  public ConfirmMailViewModel getChangeMailViewModel() {
    return mChangeMailViewModel;
  }

  @NonNull
  public static ActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout resource id fixes which binding class DataBindingUtil creates for this call.
    return DataBindingUtil.<ActivityChangeMailBinding>inflate(inflater, R.layout.activity_change_mail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityChangeMailBinding>inflate(inflater, R.layout.activity_change_mail, null, false, bindingComponent);
  }

  public static ActivityChangeMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeMailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the layout id to tie an existing view tree to this binding type, then casts the result.
    return (ActivityChangeMailBinding)bind(bindingComponent, view, R.layout.activity_change_mail);
  }
}
