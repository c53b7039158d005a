package com.dranolio.running.login;

import android.text.TextUtils;
import android.util.Patterns;

import org.parceler.Parcel;

/**
 * What the registration form holds. Gender is the short value of GenderPickerDialog.Gender, empty
 * when none is picked.
 */
@Parcel
public class UserData {

    String firstName;
    String lastName;
    String gender;
    String email;
    String password;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Every field is filled, a gender is picked and the e-mail address is well formed.
     */
    public boolean isValid() {
        return isValidExceptPassword() && !TextUtils.isEmpty(password);
    }

    /**
     * As {@link #isValid()}, for a form that has no password, such as the personal data settings.
     */
    public boolean isValidExceptPassword() {
        return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(gender)
                && email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Nothing has been entered yet.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName) && TextUtils.isEmpty(gender)
                && TextUtils.isEmpty(email) && TextUtils.isEmpty(password);
    }
}
