/*
 * Holds display state for a general settings screen. Each profile update chooses whether the
 * picture dialog should add or change a picture, derives the button text from that mode and
 * records the marketing consent flag. A click on the avatar opens the single dialog created with
 * the view model, in the last chosen mode.
 */
package com.dranolio.running.runningtool.settings;

import android.app.Activity;
import android.view.View;

import com.dranolio.core.user.model.ProfilePicture;
import com.dranolio.running.models.profile.UserProfile;

public class GeneralSettingsViewModel {
    private String changePhotoText;
    private boolean personlizedMarketing;

    private Activity activity;
    private final ChangePictureDialog pictureDialog;
    private ChangePictureDialog.Mode pictureMode;

    public GeneralSettingsViewModel(Activity activity) {
        this.activity = activity;
        pictureDialog = new ChangePictureDialog(activity);
    }

    public String getChangePhotoText() {
        return changePhotoText;
    }

    public void updateUserProfile(UserProfile userProfile) {
        ProfilePicture profilePictures = userProfile.getProfilePictures();
        // A missing picture, or one flagged as an avatar, counts as having none, giving
        // ADD_PICTURE; any other picture gives CHANGE_PICTURE.
        if (profilePictures == null || profilePictures.isAvatar()) {
            pictureMode = ChangePictureDialog.Mode.ADD_PICTURE;
        } else {
            pictureMode = ChangePictureDialog.Mode.CHANGE_PICTURE;
        }
        changePhotoText = activity.getString(pictureMode.getDialogTitleResId());

        personlizedMarketing = userProfile.isPersonalizedMarketingConsent();
    }

    public void onAvatarClick(View view) {
        pictureDialog.showChangePictureDialog(pictureMode);
    }

    public ChangePictureDialog getPictureDialog() {
        return pictureDialog;
    }

    public boolean isPersonlizedMarketing() {
        return personlizedMarketing;
    }
}
