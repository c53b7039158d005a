/*
 * Turns a click on an AlertDialog's positive or negative button into an Observable. Subscribing
 * installs the button with the given label and a listener; a click emits one null and completes,
 * and unsubscribing removes the button's label and listener on the main thread.
 */
package com.dranolio.running.util;

import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class RxAlertDialog {

    public static Observable<Void> positive(AlertDialog dialog, @StringRes int yes) {
        return Observable.create(new DialogButtonClickOnSubscribe(DialogInterface.BUTTON_POSITIVE, dialog, yes));
    }

    public static Observable<Void> negative(AlertDialog dialog, @StringRes int yes) {
        return Observable.create(new DialogButtonClickOnSubscribe(DialogInterface.BUTTON_NEGATIVE, dialog, yes));
    }

    public static class DialogButtonClickOnSubscribe implements Observable.OnSubscribe<Void> {

        /**
         * Cleared on unsubscribe, so a second subscription to the same instance has no dialog to
         * work on.
         */
        private AlertDialog dialog;
        private int textId;
        private int buttonType;

        public DialogButtonClickOnSubscribe(int buttonType, AlertDialog dialog, @StringRes int yes) {
            this.dialog = dialog;
            this.textId = yes;
            this.buttonType = buttonType;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            dialog.setButton(buttonType, dialog.getContext().getString(textId), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The guard keeps a click that arrives after unsubscribing from reaching the
                    // subscriber.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }
            });
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    // An empty label with a null listener replaces the button set in call.
                    dialog.setButton(buttonType, "", (DialogInterface.OnClickListener) null);
                    dialog = null;
                }
            });
        }
    }

}
