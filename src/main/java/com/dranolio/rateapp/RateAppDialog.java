/*
 * Shows a full-screen rating prompt. It exposes its rating bar, feedback text and buttons to a
 * presenter as RxJava streams. It also exposes its UI effects as functions the presenter
 * subscribes with: showing the feedback area, enabling send, closing, and opening the store or a
 * mail app. Fields are injected in onCreate and the views are looked up in onViewCreated before
 * the presenter is bound. The stream methods therefore read assigned views, and the one
 * Subscription returned by bind is released in onDestroy.
 */
package com.dranolio.rateapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.artemzin.rxui.RxUi;
import com.dranolio.core.util.design.ViewUtils;
import com.dranolio.rateapp.di.RateAppClient;
import com.dranolio.rateapp.models.MailFeedback;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxRatingBar;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class RateAppDialog extends DialogFragment implements RateAppMvp.View {

    public static final String INJECT_NAMED_APP_NAME = "INJECT_NAMED_APP_NAME";
    public static final String INJECT_NAMED_PLAY_STORE_URI = "INJECT_NAMED_PLAY_STORE_URI";

    /**
     * Bound to this dialog at the end of onViewCreated; it pulls every stream below and subscribes
     * every effect function.
     */
    @Inject
    RateAppMvp.Presenter rateAppPresenter;

    /**
     * Used as the data of the ACTION_VIEW intent when the presenter routes the user to the store.
     */
    @Named
    @Inject
    Uri playStoreUri;

    /**
     * Formatted into the body text, so the prompt names the app.
     */
    @Named
    @Inject
    String appName;

    private RatingBar ratingBar;
    private EditText ratingFeedbackEt;
    private TextView ratingBodyTextTv;
    private LinearLayout ratingFeedbackContainer;
    private Button ratingSkipBtn;
    private Button ratingDontAskBtn;
    private ImageButton ratingFeedbackSendBtn;

    /**
     * Holds the presenter's combined bindings so onDestroy can drop them all with one call.
     */
    private Subscription subscription;

    public static RateAppDialog newInstance() {
        return new RateAppDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before the dialog is built, for the frameless full-screen
        // theme to apply. The next line needs the host Application to implement RateAppClient, and
        // it injects the three fields that onViewCreated reads.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ((RateAppClient) getActivity().getApplication()).build(this).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.rate_app_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every view must be assigned here before bind below, since the stream and effect methods
        // dereference these fields.
        ratingBar = view.findViewById(R.id.rate_app_bar);
        ratingFeedbackEt = view.findViewById(R.id.rate_app_feedback_edittext);
        ratingFeedbackContainer = view.findViewById(R.id.rate_app_feedback);
        ratingSkipBtn = view.findViewById(R.id.rate_app_skip_button);
        ratingDontAskBtn = view.findViewById(R.id.rate_app_dont_ask);
        ratingBodyTextTv = view.findViewById(R.id.rate_app_text);
        ratingFeedbackSendBtn = view.findViewById(R.id.rate_app_feedback_button);

        // Substitutes appName into the rate_app_text format string.
        ratingBodyTextTv.setText(getString(R.string.rate_app_text, appName));
        // The cast assumes the bar's progress drawable is a LayerDrawable; SRC_ATOP recolours the
        // star pixels while keeping their shape.
        LayerDrawable rateAppRatingStars = (LayerDrawable) ratingBar.getProgressDrawable();
        rateAppRatingStars.setColorFilter(ContextCompat.getColor(getContext(), R.color.rate_app_accent_color), PorterDuff.Mode.SRC_ATOP);

        // Runs last, so all views and texts are ready when the presenter subscribes.
        subscription = rateAppPresenter.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing the composite stops all five presenter bindings at once.
        subscription.unsubscribe();
    }

    /**
     * Converts each CharSequence to a String. RxTextView also emits the current text on subscribe,
     * which lets the presenter set the send button's initial state.
     */
    @Override
    public Observable<String> feedbackTextChanges() {
        return
                RxTextView
                        .textChanges(ratingFeedbackEt)
                        .map(new Func1<CharSequence, String>() {
                            @Override
                            public String call(CharSequence charSequence) {
                                return charSequence.toString();
                            }
                        });
    }

    @Override
    public Observable<Void> skipClicks() {
        return RxView.clicks(ratingSkipBtn);
    }

    @Override
    public Observable<Void> dontAskAgainClicks() {
        return RxView.clicks(ratingDontAskBtn);
    }

    @Override
    public Observable<Void> feedbackSendClicks() {
        return RxView.clicks(ratingFeedbackSendBtn);
    }

    @Override
    public Observable<Integer> ratingChanges() {
        // Emits the bar's current value on subscribe, then each change; the presenter drops zero
        // values.
        return RxRatingBar
                .ratingChanges(ratingBar)
                .map(new Func1<Float, Integer>() {
                    @Override
                    public Integer call(Float aFloat) {
                        // intValue truncates, so a 3.5 rating becomes 3 and falls below the
                        // presenter's threshold of 4.
                        return aFloat.intValue();
                    }
                });
    }

    @Override
    public Func1<Observable<Boolean>, Subscription> showFeedback() {
        return RxUi.ui(new Action1<Boolean>() {
            @Override
            public void call(Boolean show) {
                // Showing also hides the don't-ask button and focuses the text field with the
                // keyboard. Hiding only collapses the container, so the don't-ask button stays
                // gone once the feedback area has been shown.
                if (show) {
                    ratingFeedbackContainer.setVisibility(View.VISIBLE);
                    ratingDontAskBtn.setVisibility(View.GONE);
                    ViewUtils.showKeyBoardWithFocus(getActivity(), ratingFeedbackEt);
                } else {
                    ratingFeedbackContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public Func1<Observable<Boolean>, Subscription> enableFeedback() {
        return RxUi.ui(new Action1<Boolean>() {
            @Override
            public void call(Boolean enable) {
                // Mirrors the presenter's flag, which it derives from the current feedback text.
                ratingFeedbackSendBtn.setEnabled(enable);
            }
        });
    }

    @Override
    public Func1<Observable<Void>, Subscription> close() {
        return RxUi.ui(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    @Override
    public Func1<Observable<Void>, Subscription> goToPlayStore() {
        return RxUi.ui(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the store URI, then dismisses so the prompt is not left behind.
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(playStoreUri);
                startActivity(intent);
                dismiss();
            }
        });
    }

    @Override
    public Func1<Observable<MailFeedback>, Subscription> goToMail() {
        return RxUi.ui(new Action1<MailFeedback>() {
            @Override
            public void call(MailFeedback mailFeedback) {
                // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the subject and
                // body come from the presenter's MailFeedback.
                Uri uri = Uri.fromParts("mailto", "appfeedback@mail.example", null);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri)
                        .putExtra(Intent.EXTRA_SUBJECT, mailFeedback.subject())
                        .putExtra(Intent.EXTRA_TEXT, mailFeedback.body());
                // With no mail app, the exception is swallowed and the dialog still dismisses
                // below.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No email app installed; nothing to launch.
                }
                dismiss();
            }
        });
    }
}
