/*
 * Display model for the confirm-mail layout. setUserData copies a first name, or a fallback when
 * it is empty, and the email from a UserData. It also picks a male or female background from the
 * gender. The description and mail texts are built on each call by formatting app strings with the
 * stored name and mail.
 */
package com.dranolio.running.login;

import android.content.Context;
import android.text.TextUtils;

import com.dranolio.running.R;

public class ConfirmMailViewModel {

    private String mail;
    private String name;
    /**
     * Stays 0 until setUserData has picked a drawable.
     */
    private int backgroundImageId;
    private Context context;

    public ConfirmMailViewModel(final Context context) {
        this.context = context;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public int getBackgroundImageId() {
        return backgroundImageId;
    }

    public String getDescription() {
        // Formats the confirm message string with the current name, so it reflects the latest
        // setUserData call.
        return String.format(context.getString(R.string.fl_and_run_register_confirm_message), getName());
    }

    public String getMailText() {
        return String.format(context.getString(R.string.fl_and_run_register_confirm_change_mail), getMail());
    }

    public void setUserData(UserData userData) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the "unknown user"
        // string.
        if (TextUtils.isEmpty(userData.getFirstName())) {
            setName(context.getString(R.string.fl_mob_run_common_unknown_user));
        } else {
            setName(userData.getFirstName());
        }
        setMail(userData.getEmail());
        // The comparison starts from the constant, so a null gender does not throw. Any value
        // other than the male short value, null included, selects the female background.
        if (GenderPickerDialog.Gender.MALE.getShortValue().equals(userData.getGender())) {
            backgroundImageId = R.drawable.asset_2;
        } else {
            backgroundImageId = R.drawable.bg_confirmmail_female;
        }
    }
}
