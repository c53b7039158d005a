/*
 * transformError parses the error body of an HttpException into an ErrorResponse. It then probes
 * that response with check for email taken, email invalid, password invalid and account not
 * confirmed, in that order. The original exception is wrapped with the first ErrorType that
 * matches, or with GENERAL if none does or the body can't be parsed. Throwables that are not
 * HttpExceptions pass through unchanged. ErrorTransformFunction runs the same conversion as an Rx
 * function that re-emits the converted throwable as an error.
 */
package com.dranolio.running.login.errors;

import com.dranolio.running.core.utils.L;
import com.dranolio.running.models.password.ErrorDescription;
import com.dranolio.running.models.password.ErrorResponse;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns Retrofit HttpExceptions into DranolioUserApiError by reading the JSON error body.
 */
public class ErrorTransformer {

    public static final String KEY_PASSWORD = "password";
    public static final String KEY_BASE = "base";
    public static final String KEY_EMAIL = "email";
    public static final String VALUE_TAKEN = "taken";
    public static final String VALUE_INVALID = "invalid";
    public static final String VALUE_ACCOUNT_NOT_CONFIRMED = "account_not_confirmed";

    /**
     * Returns true when the errors map has field mapped to a list containing an entry whose error
     * equals errorValue. A null response, a null or empty map, a missing key or an empty list all
     * give false. For example, errors mapping email to one description whose error is "taken"
     * makes check(KEY_EMAIL, VALUE_TAKEN, ...) true.
     */
    public static boolean check(String field, String errorValue, ErrorResponse errorResponse) {
        if (errorResponse != null &&
                errorResponse.getErrors() != null && !errorResponse.getErrors().isEmpty()) {
            HashMap<String, List<ErrorDescription>> errors = errorResponse.getErrors();
            if (errors.containsKey(field) && !errors.get(field).isEmpty()) {
                for (ErrorDescription value : errors.get(field)) {
                    if (value.getError().equals(errorValue)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Turns any incoming throwable into an error Observable holding transformError's result, so
     * the stream still fails but with the converted error.
     */
    public static class ErrorTransformFunction<R> implements Func1<Throwable, Observable<R>> {

        @Override
        public Observable<R> call(Throwable throwable) {
            return Observable.error(transformError(throwable));
        }
    }

    public static Throwable transformError(Throwable throwable) {
        // Starts as the input, so a failure that is not an HttpException is returned as it is.
        Throwable result = throwable;

        if (result instanceof HttpException) {
            HttpException dranolioError = (HttpException) result;
            ErrorResponse errorResponse = null;
            try {
                // Reads the raw error body as a string and parses it with a fresh Gson. A read or
                // syntax failure is logged and leaves errorResponse null.
                errorResponse = new GsonBuilder().create()
                        .fromJson(dranolioError.response().errorBody().string(), ErrorResponse.class);
            } catch (IOException | JsonSyntaxException e) {
                L.e(ErrorHandler.class, "Failed to parse error response", e);
            }

            // A body that can't be read or parsed still becomes a DranolioUserApiError, typed
            // GENERAL.
            if (errorResponse == null) {
                result = new DranolioUserApiError(throwable);
            } else {
                // The order matters when a body lists several problems: email taken wins over
                // email invalid, then password invalid, then account not confirmed.
                if (emailTaken(errorResponse)) {
                    result = new DranolioUserApiError(throwable, DranolioUserApiError.ErrorType.EMAIL_TAKEN);
                } else if (emailInvalid(errorResponse)) {
                    result = new DranolioUserApiError(throwable, DranolioUserApiError.ErrorType.EMAIL_INVALID);
                } else if (passwordInvalid(errorResponse)) {
                    result = new DranolioUserApiError(throwable, DranolioUserApiError.ErrorType.PASSWORD_INVALID);
                } else if (emailNotConfirmed(errorResponse)) {
                    result =
                            new DranolioUserApiError(throwable, DranolioUserApiError.ErrorType.EMAIL_NOT_CONFIRMED);
                } else {
                    result = new DranolioUserApiError(throwable);
                }
            }
        }
        return result;
    }

    /**
     * Each probe pairs a field key with an error value for check; the account-not-confirmed case
     * is keyed on base, not on email.
     */
    private static boolean emailInvalid(ErrorResponse errorResponse) {
        return check(KEY_EMAIL, VALUE_INVALID, errorResponse);
    }

    private static boolean emailNotConfirmed(ErrorResponse errorResponse) {
        return check(KEY_BASE, VALUE_ACCOUNT_NOT_CONFIRMED, errorResponse);
    }

    private static boolean emailTaken(ErrorResponse errorResponse) {
        return check(KEY_EMAIL, VALUE_TAKEN, errorResponse);
    }

    private static boolean passwordInvalid(ErrorResponse errorResponse) {
        return check(KEY_PASSWORD, VALUE_INVALID, errorResponse);
    }
}
