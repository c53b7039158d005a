/*
 * Abstract typed holder for the terms agreement screen. It exposes the agree, decline and privacy
 * policy text views and offers static inflate and bind helpers, each of which ends in
 * DataBindingUtil with R.layout.activity_tc_agreement. The overloads that take no component pass
 * DataBindingUtil's default component. The concrete subclass reads the three views out of the
 * slots it maps and passes them to the constructor.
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
import android.widget.TextView;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_tc_agreement: the policy text and the agree and
 * decline buttons.
 */
public abstract class ActivityTcAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tcAgreementAgree;

  @NonNull
  public final TextView tcAgreementDisagree;

  @NonNull
  public final TextView tcAgreementPrivacyPolicy;

  /**
   * Called only from a subclass, which passes views already found in the layout; the fields are
   * final, so they stay fixed for the life of the binding.
   */
  protected ActivityTcAgreementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tcAgreementAgree, TextView tcAgreementDisagree,
      TextView tcAgreementPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcAgreementAgree = tcAgreementAgree;
    this.tcAgreementDisagree = tcAgreementDisagree;
    this.tcAgreementPrivacyPolicy = tcAgreementPrivacyPolicy;
  }

  @NonNull
  public static ActivityTcAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTcAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root gives the inflated root view its layout params even when attachToRoot is
    // false; when attachToRoot is true, the tree is also added to root.
    return DataBindingUtil.<ActivityTcAgreementBinding>inflate(inflater, R.layout.activity_tc_agreement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTcAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTcAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return DataBindingUtil.<ActivityTcAgreementBinding>inflate(inflater, R.layout.activity_tc_agreement, null, false, bindingComponent);
  }

  public static ActivityTcAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTcAgreementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view tree that is already inflated from this layout instead of inflating a new one.
    return (ActivityTcAgreementBinding)bind(bindingComponent, view, R.layout.activity_tc_agreement);
  }
}
