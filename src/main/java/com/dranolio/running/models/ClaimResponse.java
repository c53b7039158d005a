package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The claims the user holds, under the "claims" key.
 */
public class ClaimResponse {

    @SerializedName("claims")
    private List<Claim> claims;

    public List<Claim> getClaims() {
        return claims;
    }
}
