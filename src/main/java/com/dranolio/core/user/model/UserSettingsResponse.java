/*
 * Models a single-setting reply whose status object maps keys to strings. Two Rx mapping functions
 * turn it into a Boolean or an Integer, or into null when the value is empty.
 */
package com.dranolio.core.user.model;

import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import rx.functions.Func1;

public class UserSettingsResponse {
    public static final Func1<UserSettingsResponse, Boolean> BOOLEAN_UNWRAP_FUNCTION = new Func1<UserSettingsResponse, Boolean>() {
        @Override
        public Boolean call(UserSettingsResponse userSettingsResponse) {
            // Reads only the first entry, so the map must hold at least one; an empty value maps
            // to null so the caller can substitute a default.
            String booleanString = userSettingsResponse.values.entrySet().iterator().next().getValue();
            if (Strings.isNullOrEmpty(booleanString)) {
                return null;
            } else {
                return Boolean.parseBoolean(booleanString);
            }
        }
    };

    public static final Func1<UserSettingsResponse, Integer> INTEGER_UNWRAP_FUNCTION = new Func1<UserSettingsResponse, Integer>() {
        @Override
        public Integer call(UserSettingsResponse userSettingsResponse) {
            String intString = userSettingsResponse.values.entrySet().iterator().next().getValue();
            if (Strings.isNullOrEmpty(intString)) {
                return null;
            } else {
                // Unlike UserSettings, non-numeric text is not caught here; the
                // NumberFormatException reaches the Observable as an error.
                return Integer.parseInt(intString);
            }
        }
    };

    @SerializedName("status")
    Map<String, String> values;
}
