/*
 * Abstract binding type for fragment_coach_start that exposes an ImageView and a Button and offers
 * static factories. The inflate overloads inflate the layout through DataBindingUtil, attached to
 * a parent or detached. The bind overloads wrap a view inflated elsewhere, and overloads without a
 * component use the default one. No variables are declared.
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
 * Views and variables of the fragment_coach_start layout.
 */
public abstract class FragmentCoachStartBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.Button startButton;

  /**
   * Stores the two views from the subclass; _localFieldCount is the observable slot count, which
   * the subclass passes as 0.
   */
  protected FragmentCoachStartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.Button startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.startButton = startButton;
  }

  @NonNull
  public static FragmentCoachStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component so that the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates fragment_coach_start and returns its binding, adding the view to root only when
    // attachToRoot is true.
    return DataBindingUtil.<FragmentCoachStartBinding>inflate(inflater, R.layout.fragment_coach_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach; the caller places the returned root.
    return DataBindingUtil.<FragmentCoachStartBinding>inflate(inflater, R.layout.fragment_coach_start, null, false, component);
  }

  public static FragmentCoachStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoachStartBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for views inflated from fragment_coach_start, because the cast assumes that
    // binding type.
    return (FragmentCoachStartBinding)bind(component, view, R.layout.fragment_coach_start);
  }
}
