/*
 * Maps an HTTP status code to a title and message string resource pair for an error dialog.
 * getErrorByCode scans the constants in declaration order and returns the first one whose code
 * matches.
 */
package com.dranolio.running.login.errors;

import android.support.annotation.StringRes;

import com.dranolio.running.R;

public enum ErrorCase {

    BAD_REQUEST(ErrorCode.BAD_REQUEST, R.string.fl_and_run_error_load_data, R.string.fl_and_run_error_already_exists_message),
    ALREADY_EXISTS(ErrorCode.ALREADY_EXISTS, R.string.fl_and_run_error_load_data, R.string.fl_and_run_error_already_exists_message),
    INACTIVE_SUBSCRIPTION(ErrorCode.INACTIVE_COACH, R.string.fl_and_all_coach_subscription_inactive, R.string.fl_and_all_coach_subscription_inactive_message),
    NOT_FOUND(ErrorCode.NOT_FOUND, R.string.fl_and_run_error_load_data, R.string.fl_mob_run_common_alert_error_generic_network_error);

    public final int code;
    public final int title;
    public final int message;

    /**
     * title and message are string resource ids, and code is the raw status taken from ErrorCode.
     */
    ErrorCase(int code, @StringRes int title, @StringRes int message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    // Unknown codes fall back to NOT_FOUND.
    public static ErrorCase getErrorByCode(int code) {
        for (ErrorCase errorCase : values()) {
            if (errorCase.code == code) {
                return errorCase;
            }
        }

        // For example, a 500 status matches no constant, so it gets NOT_FOUND's load-data title
        // and its generic network error message.
        return NOT_FOUND;
    }
}
