/*
 * Holds a shared RxJava predicate that passes any non-null, non-empty character sequence; the
 * class itself cannot be instantiated.
 */
package com.dranolio.running.util;

import android.support.annotation.Nullable;

import rx.functions.Func1;

public final class Utils {

    public static final Func1<CharSequence, Boolean> IS_NOT_EMPTY_FUNCTION =
            new Func1<CharSequence, Boolean>() {
                @Override
                public Boolean call(CharSequence input) {
                    // Only length counts, so " " passes while null and "" do not.
                    return !isNullOrEmpty(input);
                }

                private boolean isNullOrEmpty(@Nullable CharSequence input) {
                    return input == null || input.length() == 0;
                }
            };

    private Utils() {
    }

}
