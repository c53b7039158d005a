/*
 * Gives RunningGson the concrete AutoValueGson_RunningTypeAdapterFactory behind this abstract Gson
 * factory type.
 */
package com.dranolio.running.util;

import com.google.gson.TypeAdapterFactory;

public abstract class RunningTypeAdapterFactory implements TypeAdapterFactory {

    public static RunningTypeAdapterFactory create() {
        return new AutoValueGson_RunningTypeAdapterFactory();
    }

}
