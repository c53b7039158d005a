// Stand-in for Crashlytics' Answers kit (usage analytics), which no registry serves. The app only
// starts it and logs no events, so it does nothing.
package com.crashlytics.android.answers;

import android.content.Context;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    @Override
    public void start(Context context) {
    }
}
