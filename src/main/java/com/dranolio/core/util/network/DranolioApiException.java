/*
 * Carries an HTTP error together with the error codes parsed from its body, keyed by field, so
 * callers can react to specific field errors.
 */
package com.dranolio.core.util.network;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultimap;

import retrofit2.adapter.rxjava.HttpException;

public class DranolioApiException extends Exception {

    private final String mErrorString;
    private final ImmutableMultimap<String, String> mErrorCodes;

    public DranolioApiException(HttpException e, ErrorResponse errorResponse) {
        super(e);
        mErrorString = errorResponse.getErrorString();
        mErrorCodes = errorResponse.getErrorCodes();
    }

    public HttpException getHttpException() {
        // The constructor always sets the HttpException as cause, so this cast holds.
        return (HttpException) getCause();
    }

    public String getErrorString() {
        return mErrorString;
    }

    public ImmutableMultimap<String, String> getErrorCodes() {
        return mErrorCodes;
    }

    public ImmutableList<String> getErrorCode(String key) {
        // A key with no codes yields an empty list.
        return mErrorCodes.get(key).asList();
    }
}
