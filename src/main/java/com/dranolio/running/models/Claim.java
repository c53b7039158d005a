/*
 * Holds a claim's status, product type and end date as strings that Gson fills from the annotated
 * JSON keys; the class offers getters only.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

public class Claim {

    @SerializedName("status")
    private String status;

    @SerializedName("product_type")
    private String productType;

    @SerializedName("end_date")
    private String endDate;

    public String getProductType() {
        return productType;
    }

    public String getStatus() {
        return status;
    }

    public String getEndDate() {
        return endDate;
    }
}
