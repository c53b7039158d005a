/*
 * Wraps a Dialog's lifecycle in Observables that each show the dialog when subscribed. dismiss
 * emits once when the dialog is dismissed, and appears emits once as soon as show returns; for
 * both, unsubscribing dismisses the dialog on the main thread and drops the reference to it, so
 * each OnSubscribe instance serves one subscription.
 */
package com.dranolio.running.util;

import android.app.Dialog;
import android.content.DialogInterface;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class RxDialog {

    private RxDialog() {
    }

    public static Observable<Void> appears(Dialog dialog) {
        return Observable.create(new DialogAppearOnSubscribe(dialog));
    }

    public static Observable<Void> dismiss(Dialog dialog) {
        return Observable.create(new DialogDismissOnSubscribe(dialog));
    }

    public static class DialogDismissOnSubscribe implements Observable.OnSubscribe<Void> {

        private Dialog dialog;

        public DialogDismissOnSubscribe(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }
            };
            // The listener and the cleanup are both in place before show, so a dismissal that
            // happens right away is still seen.
            dialog.setOnDismissListener(listener);

            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    // Dismissing before the listener is cleared means the listener may still run;
                    // its isUnsubscribed check keeps that from emitting.
                    dialog.dismiss();
                    dialog.setOnDismissListener(null);
                    dialog = null;
                }
            });
            dialog.show();
        }
    }

    public static class DialogAppearOnSubscribe implements Observable.OnSubscribe<Void> {

        private Dialog dialog;

        public DialogAppearOnSubscribe(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    dialog.dismiss();
                    dialog = null;
                }
            });
            dialog.show();
            // Emission happens right after show, not on any later event; the guard skips it if the
            // subscriber left during show.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }
    }

}
