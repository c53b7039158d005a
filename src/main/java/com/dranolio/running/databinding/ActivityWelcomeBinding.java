/*
 * Gives typed access to the views of the activity_welcome layout: a button row, login and register
 * text views, and an image. A concrete subclass builds it through the protected constructor from
 * views it has already located. Callers get an instance through the static inflate overloads,
 * which create the view tree, or through the bind overloads, which wrap a tree that already
 * exists. Overloads without a DataBindingComponent fill in the library's default component and
 * delegate to the full version.
 */
package com.dranolio.running.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityWelcomeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView register;

  @NonNull
  public final ImageView welcomeImage;

  protected ActivityWelcomeBinding(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, LinearLayout buttons, TextView login, TextView register,
      ImageView welcomeImage) {
    // localFieldCount tells the base class how many observable fields this binding must track.
    super(bindingComponent, root, localFieldCount);
    this.buttons = buttons;
    this.login = login;
    this.register = register;
    this.welcomeImage = welcomeImage;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // new tree.
    return android.databinding.DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, com.dranolio.running.R.layout.activity_welcome, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return android.databinding.DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, com.dranolio.running.R.layout.activity_welcome, null, false, bindingComponent);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWelcomeBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Expects view to be the root of a tree already inflated from activity_welcome; the base bind
    // looks up the binding for that layout and the cast narrows it.
    return (ActivityWelcomeBinding)bind(bindingComponent, view, com.dranolio.running.R.layout.activity_welcome);
  }
}
