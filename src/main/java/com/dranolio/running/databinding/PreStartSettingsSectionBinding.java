/*
 * Declares the typed view holder for the pre_start_settings_section layout, exposing three
 * switches and two text views as final fields that the subclass constructor sets once. Static
 * inflate and bind entry points let callers create or attach it. Each overload without a
 * DataBindingComponent forwards to DataBindingUtil's default component. Every path therefore ends
 * in DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id. No bindable
 * variables are declared, so this binding carries only view references.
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
 * Views and variables of the pre_start_settings_section layout.
 */
public abstract class PreStartSettingsSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.SwitchCompat audioSwitch;

  @NonNull
  public final android.widget.TextView autoPauseHint;

  @NonNull
  public final android.support.v7.widget.SwitchCompat pauseSwitch;

  @NonNull
  public final android.support.v7.widget.SwitchCompat vibrationSwitch;

  @NonNull
  public final android.widget.TextView vibrationSwitchDescription;

  /**
   * Receives views the subclass has already pulled from the tree; the fields are final, so they
   * stay fixed for the binding's life, and each argument must match the view type in the layout or
   * the subclass cast fails first.
   */
  protected PreStartSettingsSectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.SwitchCompat audioSwitch, android.widget.TextView autoPauseHint, android.support.v7.widget.SwitchCompat pauseSwitch, android.support.v7.widget.SwitchCompat vibrationSwitch, android.widget.TextView vibrationSwitchDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSwitch = audioSwitch;
    this.autoPauseHint = autoPauseHint;
    this.pauseSwitch = pauseSwitch;
    this.vibrationSwitch = vibrationSwitch;
    this.vibrationSwitchDescription = vibrationSwitchDescription;
  }

  @NonNull
  public static PreStartSettingsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, so callers without a custom DataBindingComponent
    // get the adapters DataBindingUtil would pick anyway.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreStartSettingsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit type argument lets the generic inflate return this binding type directly; when
    // attachToRoot is false, root only supplies layout parameters to the new view.
    return DataBindingUtil.<PreStartSettingsSectionBinding>inflate(inflater, R.layout.pre_start_settings_section, root, attachToRoot, component);
  }

  @NonNull
  public static PreStartSettingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreStartSettingsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false inflates a detached tree, so the caller must add
    // getRoot() to a parent itself.
    return DataBindingUtil.<PreStartSettingsSectionBinding>inflate(inflater, R.layout.pre_start_settings_section, null, false, component);
  }

  public static PreStartSettingsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PreStartSettingsSectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is needed because the protected base bind returns ViewDataBinding, and it only
    // holds for views inflated from pre_start_settings_section.
    return (PreStartSettingsSectionBinding)bind(component, view, R.layout.pre_start_settings_section);
  }
}
