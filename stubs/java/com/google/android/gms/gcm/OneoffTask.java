// Stand-in for Google Play services' OneoffTask: a task run once within a window of seconds.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {
    private final long mWindowStart;

    private OneoffTask(Builder builder) {
        super(builder.mServiceName, builder.mTag, builder.mExtras, builder.mPersisted);
        mWindowStart = builder.mWindowStart;
    }

    @Override
    long startDelaySeconds() {
        return mWindowStart;
    }

    public static class Builder {
        private String mServiceName;
        private String mTag;
        private Bundle mExtras;
        private boolean mPersisted;
        private long mWindowStart;

        public Builder setService(Class<? extends GcmTaskService> service) {
            mServiceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            mExtras = extras;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            mPersisted = persisted;
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            if (windowStartSeconds < 0 || windowEndSeconds < windowStartSeconds) {
                throw new IllegalArgumentException("Bad execution window");
            }
            // Only the window's start is kept and the end is ignored: the task starts after that
            // many seconds, while Play services may run it at any time within the window.
            mWindowStart = windowStartSeconds;
            return this;
        }

        public OneoffTask build() {
            if (mServiceName == null || mTag == null) {
                throw new IllegalArgumentException("A task needs a service and a tag");
            }
            return new OneoffTask(this);
        }
    }
}
