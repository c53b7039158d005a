/*
 * Builds an immutable feedback mail from a star rating, the user's text, an app name and build
 * details. `create` puts the rating into the subject and the rest into the body, then passes them
 * to the AutoValue implementation. `COMBINE` wraps `create` as a five-argument RxJava function.
 */
package com.dranolio.rateapp.models;

import com.google.auto.value.AutoValue;

import rx.functions.Func5;

@AutoValue
public abstract class MailFeedback {

    public static final String MAIL_TO = "feedback@mail.example";
    private static final String SUBJECT_FORMAT = "Android - %s stars";
    private static final String BODY_FORMAT = "%1$s%n%nApp-- Dranolio %2$s %3$s --Version%n"
        + "Device-- %4$s --Type%nOS-- %5$s --Number";

    public static MailFeedback create(int rating, String feedback, String appName, BuildConfigInfo buildConfigInfo) {
        final String subject = String.format(SUBJECT_FORMAT, rating);
        // Body placeholders are positional: 1 is the feedback, 2 the app name, 3 the version, 4
        // the device and 5 the OS version. Each `%n` becomes the platform line separator.
        final String body = String.format(BODY_FORMAT, feedback, appName, buildConfigInfo.version(), buildConfigInfo.device(), buildConfigInfo.osVersion());

        return new AutoValue_MailFeedback(subject, body, rating);
    }

    public abstract String subject();

    public abstract String body();

    public abstract int rating();

    /**
     * The fifth `Void` argument is ignored.
     */
    public static final Func5<Integer, String, String, BuildConfigInfo, Void, MailFeedback> COMBINE = new Func5<Integer, String, String, BuildConfigInfo, Void, MailFeedback>() {
        @Override
        public MailFeedback call(Integer rating, String feedback, String appName, BuildConfigInfo buildConfigInfo, Void aVoid) {
            return MailFeedback.create(rating, feedback, appName, buildConfigInfo);
        }
    };

}
