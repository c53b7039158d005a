/*
 * Groups stateless UI helpers: hiding or showing the soft keyboard through InputMethodManager,
 * clearing focus, capitalizing text, converting dp and sp to pixels, widening a touch target,
 * starting a marquee and stretching a dialog. Two helpers defer their work with post or
 * postDelayed so it runs after layout or focus has settled; the rest act immediately.
 */
package com.dranolio.core.util.design;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.common.base.Function;

import java.util.Locale;

import timber.log.Timber;

/**
 * Collection of reusable methods that deal with {@link android.view.View}s and UI.
 */
public final class ViewUtils {

    private static final Function<String, String> CAPITALIZE_FUNCTION = new Function<String, String>() {
        @Override
        public String apply(final String input) {
            // Upper-cases only the first character using the default locale, so "run" becomes
            // "Run"; callers must pass a non-empty string.
            return input.substring(0, 1).toUpperCase(Locale.getDefault()) + input.substring(1);
        }
    };

    private ViewUtils() {

    }

    public static void hideKeyboard(Context context, @Nullable IBinder windowToken) {
        // Without a window token there is no window to hide the keyboard from, so nothing happens.
        if (windowToken != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void clearFocus(Activity activity, @Nullable IBinder windowToken) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }

        if (windowToken != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS, unlike the 0 flag in hideKeyboard, leaves in place a keyboard the
            // user opened explicitly.
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static String capitalizeFirstLetter(@Nullable String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }

        return CAPITALIZE_FUNCTION.apply(string);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel; at density 2.0, 16 dp gives 32 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int spToPx(Context context, int sp) {
        // scaledDensity includes the user's font scale, so text sizes follow that setting.
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Expands touch area on when clicked inside the container. Should be called after views has
     * been drawn.
     *
     * @param child     The view inside the parent view which need to expand clickable area.
     * @param container The area in which user can click to perform an action.
     */
    public static void expandTouchArea(final View child, final View container) {
        // Posting delays the work until after layout, when the container's measured size is known;
        // the rect starts at 0,0 with that size and the delegate is installed on the child's
        // direct parent.
        container.post(new Runnable() {
            @Override
            public void run() {
                final Rect rect =
                        new Rect(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());
                final TouchDelegate touchDelegate = new TouchDelegate(rect, child);
                if (child.getParent() != null) {
                    final View parent = (View) child.getParent();
                    parent.setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    public static void triggerMarquee(TextView textView) {
        // A marquee scrolls only while the view is selected and focused, so this returns early
        // with a warning when ellipsize is not MARQUEE.
        if (textView.getEllipsize() != TextUtils.TruncateAt.MARQUEE) {
            Timber.w("Trying to trigger marquee when ellipsize not set to marquee.");
            return;
        }
        textView.setSelected(true);
        textView.requestFocus();
    }

    public static void showKeyBoardWithFocus(final Context context, final EditText view) {
        view.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The 100 ms delay gives the focus request time to take effect before the keyboard is
        // asked to show.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    public static void makeDialogBigger(@Nullable Dialog dialog) {
        if (dialog != null) {
            // Stretches the window to fill its parent in both dimensions; a null dialog is
            // ignored.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
