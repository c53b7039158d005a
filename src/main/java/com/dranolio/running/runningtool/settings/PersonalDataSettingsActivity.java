/*
 * Lets the user view and edit personal profile data: name and email in text fields, and gender,
 * distance unit, height and weight through picker dialogs. On create it injects dependencies,
 * builds a toolbar with a save action and binds an empty view model, then loads the profile
 * asynchronously and keeps an editable clone. Each picker result writes into that clone and
 * rebuilds the view model from it; the text fields are read only when saving. A successful save
 * uploads the clone, syncs the returned user data, signals personal-data observers and closes the
 * screen.
 */
package com.dranolio.running.runningtool.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.coach.setup.CoachConfigScreenOneFragment;
import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.coach.setup.HeightChooserDialogFragment;
import com.dranolio.running.coach.setup.HeightUnit;
import com.dranolio.running.coach.setup.WeightChooserDialogFragment;
import com.dranolio.running.coach.setup.WeightUnit;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.login.GenderPickerDialog;
import com.dranolio.running.login.UserData;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.NetworkUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PersonalDataSettingsActivity extends BaseSettingsActivity implements View.OnClickListener,
        GenderPickerDialog.DialogListener, UnitPickerDialog.DialogListener {
    /**
     * Displayed for height or weight when the profile has no value.
     */
    private static final String EMPTY = "";

    @Bind(R.id.personal_data_first_name_value)
    EditText firstName;

    @Bind(R.id.personal_data_last_name_value)
    EditText lastName;

    @Bind(R.id.personal_data_email_value)
    EditText email;

    /**
     * Its personalData stream gets an event after each successful upload.
     */
    @Inject
    ConfigurationChangeObserver configChangeObserver;

    @Inject
    SharedPrefUserSyncManager sharedPrefUserSyncManager;

    @Inject
    GATracker tracker;

    @Inject
    SharedPreferenceManager prefs;

    /**
     * Null until the profile has loaded; onClick reports a load error while it is still null.
     */
    private PersonalDataSettingsViewModel viewModel;

    /**
     * Editable clone of the loaded profile. Picker callbacks and uploadUserData write into it, and
     * it is the object that gets uploaded.
     */
    private UserProfile userProfile;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalDataSettingsActivity.class));
    }

    public static void endScreen(Activity activity) {
        activity.finish();
    }

    /**
     * Save action, registered on the toolbar in getCustomToolbarSettings. It checks the network
     * first, then that data has loaded, then validity. The typed text is copied into the view
     * model only for validation; uploadUserData reads the fields again.
     */
    @Override
    public void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showUserInfo(R.string.fl_and_run_personal_data_network_error);
            return;
        }

        if (viewModel == null) {
            showUserInfo(R.string.fl_and_run_error_load_data);
            return;
        }
        viewModel.setFirstName(firstName.getText().toString());
        viewModel.setLastName(lastName.getText().toString());
        viewModel.setEmail(email.getText().toString());
        if (viewModel.isValidExceptPassword()) {
            uploadUserData();
        } else {
            showUserInfo(R.string.fl_and_run_personal_data_missing_error);
        }
    }

    @Override
    public void onFinish(GenderPickerDialog.Gender gender) {
        // NONE means nothing was picked, so the stored gender is kept.
        if (gender == GenderPickerDialog.Gender.NONE) {
            return;
        }
        userProfile.setGender(gender.getShortValue());

        updateViewModel();
    }

    @Override
    public void onFinish(DistanceUnit unit) {
        // A null unit leaves the measurement system unchanged.
        if (unit == null) {
            return;
        }

        userProfile.setMeasurementSystem(unit.serializedName);
        updateViewModel();
    }

    @Override
    protected ToolbarPresenter.Builder getCustomToolbarSettings(
        ToolbarPresenter.Builder builder) {
        // Passes this activity as the save button's listener, which routes toolbar saves to
        // onClick.
        return builder.setActionButton(getString(R.string.fl_mob_run_common_save), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data_settings;
    }

    @Override
    public int getTitleId() {
        // No title resource; setUpToolbar takes the title from getToolbarTitle instead.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must follow super.onCreate and precede the calls below, which use injected
        // fields such as prefs.
        BaseApplication.get(this).appInjector().inject(this);

        setUpToolbar();
        // setDefaults binds a placeholder view model before loadUser starts, so the layout has a
        // variable until the asynchronous result replaces it.
        setDefaults();
        loadUser();
        checkForUpdatedUser();
    }

    protected void setUpToolbar() {
        getCustomToolbarSettings(ToolbarPresenter.createBuilder(this)
            .setTitle(getToolbarTitle())
            .setBackNavigation()
            .setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dark))).build();
    }

    @Override
    String getToolbarTitle() {
        return getString(R.string.fl_mob_run_profile_settings_personal_info);
    }

    @OnFocusChange({R.id.personal_data_email_value, R.id.personal_data_first_name_value, R.id.personal_data_last_name_value})
    void onFocusChanged(EditText editText) {
        // Moves the cursor to the end of the existing text on every focus change.
        editText.setSelection(editText.getText().length());
    }

    @OnClick(R.id.personal_data_gender_value)
    void onGenderClick() {
        // userProfile is null until loadUser succeeds. This handler and the other picker handlers
        // do nothing until then.
        if (userProfile == null) {
            return;
        }
        // Preselects the current gender; the choice comes back through onFinish(Gender).
        GenderPickerDialog.Gender gender = GenderPickerDialog.Gender.fromShortCode(userProfile.getGender());
        GenderPickerDialog.newInstance(gender).showDialog(getSupportFragmentManager(), this);
    }

    @OnClick(R.id.personal_data_height_value)
    void onHeightClick() {
        if (userProfile == null) {
            return;
        }
        // The callback converts the picked main and sub values into one stored height with
        // HeightUnit.getCalculatedHeight, saves the unit's serialized name and rebuilds the view
        // model. initValues seeds the picker with the current height and unit.
        HeightChooserDialogFragment.newInstance().setCallbackForHeight(new HeightChooserDialogFragment.HeightChooserDialogCallback() {
            @Override
            public void onHeightChosen(int mainHeight, int subHeight, HeightUnit selectedHeight) {
                userProfile.setHeight(HeightUnit.getCalculatedHeight(mainHeight, subHeight, selectedHeight));
                userProfile.setHeightUnit(selectedHeight.serializedName);

                updateViewModel();
            }
        })
                .initValues(userProfile.getHeight(), HeightUnit.fromSerializedName(userProfile.getHeightUnit()))
                .showDialog(getSupportFragmentManager(),"height_picker_dialog");
    }

    @OnClick(R.id.personal_data_unit_value)
    void onUnitClick() {
        if (userProfile == null) {
            return;
        }
        // The picker is seeded with the current system, and the result comes back through
        // onFinish(DistanceUnit).
        UnitPickerDialog.newInstance(DistanceUnit.getByName(userProfile.getMeasurementSystem())).showDialog(getSupportFragmentManager(), this);
    }

    @Override
    void onUserUpdated(String email) {
        // The binding is refreshed only when the new email differs from the one shown. This reads
        // viewModel, which is set only after the profile has loaded.
        if (!email.equals(viewModel.getEmail())) {
            viewModel.setEmail(email);
            getViewDataBinding().setVariable(4, viewModel);
        }
    }

    @OnClick(R.id.personal_data_weight_value)
    void onWeightClick() {
        if (userProfile == null) {
            return;
        }
        // Follows the same pattern as height: the picker is seeded with the current values, and
        // the callback stores the weight and unit name and then rebuilds the view model.
        WeightChooserDialogFragment.newInstance().initValues(userProfile.getWeight(), WeightUnit.fromSerializedName(userProfile.getWeightUnit()))
                .setCallbackForWeight(new WeightChooserDialogFragment.WeightChooserDialogCallback() {
                    @Override
                    public void onWeightChosen(int weight, WeightUnit weightUnit) {
                        userProfile.setWeight(weight);
                        userProfile.setWeightUnit(weightUnit.serializedName);

                        updateViewModel();
                    }
                })
                .showDialog(getSupportFragmentManager(), "weight picker dialog");
    }

    private void loadUser() {
        // On success the profile is cloned and the view model rebuilt. On failure only a toast
        // appears; userProfile stays null, so the pickers stay inactive and save reports a load
        // error.
        dataManager.loadUserProfile().subscribe(new Action1<UserProfileRequest>() {
            @Override
            public void call(UserProfileRequest userProfileRequest) {
                // edits are made on a copy of the loaded profile
                userProfile = userProfileRequest.getUser().clone();
                updateViewModel();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showUserInfo(R.string.fl_and_run_error_load_data);
            }
        });
    }

    private void setDefaults() {
        // Empty placeholder so the layout is bound to a non-null variable before loading finishes.
        getViewDataBinding().setVariable(4, new PersonalDataSettingsViewModel());
    }

    private void showUserInfo(@StringRes int messageResId) {
        Toast.makeText(this, getString(messageResId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new view model from userProfile each time instead of changing the bound one, then
     * binds it in place of the old one.
     */
    private void updateViewModel() {
        viewModel = new PersonalDataSettingsViewModel();
        viewModel.setEmail(userProfile.getEmail());
        viewModel.setFirstName(userProfile.getFirstName());
        viewModel.setLastName(userProfile.getLastName());
        viewModel.setGender(userProfile.getGender());

        DistanceUnit unit = DistanceUnit.getByName(userProfile.getMeasurementSystem());
        // A missing or unknown measurement system falls back to the distance unit stored in prefs.
        if (unit == null) {
            unit = prefs.getDistanceUnit();
        }
        viewModel.setDistanceUnit(getString(unit.resourceId));

        // A null height is shown as empty. Otherwise HeightUnit splits it into a main value, a sub
        // value and a unit label, and the three are formatted together.
        Integer height = userProfile.getHeight();
        if (height == null) {
            viewModel.setHeight(EMPTY);
        } else {
            HeightUnit heightUnit = HeightUnit.fromSerializedName(userProfile.getHeightUnit());
            int mainValue = HeightUnit.getMainValue(height, heightUnit);
            int subValue = HeightUnit.getSecValue(height, heightUnit);
            String unitHeight = HeightUnit.getMainHeightUnit(this, height, heightUnit);
            viewModel.setHeight(CoachConfigScreenOneFragment.formatHeight(mainValue, subValue, unitHeight));
        }
        if (userProfile.getWeight() == null) {
            viewModel.setWeight(EMPTY);
        } else{

            // Shows the value followed by the raw unit name; for example, weight 70 with unit name
            // X gives "70 X".
            viewModel.setWeight(String.format("%s %s", userProfile.getWeight(), userProfile.getWeightUnit()));
        }

        getViewDataBinding().setVariable(4, viewModel);
    }

    private void uploadUserData() {
        // The loading dialog is dismissed on both the success and the failure path.
        final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(this, R.string.fl_and_run_saving);
        loadingDialog.show();

        // The typed text goes into the clone just before the request is built. It is not reverted
        // on failure, so a later save sends it again.
        userProfile.setFirstName(firstName.getText().toString());
        userProfile.setLastName(lastName.getText().toString());
        userProfile.setEmail(email.getText().toString());

        dataManager.updateUser(RequestBuilder.buildUserUpdateRequest(userProfile))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileRequest>() {
                    @Override
                    public void call(UserProfileRequest response) {
                        // A null response is turned into an exception thrown from inside the
                        // success callback.
                        if (response == null) {
                            throw new IllegalStateException();
                        }

                        L.e(this, "upload personal data successful");

                        // Uses the server's response rather than the local clone: the returned
                        // gender is sent to the tracker, the returned data is synced, and
                        // observers get a null value as a bare "changed" event.
                        tracker.sendGender(response.getUser().getGender());
                        sharedPrefUserSyncManager.syncUserData(response);
                        configChangeObserver.personalData.onNext(null);

                        showUserInfo(R.string.fl_and_run_personal_data_upload_succeeded);
                        loadingDialog.dismiss();

                        // The screen closes only after success; on failure it stays open with the
                        // user's edits.
                        endScreen(PersonalDataSettingsActivity.this);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "upload personal data failed", throwable);

                        showUserInfo(R.string.fl_and_run_personal_data_upload_failed_error);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Bindable model for the screen. It extends UserData, whose name, email and gender setters are
     * used above, with preformatted display strings for distance unit, height and weight.
     */
    public static class PersonalDataSettingsViewModel extends UserData {
        private String distanceUnit;
        private String height;
        private String weight;

        public String getDistanceUnit() {
            return distanceUnit;
        }

        public void setDistanceUnit(String distanceUnit) {
            this.distanceUnit = distanceUnit;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
