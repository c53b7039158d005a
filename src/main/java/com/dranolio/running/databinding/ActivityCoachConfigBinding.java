/*
 * Gives typed handles to the coach setup screen's views and creates the binding through
 * DataBindingUtil, either by inflating R.layout.activity_coach_config or by binding a view that is
 * already inflated. The class has no bindable variable, so the public view fields are its whole
 * surface, and callers drive the pager and indicators directly. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). The overloads without a parent
 * create an unattached tree.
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
import android.widget.ImageView;
import android.widget.TextView;
import com.dranolio.running.R;
import com.dranolio.running.coach.setup.CoachConfigViewPager;

/**
 * Typed access to the views of R.layout.activity_coach_config: the background, the back and cancel
 * buttons, the four step dots and the pager of setup pages.
 */
public abstract class ActivityCoachConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView cancel;

  /**
   * The pager that holds the setup pages. Its type is the app's CoachConfigViewPager, so its own
   * behaviour comes with it.
   */
  @NonNull
  public final CoachConfigViewPager container;

  @NonNull
  public final TextView indicatorFour;

  @NonNull
  public final TextView indicatorOne;

  @NonNull
  public final TextView indicatorThree;

  @NonNull
  public final TextView indicatorTwo;

  /**
   * Parameters come in alphabetical order of the field names, not in layout order. The subclass
   * has to pass each slot in that order, for example back from slot 2 before backgroundImage from
   * slot 1.
   */
  protected ActivityCoachConfigBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView back, ImageView backgroundImage, TextView cancel,
      CoachConfigViewPager container, TextView indicatorFour, TextView indicatorOne,
      TextView indicatorThree, TextView indicatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backgroundImage = backgroundImage;
    this.cancel = cancel;
    this.container = container;
    this.indicatorFour = indicatorFour;
    this.indicatorOne = indicatorOne;
    this.indicatorThree = indicatorThree;
    this.indicatorTwo = indicatorTwo;
  }

  @NonNull
  public static ActivityCoachConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When root is given and attachToRoot is false, root only supplies layout parameters and the
    // new tree is not added to it.
    return DataBindingUtil.<ActivityCoachConfigBinding>inflate(inflater, R.layout.activity_coach_config, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCoachConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The result has no parent, so the caller must attach its root view.
    return DataBindingUtil.<ActivityCoachConfigBinding>inflate(inflater, R.layout.activity_coach_config, null, false, bindingComponent);
  }

  public static ActivityCoachConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCoachConfigBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes that view's tree is this layout.
    return (ActivityCoachConfigBinding)bind(bindingComponent, view, R.layout.activity_coach_config);
  }
}
