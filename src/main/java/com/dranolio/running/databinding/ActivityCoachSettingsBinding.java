/*
 * Gives typed access to the drawer layout, the coach focus value and the restore view of the coach
 * settings layout, and holds the coachSettingsModel variable whose strings the subclass writes
 * into the views. The setter is abstract so the subclass can mark its dirty flag and request a
 * rebind each time the model changes, while the getter just returns the stored field. The inflate
 * and bind overloads keep the layout id fixed, fill in DataBindingUtil.getDefaultComponent() when
 * no component is given, and bind casts its result, so the view must come from this layout.
 */
package com.dranolio.running.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dranolio.running.R;
import com.dranolio.running.runningtool.settings.CoachSettingsActivity;

/**
 * Typed access to the views of R.layout.activity_coach_settings, plus the bindable
 * coachSettingsModel variable whose goal and subscription date the layout shows.
 */
public abstract class ActivityCoachSettingsBinding extends ViewDataBinding {
  @Bindable
  protected CoachSettingsActivity.CoachSettingsModel mCoachSettingsModel;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView settingsCoachFocusValue;

  @NonNull
  public final TextView settingsCoachRestore;

  /**
   * Protected: the subclass passes the drawer root, the focus value and the restore view it found,
   * in that order.
   */
  protected ActivityCoachSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, TextView settingsCoachFocusValue,
      TextView settingsCoachRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.settingsCoachFocusValue = settingsCoachFocusValue;
    this.settingsCoachRestore = settingsCoachRestore;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setCoachSettingsModel(@Nullable CoachSettingsActivity.CoachSettingsModel coachSettingsModel);

  @Nullable
  public CoachSettingsActivity.CoachSettingsModel getCoachSettingsModel() {
    // Returns the last model given to the setter, or null if none has been set.
    return mCoachSettingsModel;
  }

  @NonNull
  public static ActivityCoachSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCoachSettingsBinding>inflate(inflater, R.layout.activity_coach_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCoachSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCoachSettingsBinding>inflate(inflater, R.layout.activity_coach_settings, null, false, bindingComponent);
  }

  public static ActivityCoachSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCoachSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on bind returning the binding built for the coach settings layout id.
    return (ActivityCoachSettingsBinding)bind(bindingComponent, view, R.layout.activity_coach_settings);
  }
}
