/*
 * Builds a non-cancelable loading dialog from the dialog_loading layout. The layout is inflated in
 * the alertDialogTheme style, its spinner is tinted with colorAccent, and its text shows the given
 * message or a default. The no-argument and string-resource overloads both end in the String
 * version, which does the work.
 */
package com.dranolio.core.socialsharing.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranolio.core.socialsharing.R;

public class DialogUtils {

    public static Dialog createAppCompatLoadingDialog(Context context) {
        return createAppCompatLoadingDialog(context, null);
    }

    public static Dialog createAppCompatLoadingDialog(Context context, @StringRes int messageRes) {
        return createAppCompatLoadingDialog(context, context.getString(messageRes));
    }

    public static Dialog createAppCompatLoadingDialog(Context context, @Nullable String message) {
        // Looks up the alertDialogTheme style so the layout inflates with the dialog's styling;
        // getResourceId falls back to 0 when no resource is found.
        TypedArray ta = context.obtainStyledAttributes(new TypedValue().data, new int[] {R.attr.alertDialogTheme});
        int styleId = ta.getResourceId(0, 0);
        // recycle hands the TypedArray back for reuse, so it must come after the last read from
        // it.
        ta.recycle();
        View coveringView =
                LayoutInflater.from(new ContextThemeWrapper(context, styleId)).inflate(R.layout.dialog_loading, null);
        Dialog dialog = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(coveringView)
                .create();
        ProgressBar progressBar = coveringView.findViewById(R.id.dialog_loading_progressbar);

        TypedArray colorAccentAttrs = context.obtainStyledAttributes(new TypedValue().data, new int[] {R.attr.colorAccent});
        // The color falls back to 0 when colorAccent is not defined in the theme.
        int color = colorAccentAttrs.getColor(0, 0);
        colorAccentAttrs.recycle();
        // SRC_IN keeps the spinner's shape and replaces its colour with the accent colour.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        TextView textView = coveringView.findViewById(R.id.dialog_loading_text);
        // A null message, including the one passed by the no-argument overload, shows the default
        // loading string.
        if (message == null) {
            textView.setText(context.getString(R.string.socialsharing_dranolio_sharing_dialog_loading));
        } else {
            textView.setText(message);
        }
        return dialog;
    }

}
