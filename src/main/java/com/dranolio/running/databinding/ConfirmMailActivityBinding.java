/*
 * Declares the typed binding for confirm_mail_activity: the change, login and resend TextViews as
 * public final fields and a protected bindable ConfirmMailViewModel. Only the abstract setter can
 * write the model; the getter just returns the field. The inflate and bind factories use
 * DataBindingUtil's default component when given none and pass R.layout.confirm_mail_activity to
 * DataBindingUtil.inflate or ViewDataBinding.bind, returning this type.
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
import android.widget.TextView;
import com.dranolio.running.R;
import com.dranolio.running.login.ConfirmMailViewModel;

/**
 * Typed access to the views of R.layout.confirm_mail_activity, plus the bindable
 * confirmMailViewModel variable whose background, description and mail text the layout shows.
 */
public abstract class ConfirmMailActivityBinding extends ViewDataBinding {
  /**
   * Model last passed to the subclass setter; null until one is set and returned unchanged by the
   * getter.
   */
  @Bindable
  protected ConfirmMailViewModel mConfirmMailViewModel;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView resend;

  /**
   * Keeps the three views the subclass took from the layout; localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected ConfirmMailActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView change, TextView login, TextView resend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.login = login;
    this.resend = resend;
  }

  public abstract void setConfirmMailViewModel(@Nullable ConfirmMailViewModel confirmMailViewModel);

  @Nullable
  public ConfirmMailViewModel getConfirmMailViewModel() {
    return mConfirmMailViewModel;
  }

  @NonNull
  public static ConfirmMailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfirmMailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false the parent supplies only layout params and does not get the view.
    return DataBindingUtil.<ConfirmMailActivityBinding>inflate(inflater, R.layout.confirm_mail_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ConfirmMailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConfirmMailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the inflated root is returned detached.
    return DataBindingUtil.<ConfirmMailActivityBinding>inflate(inflater, R.layout.confirm_mail_activity, null, false, bindingComponent);
  }

  public static ConfirmMailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ConfirmMailActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from confirm_mail_activity.
    return (ConfirmMailActivityBinding)bind(bindingComponent, view, R.layout.confirm_mail_activity);
  }
}
