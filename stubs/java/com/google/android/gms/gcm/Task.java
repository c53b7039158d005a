// Stand-in for Google Play services' GCM Network Manager Task: a piece of work for a GcmTaskService.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    final String mServiceName;
    final String mTag;
    final Bundle mExtras;
    final boolean mPersisted;

    Task(String serviceName, String tag, Bundle extras, boolean persisted) {
        mServiceName = serviceName;
        mTag = tag;
        mExtras = extras;
        mPersisted = persisted;
    }

    /** Seconds from scheduling until the task may run. */
    abstract long startDelaySeconds();
}
