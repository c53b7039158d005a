/*
 * Connects the personal data settings views to the activity after the parent binder has run. Three
 * text fields are looked up, stored on the activity and given a focus listener that calls
 * onFocusChanged with the field as an EditText. Four other views are never stored; each only gets
 * a debounced click listener that calls the matching picker handler. unbind calls the parent first
 * and then clears just the three stored field references.
 */
package com.dranolio.running.runningtool.settings;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.NavigationActivity$$ViewBinder;

public class PersonalDataSettingsActivity$$ViewBinder<T extends PersonalDataSettingsActivity> extends NavigationActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited bindings are applied before this screen's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method for that error.
    view = (View) finder.findRequiredView(source, R.id.personal_data_email_value, "field 'email' and method 'onFocusChanged'");
    target.email = finder.castView(view, R.id.personal_data_email_value, "field 'email'");
    // The focus flag is ignored, so onFocusChanged runs both when the field gains focus and when
    // it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean p0) {
        target.onFocusChanged(finder.<EditText>castParam(view, "onFocusChange", 0, "onFocusChanged", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personal_data_first_name_value, "field 'firstName' and method 'onFocusChanged'");
    target.firstName = finder.castView(view, R.id.personal_data_first_name_value, "field 'firstName'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean p0) {
        target.onFocusChanged(finder.<EditText>castParam(view, "onFocusChange", 0, "onFocusChanged", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personal_data_last_name_value, "field 'lastName' and method 'onFocusChanged'");
    target.lastName = finder.castView(view, R.id.personal_data_last_name_value, "field 'lastName'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean p0) {
        target.onFocusChanged(finder.<EditText>castParam(view, "onFocusChange", 0, "onFocusChanged", 0));
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personal_data_gender_value, "method 'onGenderClick'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onGenderClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personal_data_height_value, "method 'onHeightClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onHeightClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personal_data_unit_value, "method 'onUnitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onUnitClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.personal_data_weight_value, "method 'onWeightClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onWeightClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only stored fields need clearing; the click-only views hold no reference on the activity.
    target.email = null;
    target.firstName = null;
    target.lastName = null;
  }
}
