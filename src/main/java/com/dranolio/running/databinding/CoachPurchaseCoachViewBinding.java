/*
 * Gives typed access to the views of the coach_purchase_coach_view layout: a background image, a
 * button row, the RelativeLayout background and a setup-again text view. A subclass supplies views
 * it has already found through the protected constructor. Callers create a fresh tree with the
 * inflate overloads or wrap an inflated one with bind. The overloads that omit a
 * DataBindingComponent insert the library's default and delegate to the fuller form, so every path
 * ends in a DataBindingUtil call with the same layout id.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CoachPurchaseCoachViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RelativeLayout coachBg;

  @NonNull
  public final TextView coachDoSetupAgain;

  protected CoachPurchaseCoachViewBinding(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, ImageView backgroundImage, LinearLayout buttonContainer,
      RelativeLayout coachBg, TextView coachDoSetupAgain) {
    // localFieldCount tells the base class how many observable fields this binding must track.
    super(bindingComponent, root, localFieldCount);
    this.backgroundImage = backgroundImage;
    this.buttonContainer = buttonContainer;
    this.coachBg = coachBg;
    this.coachDoSetupAgain = coachDoSetupAgain;
  }

  @NonNull
  public static CoachPurchaseCoachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachPurchaseCoachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // new tree.
    return android.databinding.DataBindingUtil.<CoachPurchaseCoachViewBinding>inflate(inflater, com.dranolio.running.R.layout.coach_purchase_coach_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CoachPurchaseCoachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachPurchaseCoachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a hierarchy.
    return android.databinding.DataBindingUtil.<CoachPurchaseCoachViewBinding>inflate(inflater, com.dranolio.running.R.layout.coach_purchase_coach_view, null, false, bindingComponent);
  }

  public static CoachPurchaseCoachViewBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static CoachPurchaseCoachViewBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Expects view to be the root of a tree already inflated from coach_purchase_coach_view.
    return (CoachPurchaseCoachViewBinding)bind(bindingComponent, view, com.dranolio.running.R.layout.coach_purchase_coach_view);
  }
}
