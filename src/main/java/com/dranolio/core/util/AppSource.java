/*
 * Lists the known sources, each paired with the lowercase string kept in apiValue.
 */
package com.dranolio.core.util;

public enum AppSource {
    BODYWEIGHT("bodyweight"),
    GYM("gym"),
    NUTRITION("nutrition"),
    RUNNING("running");

    public final String apiValue;

    AppSource(String apiValue) {
        this.apiValue = apiValue;
    }
}
