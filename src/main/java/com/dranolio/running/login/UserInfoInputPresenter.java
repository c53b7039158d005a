/*
 * Drives the user info form of registration. The constructor injects dependencies, inflates the
 * form into the given parent and binds its views, then builds an observable that combines the text
 * of all five inputs into one UserData. The gender field is not typed into: clicking it opens
 * GenderPickerDialog. The dialog's onFinish sends tracking, remembers the choice and writes its
 * label into the gender view, which in turn feeds the observable. The focus flag holds only what
 * requestFocus and loseFocus last set, not the views' real focus.
 */
package com.dranolio.running.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.tracking.GATracker;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func5;

public class UserInfoInputPresenter implements GenderPickerDialog.DialogListener {

  /**
   * One instance is changed and emitted again on every edit, so subscribers holding an earlier
   * emission see later edits.
   */
  UserData viewModel = new UserData();

  FragmentManager fragmentManager;

  private boolean focused;

  @Inject
  GATracker tracker;

  @Inject
  SharedPreferences sharedPreferences;

  @Bind(R.id.input_first_name)
  EditText firstNameView;

  @Bind(R.id.input_last_name)
  EditText lastNameView;

  @Bind(R.id.input_password)
  EditText passwordView;

  @Bind(R.id.input_gender)
  TextView genderView;

  @Bind(R.id.input_email)
  EditText emailView;

  @Inject
  Context context;

  private Observable<UserData> observable;

  private GenderPickerDialog.Gender pickedGender;

  public UserInfoInputPresenter(AppCompatActivity activity, ViewGroup parent) {
    BaseApplication.get(activity).appInjector().inject(this);
    fragmentManager = activity.getSupportFragmentManager();

    // With attachToRoot true, inflate returns parent, so views are bound from the whole parent.
    ButterKnife.bind(this, LayoutInflater.from(activity).inflate(R.layout.user_info_input, parent, true));

    // combineLatest emits only once every input has emitted. textChanges emits the current text on
    // subscription, so the first UserData arrives right after subscribing, with empty strings for
    // blank fields.
    observable = Observable.combineLatest(
        RxTextView.textChanges(firstNameView),
        RxTextView.textChanges(lastNameView),
        RxTextView.textChanges(genderView),
        RxTextView.textChanges(emailView),
        RxTextView.textChanges(passwordView),
        new Func5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, UserData>() {
          @Override public UserData call(CharSequence firstName, CharSequence lastName,
              CharSequence gender, CharSequence email, CharSequence password) {
            viewModel.setFirstName(firstName.toString());
            viewModel.setLastName(lastName.toString());
            // The gender view holds a display label, which is mapped back to a short value for the
            // model.
            viewModel.setGender(
                GenderPickerDialog.Gender.getGenderShortValueOfString(context, gender.toString()));
            viewModel.setEmail(email.toString());
            viewModel.setPassword(password.toString());
            return viewModel;
          }
        });
  }

  public boolean hasFocus(){
    return focused;
  }

  public Observable<UserData> getModelUpdateObservable(){
    return observable;
  }

  public void loseFocus() {
    focused = false;
    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // HIDE_IMPLICIT_ONLY leaves the keyboard up if the user opened it explicitly.
    inputManager.hideSoftInputFromWindow(firstNameView.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  @OnClick(R.id.input_gender)
  protected void genderClick() {
    // The last picked gender, null before any pick, is handed to the dialog.
    GenderPickerDialog.newInstance(pickedGender)
      .showDialog(fragmentManager, this);
  }

  @Override public void onFinish(GenderPickerDialog.Gender pickedGender) {
    handlePickedGenderForTracking(pickedGender);
    this.pickedGender =  pickedGender;
    // Setting the text fires the gender view's textChanges, so the observable emits a UserData
    // with the new gender.
    genderView.setText(GenderPickerDialog.Gender.mapToString(context, pickedGender));
  }

  private void handlePickedGenderForTracking(GenderPickerDialog.Gender pickedGender){
    // Each of the three cases sends the same event with its own label plus the gender's short
    // value; a value matching none of them sends nothing.
    switch (pickedGender){
      case MALE:
        tracker.sendEventWithLabel(
            "Register",
            "register_email_gender",
            "male");
        tracker.sendGender(pickedGender.getShortValue());
        break;
        case FEMALE:
          tracker.sendEventWithLabel(
              "Register",
              "register_email_gender",
              "female");
        tracker.sendGender(pickedGender.getShortValue());
        break;
        case NEUTRAL:
          tracker.sendEventWithLabel(
              "Register",
              "register_email_gender",
              "neutral");
          tracker.sendGender(pickedGender.getShortValue());
          break;
        }
  }


  public void requestFocus() {
    focused = true;
    firstNameView.requestFocusFromTouch();
  }
}
