/*
 * Gives typed access to two views of the coach_purchase_personal_view layout: a button row and a
 * dark setup-again text view. The protected constructor stores views that a subclass has already
 * located. Static inflate overloads create a new tree from that layout, and bind overloads wrap a
 * tree that already exists. Overloads without a DataBindingComponent use the library's default one
 * and delegate to the full form.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CoachPurchasePersonalViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContainer2;

  @NonNull
  public final TextView coachDoSetupAgainDark;

  protected CoachPurchasePersonalViewBinding(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, LinearLayout buttonContainer2,
      TextView coachDoSetupAgainDark) {
    // localFieldCount tells the base class how many observable fields this binding must track.
    super(bindingComponent, root, localFieldCount);
    this.buttonContainer2 = buttonContainer2;
    this.coachDoSetupAgainDark = coachDoSetupAgainDark;
  }

  @NonNull
  public static CoachPurchasePersonalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachPurchasePersonalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // new tree.
    return android.databinding.DataBindingUtil.<CoachPurchasePersonalViewBinding>inflate(inflater, com.dranolio.running.R.layout.coach_purchase_personal_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CoachPurchasePersonalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachPurchasePersonalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return android.databinding.DataBindingUtil.<CoachPurchasePersonalViewBinding>inflate(inflater, com.dranolio.running.R.layout.coach_purchase_personal_view, null, false, bindingComponent);
  }

  public static CoachPurchasePersonalViewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoachPurchasePersonalViewBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Expects view to be the root of a tree already inflated from coach_purchase_personal_view;
    // the base bind looks up the binding for that layout and the cast narrows it.
    return (CoachPurchasePersonalViewBinding)bind(bindingComponent, view, com.dranolio.running.R.layout.coach_purchase_personal_view);
  }
}
