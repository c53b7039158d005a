/*
 * Abstract typed binding for the personal-data settings layout. It keeps final references to the
 * drawer and to the seven value fields, three of them editable, plus the bindable view model that
 * the subclass reads when it binds. Every static inflate and bind overload ends in DataBindingUtil
 * with R.layout.activity_personal_data_settings, and overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.TextView;
import com.dranolio.running.R;
import com.dranolio.running.runningtool.settings.PersonalDataSettingsActivity;

/**
 * Typed access to the views of R.layout.activity_personal_data_settings, plus the bindable
 * personalDataSettingsModel variable whose names, e-mail, gender, unit, height and weight the
 * fields show.
 */
public abstract class ActivityPersonalDataSettingsBinding extends ViewDataBinding {
  /**
   * Null until setPersonalDataSettingsModel runs; the subclass's binding pass reads this field,
   * and the getter below returns it as is.
   */
  @Bindable
  protected PersonalDataSettingsActivity.PersonalDataSettingsViewModel mPersonalDataSettingsModel;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText personalDataEmailValue;

  @NonNull
  public final EditText personalDataFirstNameValue;

  @NonNull
  public final TextView personalDataGenderValue;

  @NonNull
  public final TextView personalDataHeightValue;

  @NonNull
  public final EditText personalDataLastNameValue;

  @NonNull
  public final TextView personalDataUnitValue;

  @NonNull
  public final TextView personalDataWeightValue;

  /**
   * The subclass passes views already cast from its slots; _localFieldCount is how many observable
   * fields the base class tracks.
   */
  protected ActivityPersonalDataSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, EditText personalDataEmailValue,
      EditText personalDataFirstNameValue, TextView personalDataGenderValue,
      TextView personalDataHeightValue, EditText personalDataLastNameValue,
      TextView personalDataUnitValue, TextView personalDataWeightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.personalDataEmailValue = personalDataEmailValue;
    this.personalDataFirstNameValue = personalDataFirstNameValue;
    this.personalDataGenderValue = personalDataGenderValue;
    this.personalDataHeightValue = personalDataHeightValue;
    this.personalDataLastNameValue = personalDataLastNameValue;
    this.personalDataUnitValue = personalDataUnitValue;
    this.personalDataWeightValue = personalDataWeightValue;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind, so the views change
   * only when the binding pass runs, not within this call.
   */
  public abstract void setPersonalDataSettingsModel(@Nullable PersonalDataSettingsActivity.PersonalDataSettingsViewModel personalDataSettingsModel);

  @Nullable
  public PersonalDataSettingsActivity.PersonalDataSettingsViewModel getPersonalDataSettingsModel() {
    return mPersonalDataSettingsModel;
  }

  @NonNull
  public static ActivityPersonalDataSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalDataSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityPersonalDataSettingsBinding>inflate(inflater, R.layout.activity_personal_data_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPersonalDataSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalDataSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // itself.
    return DataBindingUtil.<ActivityPersonalDataSettingsBinding>inflate(inflater, R.layout.activity_personal_data_settings, null, false, bindingComponent);
  }

  public static ActivityPersonalDataSettingsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPersonalDataSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of activity_personal_data_settings.
    return (ActivityPersonalDataSettingsBinding)bind(bindingComponent, view, R.layout.activity_personal_data_settings);
  }
}
