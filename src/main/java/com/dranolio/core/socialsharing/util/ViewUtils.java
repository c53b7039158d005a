/*
 * Hides the soft keyboard for the window named by the given token, and does nothing when the token
 * is null, as for a view not attached to a window.
 */
package com.dranolio.core.socialsharing.util;

import android.content.Context;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

    private ViewUtils() {
    }

    public static void hideKeyboard(Context context, @Nullable IBinder windowToken) {
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard even if it was shown explicitly.
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
