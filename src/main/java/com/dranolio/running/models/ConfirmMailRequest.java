/*
 * Wraps an e-mail address in a nested object so Gson writes it under resend_confirmation as an
 * object with an email key.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Class ConfirmMailRequest.
 */
public class ConfirmMailRequest {

    @Expose
    @SerializedName("resend_confirmation")
    private ResendConfirmation resendConfirmation = new ResendConfirmation();

    public ConfirmMailRequest(String mail) {
        resendConfirmation.setEmail(mail);
    }

    /**
     * @return The resendConfirmation
     */
    public ResendConfirmation getResendConfirmation() {
        return resendConfirmation;
    }

    /**
     * @param resendConfirmation The resend_confirmation
     */
    public void setResendConfirmation(ResendConfirmation resendConfirmation) {
        this.resendConfirmation = resendConfirmation;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing ConfirmMailRequest, as the field
     * initialiser above provides.
     */
    public class ResendConfirmation {
        private String email;

        /**
         * @return The email
         */
        public String getEmail() {
            return email;
        }

        /**
         * @param email The email
         */
        public void setEmail(String email) {
            this.email = email;
        }
    }
}
