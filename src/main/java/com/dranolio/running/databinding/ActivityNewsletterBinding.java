/*
 * Gives typed access to the decline and subscribe buttons, the background image, the
 * privacy-policy link and the user name view of the newsletter layout. Instances come from
 * inflating that layout or from binding a view already inflated from it. Every inflate overload
 * ends in DataBindingUtil.inflate with the layout id fixed, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The bind overloads cast the result of
 * ViewDataBinding.bind, so they only suit a view from this layout.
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

/**
 * Typed access to the views of R.layout.activity_newsletter: the background, the greeting,
 * subscribe and decline, and the privacy-policy link.
 */
public abstract class ActivityNewsletterBinding extends ViewDataBinding {
  @NonNull
  public final TextView abort;

  /**
   * The only ImageView here; the other four fields are TextViews.
   */
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView newsletterSubscribe;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView userName;

  /**
   * Protected: the subclass passes the five views in this parameter order, and each is stored once
   * in its final field.
   */
  protected ActivityNewsletterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView abort, ImageView backgroundImage, TextView newsletterSubscribe,
      TextView privacyPolicy, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abort = abort;
    this.backgroundImage = backgroundImage;
    this.newsletterSubscribe = newsletterSubscribe;
    this.privacyPolicy = privacyPolicy;
    this.userName = userName;
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityNewsletterBinding>inflate(inflater, R.layout.activity_newsletter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, attachToRoot must be false, and the layout's root is returned detached.
    return DataBindingUtil.<ActivityNewsletterBinding>inflate(inflater, R.layout.activity_newsletter, null, false, bindingComponent);
  }

  public static ActivityNewsletterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewsletterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on bind returning the binding built for the newsletter layout id.
    return (ActivityNewsletterBinding)bind(bindingComponent, view, R.layout.activity_newsletter);
  }
}
