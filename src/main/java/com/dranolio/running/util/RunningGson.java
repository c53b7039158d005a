/*
 * Builds Gson instances that know this app's types and the social sharing types by registering
 * both type adapter factories.
 */
package com.dranolio.running.util;

import com.dranolio.core.socialsharing.util.SocialSharingTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * A static factory for preconfigured Gson instances.
 */
public final class RunningGson {

    private RunningGson() {
    }

    /**
     * Each call returns a new instance; none is cached.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(RunningTypeAdapterFactory.create())
                .registerTypeAdapterFactory(SocialSharingTypeAdapterFactory.create())
                .create();
    }

}
