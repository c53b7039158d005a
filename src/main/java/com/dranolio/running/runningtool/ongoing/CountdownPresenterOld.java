/*
 * Runs a pre-run countdown overlay with optional spoken announcements and vibration, then tells a
 * listener when it has finished. create builds the presenter, injecting dependencies and binding
 * txtTimer. startCountdown then hides the overlay at once, or starts the visible countdown
 * immediately when audio is off, or plays the initial announcement and the countdown sound and
 * starts the visible countdown when the player reaches that sound. The countdown text and
 * vibration subscriptions share one CompositeSubscription, which pause and destroy clear, and done
 * records whether the countdown was finished or skipped.
 */
package com.dranolio.running.runningtool.ongoing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.dranolio.running.runningtool.announcer.AudioPlayer;

import javax.inject.Inject;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

public class CountdownPresenterOld {

    private static final long FADE_OUT_DURATION_IN_MILLIS = 500;
    @Inject VibrationManager vibrationManager;
    @Inject
    SharedPreferenceManager preferenceManager;
    @Inject SharedPreferences sharedPreferences;

    @Bind(R.id.txtTimer)
    TextView txtTimer;

    private final Context context;
    private final View container;

    private CountdownFinishedListener listener;
    private AudioPlayer audioPlayer;
    private Countdown countdown;
    private Announcements.AnnouncementSound initialAnnouncementSound;

    /**
     * Set by skipping or by completion, and never reset to false.
     */
    private boolean done = false;
    /**
     * clear() unsubscribes the held subscriptions but keeps the composite usable, so later starts
     * can still add to it.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    private CountdownPresenterOld(final ViewGroup container,
        CountdownFinishedListener listener, Announcements.AnnouncementSound initialAnnouncementSound) {
        this.context = container.getContext();
        // Injection must come before startCountdown, which reads preferenceManager and
        // vibrationManager.
        BaseApplication.get(context).appInjector().inject(this);
        this.container = container;
        this.listener = listener;
        ButterKnife.bind(this, container);

        countdown = new Countdown(context);
        this.initialAnnouncementSound = initialAnnouncementSound;
    }

    public static CountdownPresenterOld create(final ViewGroup container,
        CountdownFinishedListener listener, Announcements.AnnouncementSound initialAnnouncementSound) {
        return new CountdownPresenterOld(container, listener, initialAnnouncementSound);
    }

    public void destroy() {
        // audioPlayer stays null when audio was disabled or voiceover was off, hence the check.
        if (audioPlayer != null) {
            audioPlayer.release();
        }

        compositeSubscription.clear();
    }

    public boolean isDone() {
        return done;
    }

    public void pause() {
        compositeSubscription.clear();
    }

    public void startCountdown(boolean voiceoverEnabled) {
        // Without voiceover no countdown, sound or vibration runs, and the overlay is simply
        // hidden.
        if (!voiceoverEnabled) {
            skipCountdown();
            done = true;
        } else {
            startCountdownWithAnnouncement();
        }
    }

    public void skipCountdown() {
        container.setVisibility(View.GONE);
        done = true;
    }

    private void startCountdown() {
        container.setVisibility(View.VISIBLE);
        compositeSubscription.add(countdown.start().subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                startCountdownCompleted();
            }

            @Override
            public void onError(Throwable e) {
                L.e(CountdownPresenterOld.class.getSimpleName(), "An Error occured", e);
                // Precondition: the container's context must be an AppCompatActivity, otherwise
                // this cast throws.
                ErrorHandler.handleError((AppCompatActivity) container.getContext(), e);
            }

            @Override
            public void onNext(String string) {
                txtTimer.setText(string);
            }
        }));

        // Vibration runs alongside the text countdown and is cancelled together with it by pause
        // or destroy.
        compositeSubscription.add(vibrationManager.vibrateCountdown().subscribe());
    }

    private void startCountdownCompleted() {
        if (audioPlayer != null) {
            audioPlayer.releaseWhenFinished();
        }
        // done and the listener are updated before the slide-out starts, so callers see completion
        // without waiting for the 500 ms animation.
        done = true;
        if (listener != null) {
            listener.onCompleted();
        }
        // Slides the overlay up by its height with no start delay and hides it when the animation
        // ends.
        container.animate()
            .translationY(-container.getHeight())
            .withLayer().setDuration(FADE_OUT_DURATION_IN_MILLIS)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    container.setVisibility(View.GONE);
                }
            }).start();
    }

    private void startCountdownWithAnnouncement() {
        container.setVisibility(View.VISIBLE);
        // With audio disabled the countdown starts at once and no AudioPlayer is created.
        if (!preferenceManager.isAudioEnabled()) {
            startCountdown();
            return;
        }

        audioPlayer = new AudioPlayer(context);
        audioPlayer.setOnNextCallback(new AudioPlayer.OnAudioPlayerQueueNextCallback() {
            @Override
            public void onNext(AudioPlayer.Announcement announcement) {
                // Only the queue step for the countdown sound starts the visual countdown, and the
                // initial announcement passes through without effect.
                if (Announcements.StaticAnnouncementSound.CountDown.getFile() == announcement.getAnnouncement()) {
                    startCountdown();
                }
            }
        });

        // Both sounds are queued in this order, so the countdown begins only after the initial
        // announcement.
        audioPlayer.play(initialAnnouncementSound);
        audioPlayer.play(Announcements.StaticAnnouncementSound.CountDown);
    }

    /**
     * Notified once the countdown completes normally, and not called when the countdown is
     * skipped.
     */
    public interface CountdownFinishedListener {
        void onCompleted();
    }

}
