package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The status values to change, sent under the same "status" key that UserSettings reads.
 */
public class UpdateUserSettingsRequest {

    @SerializedName("status")
    private final Map<String, String> values = new HashMap<>();

    /**
     * Adds or replaces one value and returns this request, so calls can be chained.
     */
    public UpdateUserSettingsRequest add(String key, String value) {
        values.put(key, value);
        return this;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
