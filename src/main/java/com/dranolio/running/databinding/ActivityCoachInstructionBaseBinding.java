/*
 * Creates the binding for R.layout.activity_coach_instruction_base and exposes its views:
 * navigation, titles, the progress indicator and the content container. The binding has no
 * variables, so screens set the text, progress state and container content through these fields
 * directly. The inflate overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The overloads without a parent give a detached tree, and
 * bind() wraps a view that is already inflated.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_coach_instruction_base: back and skip, title and
 * subtitle, the two-step progress indicator and the container that the warm-up or intensity
 * content fills.
 */
public abstract class ActivityCoachInstructionBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView coachInstructionBack;

  /**
   * A FrameLayout that holds the content placed into the screen. Nothing in the binding fills it.
   */
  @NonNull
  public final FrameLayout coachInstructionContainer;

  /**
   * The first of the two progress circles in the indicator.
   */
  @NonNull
  public final TextView coachInstructionProgressCircle1;

  @NonNull
  public final TextView coachInstructionProgressCircle2;

  /**
   * The LinearLayout around the two circles, exposed so that the whole indicator can be changed at
   * once.
   */
  @NonNull
  public final LinearLayout coachInstructionProgressIndicator;

  @NonNull
  public final TextView coachInstructionSkip;

  @NonNull
  public final TextView coachInstructionSubtitle;

  @NonNull
  public final TextView coachInstructionTitle;

  /**
   * Parameters come in alphabetical order of the field names. The subclass reads the slots in that
   * order, not in layout order.
   */
  protected ActivityCoachInstructionBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView coachInstructionBack, FrameLayout coachInstructionContainer,
      TextView coachInstructionProgressCircle1, TextView coachInstructionProgressCircle2,
      LinearLayout coachInstructionProgressIndicator, TextView coachInstructionSkip,
      TextView coachInstructionSubtitle, TextView coachInstructionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachInstructionBack = coachInstructionBack;
    this.coachInstructionContainer = coachInstructionContainer;
    this.coachInstructionProgressCircle1 = coachInstructionProgressCircle1;
    this.coachInstructionProgressCircle2 = coachInstructionProgressCircle2;
    this.coachInstructionProgressIndicator = coachInstructionProgressIndicator;
    this.coachInstructionSkip = coachInstructionSkip;
    this.coachInstructionSubtitle = coachInstructionSubtitle;
    this.coachInstructionTitle = coachInstructionTitle;
  }

  @NonNull
  public static ActivityCoachInstructionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachInstructionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil, which returns an instance of the binding class tied to
    // this layout id.
    return DataBindingUtil.<ActivityCoachInstructionBaseBinding>inflate(inflater, R.layout.activity_coach_instruction_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCoachInstructionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachInstructionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root is null and attachToRoot is false, so the caller adds the returned root view to a
    // parent.
    return DataBindingUtil.<ActivityCoachInstructionBaseBinding>inflate(inflater, R.layout.activity_coach_instruction_base, null, false, bindingComponent);
  }

  public static ActivityCoachInstructionBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCoachInstructionBaseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes that view was inflated from this layout.
    return (ActivityCoachInstructionBaseBinding)bind(bindingComponent, view, R.layout.activity_coach_instruction_base);
  }
}
