package com.dranolio.rateapp.models;

import com.google.auto.value.AutoValue;

/**
 * App version, device model and OS version, as the feedback mail states them.
 */
@AutoValue
public abstract class BuildConfigInfo {

    public static BuildConfigInfo create(String version, String device, String osVersion) {
        return new AutoValue_BuildConfigInfo(version, device, osVersion);
    }

    public abstract String version();

    public abstract String device();

    public abstract String osVersion();
}
