/*
 * Wraps AlertDialog.Builder in a chainable builder whose setters forward to it and return the same
 * builder, with build and buildDark choosing the dialog style. build() creates the dialog and,
 * once it is shown, recolors the negative button text with a color state list; show() is build()
 * followed by show().
 */
package com.dranolio.running.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.dranolio.running.R;

public class DranolioDialog {

    public static class DranolioBuilder {

        private AlertDialog.Builder builder;

        public DranolioBuilder(Context context, @StyleRes int dialogStyle) {
            builder = new AlertDialog.Builder(context, dialogStyle);
        }

        public DranolioBuilder title(@StringRes int title) {
            // Resource ids are resolved through the builder's context, which already carries the
            // dialog style.
            return title(builder.getContext().getString(title));
        }

        public DranolioBuilder title(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /**
         * checkedItem is the preselected index, and AlertDialog takes -1 for none; the listener
         * receives the position that was chosen.
         */
        public DranolioBuilder items(CharSequence[] items, int checkedItem,
                final DialogInterface.OnClickListener listener) {
            builder.setSingleChoiceItems(items, checkedItem, listener);
            return this;
        }

        public DranolioBuilder positiveButton(@StringRes int text,
                DialogInterface.OnClickListener listener) {
            return positiveButton(builder.getContext().getString(text), listener);
        }

        public DranolioBuilder positiveButton(CharSequence text,
                DialogInterface.OnClickListener listener) {

            builder.setPositiveButton(text, listener);
            return this;
        }

        public DranolioBuilder negativeButton(@StringRes int text,
                DialogInterface.OnClickListener listener) {

            return negativeButton(builder.getContext().getString(text), listener);
        }

        public DranolioBuilder negativeButton(CharSequence text,
                DialogInterface.OnClickListener listener) {

            builder.setNegativeButton(text, listener);
            return this;
        }

        public DranolioBuilder view(@LayoutRes int layoutResId) {
            builder.setView(layoutResId);
            return this;
        }

        public DranolioBuilder view(View view) {
            builder.setView(view);
            return this;
        }

        public DranolioBuilder message(@StringRes int text) {
            return message(builder.getContext().getString(text));
        }

        public DranolioBuilder message(CharSequence text) {
            builder.setMessage(text);
            return this;
        }

        /**
         * With false, back presses and touches outside the dialog do not dismiss it.
         */
        public DranolioBuilder cancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public AlertDialog build() {
            final AlertDialog alertDialog = builder.create();

            // The buttons exist only once the dialog is shown, so coloring waits for the show
            // callback, and each later show of the same dialog applies it again.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    colorizeButtonIfPossible(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE),
                            R.color.btn_txt_color_selector);
                }
            });

            return alertDialog;
        }

        /**
         * Returns the dialog so the caller can dismiss it or reach its views later.
         */
        public AlertDialog show() {
            AlertDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Skips a missing button, or one with no text, and leaves its default color.
         */
        private void colorizeButtonIfPossible(Button button, @ColorRes int colorRes) {
            if (button == null || TextUtils.isEmpty(button.getText())) {
                return;
            }

            button.setTextColor(ContextCompat.getColorStateList(button.getContext(), colorRes));
        }

        @SuppressWarnings("deprecation")
        private int resolveColor(Context context, @ColorRes int colorRes) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= 23) {
                return res.getColor(colorRes, null);
            } else {
                return res.getColor(colorRes);
            }
        }
    }

    /**
     * Both factories differ only in the style resource handed to the builder.
     */
    public static DranolioBuilder buildDark(Context context) {
        return new DranolioBuilder(context, R.style.AppCompatAlertDialogStyleDark);
    }

    public static DranolioBuilder build(Context context) {
        return new DranolioBuilder(context, R.style.AppCompatAlertDialogStyle);
    }

}
