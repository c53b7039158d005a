/*
 * Request body that wraps one OrderClaim, which Gson writes under the key claim.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

public class OrderRequest {

    @SerializedName("claim")
    private OrderClaim claim;

    public OrderClaim getClaim() {
        return claim;
    }

    public void setClaim(OrderClaim claim) {
        this.claim = claim;
    }
}
