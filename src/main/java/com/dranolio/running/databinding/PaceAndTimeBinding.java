/*
 * Typed holder for the pace_and_time layout that exposes no views as fields and carries one
 * bindable PaceTimeViewModel. The model is set through the abstract setter and read back through
 * getPaceTimeViewModel. The static inflate and bind overloads resolve R.layout.pace_and_time
 * through DataBindingUtil.inflate or ViewDataBinding.bind. They pass the default component when
 * none is given.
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

import com.dranolio.running.R;
import com.dranolio.running.runningtool.ongoing.PaceTimeViewModel;

public abstract class PaceAndTimeBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter runs; the getter returns it as it stands.
   */
  @Bindable
  protected PaceTimeViewModel mPaceTimeViewModel;

  /**
   * Takes no view parameters because no view in this layout has an id; subclasses keep their views
   * privately.
   */
  protected PaceAndTimeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * The implementation stores the model, marks it dirty and leaves the text updates to the next
   * pass.
   */
  public abstract void setPaceTimeViewModel(@Nullable PaceTimeViewModel paceTimeViewModel);

  @Nullable
  public PaceTimeViewModel getPaceTimeViewModel() {
    return mPaceTimeViewModel;
  }

  @NonNull
  public static PaceAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaceAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library mapping R.layout.pace_and_time to a PaceAndTimeBinding
    // subclass.
    return (PaceAndTimeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pace_and_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PaceAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaceAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached; the caller must attach getRoot() itself.
    return (PaceAndTimeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.pace_and_time, null, false, bindingComponent);
  }

  public static PaceAndTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PaceAndTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated pace_and_time view instead of inflating.
    return (PaceAndTimeBinding)bind(bindingComponent, view, R.layout.pace_and_time);
  }
}
