/*
 * Fills a UserAvatarView from a UserProfile by wrapping the large profile picture URL and a male
 * flag in a fixed Avatar object. Profiles without pictures clear the view with null, and the
 * profile itself must not be null.
 */
package com.dranolio.running.util;

import android.support.annotation.Nullable;

import com.dranolio.running.login.GenderPickerDialog;
import com.dranolio.core.user.model.ProfilePicture;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.view.UserAvatarView;

public class AvatarUtil {

    public static void updateUserAvatarView(final UserAvatarView userAvatarView, final UserProfile userProfile) {
        final ProfilePicture profilePictures = userProfile.getProfilePictures();
        if (profilePictures == null) {
            userAvatarView.setUser(null);
        } else {
            userAvatarView.setUser(
                    buildAvatar(
                            profilePictures.getLarge(),
                            GenderPickerDialog.Gender.MALE.getShortValue().equals(userProfile.getGender())));
        }
    }

    /**
     * Returns an Avatar whose values are captured once; its coach and featured-athlete flags are
     * always false, whatever the profile holds.
     */
    private static UserAvatarView.Avatar buildAvatar(final String imageUrl, final boolean isMale) {
        return new UserAvatarView.Avatar() {

            @Nullable
            @Override
            public String getImageUrl() {
                return imageUrl;
            }

            @Override
            public boolean isMale() {
                return isMale;
            }

            @Override
            public boolean hasActiveCoach() {
                return false;
            }

            @Override
            public boolean isFeaturedAthlete() {
                return false;
            }
        };
    }
}
