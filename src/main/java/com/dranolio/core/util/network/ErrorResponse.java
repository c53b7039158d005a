/*
 * Holds the error map that Gson reads from the "errors" or "codes" JSON key and flattens it into a
 * field-to-code multimap.
 */
package com.dranolio.core.util.network;

import com.google.common.collect.ImmutableMultimap;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ErrorResponse {

    @SerializedName(value = "errors", alternate = "codes")
    private HashMap<String, List<HashMap<String, String>>> mCodes;

    public ImmutableMultimap<String, String> getErrorCodes() {
        if (mCodes == null) {
            return ImmutableMultimap.of();
        }

        final ImmutableMultimap.Builder<String, String> builder = ImmutableMultimap.builder();

        // Each field maps to a list of objects whose "error" values are kept, so
        // {"email":[{"error":"taken"}]} yields email to taken; null lists and entries lacking
        // "error" are skipped.
        for (String field : mCodes.keySet()) {
            final List<HashMap<String, String>> fieldCodes = mCodes.get(field);
            if (fieldCodes == null) {
                continue;
            }

            for (HashMap<String, String> fieldError : fieldCodes) {
                final String error = fieldError.get("error");
                if (error != null) {
                    builder.put(field, error);
                }
            }
        }

        return builder.build();
    }

    public String getErrorString() {
        return "";
    }
}
