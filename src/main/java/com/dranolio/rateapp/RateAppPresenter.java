/*
 * Turns the dialog's rating, text and click streams into UI effects. Ratings of 4 or more mark the
 * prompt as not to be asked again and open the store. Ratings from 1 to 3 show a feedback box
 * whose send click produces a mail draft, and the send button's state follows the typed text. Skip
 * and don't-ask each update the model and close the dialog. bind stores the view, shares the
 * rating and text streams among their subscribers, and returns one CompositeSubscription holding
 * all five bindings. Model calls and tracking happen as side effects inside the streams.
 */
package com.dranolio.rateapp;

import com.artemzin.rxui.RxUi;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.rateapp.models.BuildConfigInfo;
import com.dranolio.rateapp.models.MailFeedback;
import com.dranolio.rateapp.util.Utils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class RateAppPresenter implements RateAppMvp.Presenter {

    /**
     * Ratings 4 and 5 go to the store; 1 to 3 open feedback.
     */
    private static final int RATING_THRESHOLD = 4;

    /**
     * Drops 0, such as the empty bar's initial value, so no branch reacts before a star is chosen.
     */
    private static final Func1<Integer, Boolean> MIN_ONE_STAR_FILTER = new Func1<Integer, Boolean>() {
        @Override
        public Boolean call(Integer integer) {
            return integer > 0;
        }
    };

    private final RateAppMvp.Model rateAppModel;
    private final String appName;
    private final BuildConfigInfo buildConfigInfo;
    private final DranolioTracking tracking;

    /**
     * Assigned in bind; the private stream builders read it, so they are only valid after that
     * assignment.
     */
    private RateAppMvp.View rateAppView;

    public RateAppPresenter(RateAppMvp.Model rateAppModel, String appName, BuildConfigInfo buildConfigInfo, DranolioTracking tracking) {
        this.rateAppModel = rateAppModel;
        this.appName = appName;
        this.buildConfigInfo = buildConfigInfo;
        this.tracking = tracking;
    }

    @Override
    public Subscription bind(RateAppMvp.View view) {
        rateAppView = view;

        CompositeSubscription subscriptions = new CompositeSubscription();

        // share lets goToMail, goToPlayStore and showFeedback reuse one subscription to the view's
        // stream instead of each subscribing separately.
        Observable<Integer> ratingChanges = ratingChangesShare();
        Observable<String> feedbackTextChanges = feedbackTextChangesShare();

        subscriptions.add(
                RxUi.bind(
                        enableFeedback(feedbackTextChanges),
                        view.enableFeedback()
                )
        );

        subscriptions.add(
                RxUi.bind(
                        close(),
                        view.close()
                )
        );

        subscriptions.add(
                RxUi.bind(
                        goToMail(ratingChanges, feedbackTextChanges),
                        view.goToMail()
                )
        );

        subscriptions.add(
                RxUi.bind(
                        goToPlayStore(ratingChanges),
                        view.goToPlayStore()
                )
        );

        subscriptions.add(
                RxUi.bind(
                        showFeedback(ratingChanges),
                        view.showFeedback()
                )
        );

        return subscriptions;
    }

    private Observable<Integer> ratingChangesShare() {
        return rateAppView
                .ratingChanges()
                .filter(MIN_ONE_STAR_FILTER)
                .share();
    }

    private Observable<String> feedbackTextChangesShare() {
        return rateAppView
                .feedbackTextChanges()
                .share();
    }

    private Observable<Boolean> enableFeedback(Observable<String> feedbackTextChanges) {
        return feedbackTextChanges.map(Utils.IS_NOT_EMPTY_FUNCTION);
    }

    private Observable<Void> close() {

        // Each click's map runs its model call and tracking before the merge. first() passes only
        // the earliest click from either button, then completes and unsubscribes, so close fires
        // at most once.
        return
                rateAppView
                        .dontAskAgainClicks()
                        .map(new Func1<Void, Void>() {
                            @Override
                            public Void call(Void aVoid) {
                                rateAppModel.dontAsk();
                                trackRateAppEvent("AppRating_DontAskAgain");

                                return null;
                            }
                        })
                        .mergeWith(
                                rateAppView
                                        .skipClicks()
                                        .map(new Func1<Void, Void>() {
                                            @Override
                                            public Void call(Void aVoid) {
                                                rateAppModel.skip();
                                                trackRateAppEvent("AppRating_Skip");

                                                return null;
                                            }
                                        })
                        )
                        .first();
    }

    private Observable<MailFeedback> goToMail(Observable<Integer> ratingChanges, Observable<String> feedbackTextChanges) {

        // combineLatest emits only after every source has emitted once, and the two just() sources
        // emit at once. A MailFeedback first appears when send is clicked after a nonzero rating
        // and some text exist. After that, any new rating or text re-emits with the last click.
        return Observable
                .combineLatest(
                        ratingChanges,
                        feedbackTextChanges,
                        Observable.just(appName),
                        Observable.just(buildConfigInfo),
                        rateAppView.feedbackSendClicks(),
                        MailFeedback.COMBINE
                )
                .doOnNext(
                        new Action1<MailFeedback>() {
                            @Override
                            public void call(MailFeedback mailFeedback) {
                                // Tracks the rating first, e.g. rating 2 gives AppRating_2, then
                                // the email event.
                                trackRateAppEvent(String.format("AppRating_%s", mailFeedback.rating()));
                                trackRateAppEvent("AppRating_sentEmail");
                            }
                        }
                );
    }

    private Observable<Void> goToPlayStore(Observable<Integer> ratingChanges) {

        // For example, rating 5 passes the filter, marks the prompt as not to ask again, tracks
        // AppRating_5 and emits null to open the store.
        return
                ratingChanges
                        .filter(new Func1<Integer, Boolean>() {
                            @Override
                            public Boolean call(Integer rating) {
                                return rating >= RATING_THRESHOLD;
                            }
                        })
                        .map(new Func1<Integer, Void>() {
                            @Override
                            public Void call(Integer rating) {
                                rateAppModel.dontAsk();
                                trackRateAppEvent(String.format("AppRating_%s", rating));

                                return null;
                            }
                        });
    }

    private Observable<Boolean> showFeedback(Observable<Integer> ratingChanges) {

        // Rating 3 maps to true and shows feedback. Rating 4 maps to false, collapsing the box
        // while goToPlayStore fires for the same value.
        return ratingChanges
                .map(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer rating) {
                        return rating < RATING_THRESHOLD;
                    }
                });
    }

    /**
     * Every event here is tracked under the App Rating category.
     */
    private void trackRateAppEvent(String event) {
        tracking.trackEvent("App Rating", event);
    }
}
