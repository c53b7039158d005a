/*
 * Gives typed access to the start TextView of the coach instruction intensity layout, and creates
 * the binding either by inflating that layout or by binding a view already inflated from it. Every
 * inflate overload ends in DataBindingUtil.inflate with the layout id fixed, so callers never pass
 * it. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The bind
 * overloads cast the result of ViewDataBinding.bind to this type, so they only suit a view
 * inflated from this same layout.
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
 * Typed access to the views of R.layout.activity_coach_instruction_intensity: the start button
 * shown in the instruction container.
 */
public abstract class ActivityCoachInstructionIntensityBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the slot the subclass found in the inflated tree, and final,
   * so it names the same view for the binding's whole life.
   */
  @NonNull
  public final TextView coachInstructionStart;

  /**
   * Protected: instances come from the subclass, which passes the view it located;
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ActivityCoachInstructionIntensityBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView coachInstructionStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachInstructionStart = coachInstructionStart;
  }

  @NonNull
  public static ActivityCoachInstructionIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachInstructionIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCoachInstructionIntensityBinding>inflate(inflater, R.layout.activity_coach_instruction_intensity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCoachInstructionIntensityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachInstructionIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, attachToRoot must be false, and the layout's root is returned detached.
    return DataBindingUtil.<ActivityCoachInstructionIntensityBinding>inflate(inflater, R.layout.activity_coach_instruction_intensity, null, false, bindingComponent);
  }

  public static ActivityCoachInstructionIntensityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCoachInstructionIntensityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on bind returning the binding built for this layout id.
    return (ActivityCoachInstructionIntensityBinding)bind(bindingComponent, view, R.layout.activity_coach_instruction_intensity);
  }
}
