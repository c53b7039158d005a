/*
 * Abstract binding for the fragment_coach layout that exposes a background ImageView and a Button
 * to callers. The concrete subclass passes both views through the protected constructor, where
 * they are stored once as final fields. The inflate overloads create the view tree, either
 * standalone or with a parent. The bind overloads attach to a tree already inflated from
 * fragment_coach. Any overload given no component uses DataBindingUtil's default.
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
 * Views and variables of the fragment_coach layout.
 */
public abstract class FragmentCoachBinding extends ViewDataBinding {
  /**
   * Held only as a reference, and nothing in the binding sets its image.
   */
  @NonNull
  public final android.widget.ImageView backgroundImage;

  /**
   * Callers attach their own click handling to this button, because the binding registers no
   * listeners.
   */
  @NonNull
  public final android.widget.Button buttonGetcoach;

  protected FragmentCoachBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.Button buttonGetcoach) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.buttonGetcoach = buttonGetcoach;
  }

  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both overloads inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentCoachBinding>inflate(inflater, R.layout.fragment_coach, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The result is detached, so the caller must add the binding's root to a container before it
    // is shown.
    return DataBindingUtil.<FragmentCoachBinding>inflate(inflater, R.layout.fragment_coach, null, false, component);
  }

  public static FragmentCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoachBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root of a fragment_coach layout. The layout id passed here decides which binding
    // class the cast receives.
    return (FragmentCoachBinding)bind(component, view, R.layout.fragment_coach);
  }
}
