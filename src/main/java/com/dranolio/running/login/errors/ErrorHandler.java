/*
 * Shows error dialogs in an activity after a request fails. handleError sends a
 * DranolioUserApiError, by its ErrorType, to one of four message-specific StandardDialogs. Any
 * other throwable gets a general dialog whose message depends on whether a network is available.
 * Separately, isBadRequest classifies a raw HttpException by its status. getErrorDialog builds an
 * AlertDialog from ErrorCase and reports the matched code back through OnErrorDialogClickListener
 * when OK is pressed. The StandardDialogs all share the same title and button label; only their
 * message differs.
 */
package com.dranolio.running.login.errors;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.dranolio.running.R;
import com.dranolio.running.core.StandardDialog;
import com.dranolio.running.util.NetworkUtil;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorHandler {

    /**
     * The constructor is private because everything here is static and is called through the
     * class.
     */
    private ErrorHandler() {
    }

    /**
     * Only DranolioUserApiError gets a field-specific dialog; any other throwable, including a
     * raw HttpException, gets the general one.
     */
    public static void handleError(AppCompatActivity activity, Throwable throwable) {
        if (throwable instanceof DranolioUserApiError) {
            DranolioUserApiError error = ((DranolioUserApiError) throwable);
            handleDranolioApiError(activity, error);
        } else {
            general(activity);
        }
    }

    /**
     * Each specific dialog is shown through StandardDialog with the common error title, a message
     * about one field and the same dismiss button label.
     */
    private static void emailInvalid(AppCompatActivity activity) {
        StandardDialog.newInstance(R.string.fl_mob_run_common_alert_error,
                                   R.string.fl_mob_run_common_alert_error_email_invalid,
                                   R.string.fl_mob_run_run_cancel_confirm_cancel_action)
                .showDialog(activity);
    }

    private static void emailNotConfirmed(AppCompatActivity activity) {
        StandardDialog.newInstance(R.string.fl_mob_run_common_alert_error,
                                   R.string.fl_mob_run_register_confirm_email_error_title,
                                   R.string.fl_mob_run_run_cancel_confirm_cancel_action)
                .showDialog(activity);
    }

    private static void emailTaken(AppCompatActivity activity) {
        StandardDialog.newInstance(R.string.fl_mob_run_common_alert_error,
                                   R.string.fl_mob_run_common_alert_error_email_in_use,
                                   R.string.fl_mob_run_run_cancel_confirm_cancel_action)
                .showDialog(activity);
    }

    private static void general(AppCompatActivity activity) {
        // If the device reports an available network, the failure is shown as a generic network
        // error; otherwise the offline message is shown.
        StandardDialog.newInstance(R.string.fl_mob_run_common_alert_error,
                                   NetworkUtil.isNetworkAvailable(activity)
                                           ? R.string.fl_mob_run_common_alert_error_generic_network_error
                                           : R.string.fl_mob_run_common_offline,
                                   R.string.fl_mob_run_run_cancel_confirm_cancel_action)
                .showDialog(activity);
    }

    /**
     * GENERAL matches none of the specific branches, so it gets the general dialog here.
     */
    private static DranolioUserApiError.ErrorType handleDranolioApiError(AppCompatActivity activity,
                                                                             DranolioUserApiError error) {

        // The checks run in the order EMAIL_INVALID, EMAIL_TAKEN, EMAIL_NOT_CONFIRMED,
        // PASSWORD_INVALID. Each error holds one type, so exactly one branch runs, and GENERAL
        // falls through to the last else.
        if (error.getErrorType().equals(DranolioUserApiError.ErrorType.EMAIL_INVALID)) {
            emailInvalid(activity);
        } else if (error.getErrorType().equals(DranolioUserApiError.ErrorType.EMAIL_TAKEN)) {
            emailTaken(activity);
        } else if (error.getErrorType().equals(DranolioUserApiError.ErrorType.EMAIL_NOT_CONFIRMED)) {
            emailNotConfirmed(activity);
        } else if (error.getErrorType().equals(DranolioUserApiError.ErrorType.PASSWORD_INVALID)) {
            passwordInvalid(activity);
        } else {
            general(activity);
        }
        return error.getErrorType();
    }

    private static void passwordInvalid(AppCompatActivity activity) {
        StandardDialog.newInstance(R.string.fl_mob_run_common_alert_error,
                                   R.string.fl_mob_run_common_alert_error_password_invalid,
                                   R.string.fl_mob_run_run_cancel_confirm_cancel_action)
                .showDialog(activity);
    }

    /**
     * True only for an HttpException with status 400 or 409; any other throwable, including
     * DranolioUserApiError, gives false.
     */
    public static boolean isBadRequest(Throwable throwable) {
        // For example, status 409 gives true, 404 gives false, and a throwable that is not an
        // HttpException leaves the value false.
        boolean isBadRequest = false;
        if (throwable instanceof HttpException) {
            HttpException httpError = ((HttpException) throwable);
            isBadRequest = (httpError.code() == ErrorCode.BAD_REQUEST || httpError.code() == ErrorCode.ALREADY_EXISTS);
        }
        return isBadRequest;
    }

    public static AlertDialog getErrorDialog(AppCompatActivity activity, HttpException httpException,
                                             final OnErrorDialogClickListener listener) {
        // The status goes through ErrorCase, so an unlisted code such as 500 shows the NOT_FOUND
        // texts and reports 404, not 500, to the listener.
        final ErrorCase error = ErrorCase.getErrorByCode(httpException.code());

        // The dialog is not cancelable, so back presses and outside taps do not close it and the
        // user leaves through OK. show() displays the dialog, and the dialog being shown is
        // returned.
        return new AlertDialog.Builder(activity).setTitle(error.title)
                .setMessage(error.message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the matched ErrorCase code, not the raw HTTP status. The listener
                        // given to getErrorDialog must be non-null, or this tap throws.
                        listener.onClick(error.code);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Receives the ErrorCase code of the dialog whose OK button was pressed.
     */
    public interface OnErrorDialogClickListener {

        void onClick(int code);
    }
}
