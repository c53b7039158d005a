/*
 * Holds a shared RxJava predicate that passes a `CharSequence` only when it is non-null and not
 * empty. The private constructor blocks instances.
 */
package com.dranolio.rateapp.util;

import android.support.annotation.Nullable;

import rx.functions.Func1;

public final class Utils {

    public static final Func1<CharSequence, Boolean> IS_NOT_EMPTY_FUNCTION = new Func1<CharSequence, Boolean>() {
        @Override
        public Boolean call(CharSequence charSequence) {
            return !isNullOrEmpty(charSequence);
        }

        // Null and zero length both count as empty, so the predicate returns false for either.
        private boolean isNullOrEmpty(@Nullable CharSequence charSequence) {
            return charSequence == null || charSequence.length() == 0;
        }
    };

    private Utils() {
    }
}
