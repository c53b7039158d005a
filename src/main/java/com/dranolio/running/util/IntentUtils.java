package com.dranolio.running.util;

import android.content.Context;
import android.content.Intent;

public final class IntentUtils {

    /**
     * TrainingActivity and its EXTRA_SELECT_TAB, named here so that this helper does not depend on
     * the screen's class.
     */
    private static final String TRAINING_ACTIVITY = "com.dranolio.running.runningtool.navigation.TrainingActivity";
    private static final String EXTRA_SELECT_TAB = "select tab";

    private IntentUtils() {
    }

    public static boolean isIntentSafe(Context context, Intent intent) {
        return com.dranolio.core.util.IntentUtils.isIntentSafe(context, intent);
    }

    /**
     * The intent that a screen at the end of a flow starts when it closes: the training screen with
     * the given tab selected, as the only screen of a fresh task (as TrainingActivity.start).
     */
    public static Intent createFinishIntent(Context context, int selectTab) {
        Intent intent = new Intent().setClassName(context, TRAINING_ACTIVITY);
        intent.putExtra(EXTRA_SELECT_TAB, selectTab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
