/*
 * Keeps the Context given at construction and asks NetworkUtil on every call, caching nothing, so
 * each answer reflects the moment it is asked.
 */
package com.dranolio.running.util.network;

import android.content.Context;

import com.dranolio.running.util.NetworkUtil;

/**
 * The connectivity check as an injectable object.
 */
public class NetworkManager {

    private final Context context;

    public NetworkManager(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
