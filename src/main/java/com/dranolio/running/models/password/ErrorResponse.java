/*
 * Error body that maps each string key to a list of descriptions. The field has no
 * @SerializedName, so Gson reads it from the "errors" key.
 */
package com.dranolio.running.models.password;

import java.util.HashMap;
import java.util.List;

public class ErrorResponse {

    HashMap<String, List<ErrorDescription>> errors;

    public HashMap<String, List<ErrorDescription>> getErrors() {
        return errors;
    }

    public void setErrors(HashMap<String, List<ErrorDescription>> errors) {
        this.errors = errors;
    }
}
