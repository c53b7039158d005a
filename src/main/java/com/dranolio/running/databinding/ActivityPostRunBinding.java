/*
 * Abstract typed binding for the post-run layout, exposing the results container and the save
 * TextView as final fields. It has no bindable variable, so the subclass never writes text into
 * them. Every inflate and bind overload resolves R.layout.activity_post_run through
 * DataBindingUtil, and those without a DataBindingComponent use the default one.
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
import android.widget.TextView;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_post_run: the container the run's results are
 * shown in and the save button.
 */
public abstract class ActivityPostRunBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout postRunContainer;

  @NonNull
  public final TextView saveRun;

  protected ActivityPostRunBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout postRunContainer, TextView saveRun) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.postRunContainer = postRunContainer;
    this.saveRun = saveRun;
  }

  @NonNull
  public static ActivityPostRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return DataBindingUtil.<ActivityPostRunBinding>inflate(inflater, R.layout.activity_post_run, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPostRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller has to attach the returned root view itself.
    return DataBindingUtil.<ActivityPostRunBinding>inflate(inflater, R.layout.activity_post_run, null, false, bindingComponent);
  }

  public static ActivityPostRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPostRunBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Meant for a view inflated from activity_post_run; the result is cast to this type.
    return (ActivityPostRunBinding)bind(bindingComponent, view, R.layout.activity_post_run);
  }
}
