/*
 * Exception that carries one ErrorType alongside its cause, so callers can branch on a category
 * instead of inspecting the cause. The one-argument constructor sets the type to GENERAL.
 */
package com.dranolio.running.login.errors;

import android.support.annotation.NonNull;

public class DranolioUserApiError extends Exception {

  public enum ErrorType {
    EMAIL_INVALID,
    PASSWORD_INVALID,
    EMAIL_NOT_CONFIRMED,
    EMAIL_TAKEN,
    GENERAL
  }

  @NonNull
  private final ErrorType errorType;

  public DranolioUserApiError(Throwable cause, @NonNull ErrorType type) {
    super(cause);
    errorType = type;
  }

  public DranolioUserApiError(Throwable cause) {
    super(cause);
    errorType = ErrorType.GENERAL;
  }

  @NonNull
  public ErrorType getErrorType() {
    return errorType;
  }

}
