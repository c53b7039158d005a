/*
 * Defines the contract for the rating prompt. View exposes user input as Observables, and each UI
 * effect as a function that subscribes to a stream and returns its Subscription. Presenter.bind
 * connects the two, and Model records the skip and don't-ask choices.
 */
package com.dranolio.rateapp;

import com.dranolio.rateapp.models.MailFeedback;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

/**
 * MVP contracts
 */
public interface RateAppMvp {

    interface View {
        Observable<String> feedbackTextChanges();

        Observable<Void> skipClicks();

        Observable<Void> dontAskAgainClicks();

        Observable<Void> feedbackSendClicks();

        Observable<Integer> ratingChanges();

        Func1<Observable<Boolean>, Subscription> showFeedback();

        Func1<Observable<Boolean>, Subscription> enableFeedback();

        Func1<Observable<Void>, Subscription> close();

        Func1<Observable<Void>, Subscription> goToPlayStore();

        Func1<Observable<MailFeedback>, Subscription> goToMail();
    }

    interface Presenter {
        Subscription bind(View view);
    }

    interface Model {
        void skip();

        void dontAsk();
    }
}
