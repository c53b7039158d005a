/*
 * Exposes views of the activity_general_settings layout as final public fields: a drawer layout,
 * an avatar view, a logo image, a marketing switch and eleven text views. It also holds a bindable
 * view-model field that subclasses store through the abstract setViewModel. The inflate overloads
 * create an instance by inflating that layout through DataBindingUtil. The bind overloads attach
 * to a view already inflated from it. Overloads lacking a component fall back to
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
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.settings.GeneralSettingsViewModel;
import com.dranolio.running.view.UserAvatarView;

public abstract class ActivityGeneralSettingsBinding extends ViewDataBinding {
  @Bindable
      protected GeneralSettingsViewModel mViewModel;
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final TextView settingsAcknowledgements;
  @NonNull
  public final UserAvatarView settingsAvatar;
  @NonNull
  public final TextView settingsCoach;
  @NonNull
  public final TextView settingsContact;
  @NonNull
  public final TextView settingsDataPrivacy;
  @NonNull
  public final TextView settingsDeleteAccount;
  @NonNull
  public final TextView settingsExportAccountData;
  @NonNull
  public final TextView settingsFaq;
  @NonNull
  public final ImageView settingsLogo;
  @NonNull
  public final TextView settingsLogout;
  @NonNull
  public final TextView settingsPersonalInfo;
  @NonNull
  public final SwitchCompat settingsPersonalizeMarketing;
  @NonNull
  public final TextView settingsTermsAndConditions;
  @NonNull
  public final TextView settingsYourDataText;

  /**
   * Subclasses must pass the located views in exactly this parameter order; swapping two TextView
   * arguments would still compile but attach each field to the wrong row.
   */
  protected ActivityGeneralSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, TextView settingsAcknowledgements,
      UserAvatarView settingsAvatar, TextView settingsCoach, TextView settingsContact,
      TextView settingsDataPrivacy, TextView settingsDeleteAccount,
      TextView settingsExportAccountData, TextView settingsFaq, ImageView settingsLogo,
      TextView settingsLogout, TextView settingsPersonalInfo,
      SwitchCompat settingsPersonalizeMarketing, TextView settingsTermsAndConditions,
      TextView settingsYourDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.settingsAcknowledgements = settingsAcknowledgements;
    this.settingsAvatar = settingsAvatar;
    this.settingsCoach = settingsCoach;
    this.settingsContact = settingsContact;
    this.settingsDataPrivacy = settingsDataPrivacy;
    this.settingsDeleteAccount = settingsDeleteAccount;
    this.settingsExportAccountData = settingsExportAccountData;
    this.settingsFaq = settingsFaq;
    this.settingsLogo = settingsLogo;
    this.settingsLogout = settingsLogout;
    this.settingsPersonalInfo = settingsPersonalInfo;
    this.settingsPersonalizeMarketing = settingsPersonalizeMarketing;
    this.settingsTermsAndConditions = settingsTermsAndConditions;
    this.settingsYourDataText = settingsYourDataText;
  }

  /**
   * In ActivityGeneralSettingsBindingImpl this stores the model, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable GeneralSettingsViewModel viewModel);

  @Nullable
  public GeneralSettingsViewModel getViewModel() {
    // Returns null until a model has been set, or after null was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so a component installed
    // through DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityGeneralSettingsBinding>inflate(inflater, R.layout.activity_general_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, so the caller attaches the returned root view itself.
    return DataBindingUtil.<ActivityGeneralSettingsBinding>inflate(inflater, R.layout.activity_general_settings, null, false, bindingComponent);
  }

  public static ActivityGeneralSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGeneralSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the view comes from activity_general_settings; that layout id is
    // passed so the base class binds the view as this layout.
    return (ActivityGeneralSettingsBinding)bind(bindingComponent, view, R.layout.activity_general_settings);
  }
}
