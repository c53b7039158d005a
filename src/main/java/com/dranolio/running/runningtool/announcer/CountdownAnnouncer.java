/*
 * Plays the countdown before a run and turns the stopwatch's second updates into short vibrations.
 * The injected fields are filled first, and then the constructor creates one AudioPlayer that
 * announcePreStart and both release methods share. announcePreStart queues the initial sound and
 * then the countdown clip, and it completes when the player moves on to the countdown clip.
 * announcements then vibrates once for each new second value and passes on a Void for it. release
 * and releaseWhenFinished only forward to the player, so the caller picks between them.
 */
package com.dranolio.running.runningtool.announcer;

import android.content.Context;

import com.dranolio.core.util.MapToVoidFunc1;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.VibrationManager;
import com.dranolio.running.runningtool.ongoing.service.updater.TimeUpdater;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Announces the countdown before a run: an initial announcement, then the countdown clip, with a
 * short vibration for each second counted.
 */
public class CountdownAnnouncer implements Announcer {

    @Inject
    VibrationManager vibrationManager;
    @Inject
    SharedPreferenceManager preferenceManager;

    private final TimeUpdater timeUpdater;
    private final Announcements.AnnouncementSound initialAnnouncementSound;
    private final AudioPlayer audioPlayer;

    public CountdownAnnouncer(Context context, TimeUpdater timeUpdater,
                              Announcements.AnnouncementSound initialAnnouncementSound) {
        // Injection comes first, so vibrationManager and preferenceManager are set before any
        // method reads them.
        BaseApplication.get(context).appInjector().inject(this);
        this.timeUpdater = timeUpdater;
        this.initialAnnouncementSound = initialAnnouncementSound;
        audioPlayer = new AudioPlayer(context);
    }

    /**
     * Plays the initial announcement and completes when the countdown clip comes up, so the count
     * starts with the clip. With audio off it completes at once.
     */
    @Override
    public Observable<Void> announcePreStart() {
        // The audio setting is read at each subscription, not at construction, so a change made
        // between the two applies.
        if (!preferenceManager.isAudioEnabled()) {
            return Observable.empty();
        }
        // Nothing plays until subscription, and each new subscription queues both sounds again.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                // The callback is set before the two play calls, so an event they raise already
                // reaches it.
                audioPlayer.setOnNextCallback(new AudioPlayer.OnAudioPlayerQueueNextCallback() {
                    @Override
                    public void onNext(AudioPlayer.Announcement announcement) {
                        // The initial sound also passes through this callback, but only the
                        // countdown clip ends the stream.
                        if (Announcements.COUNT_DOWN.getFile() == announcement.getAnnouncement()) {
                            // Clearing the callback keeps later queue events away from a
                            // subscriber that has already completed.
                            audioPlayer.setOnNextCallback(null);
                            subscriber.onCompleted();
                        }
                    }
                });
                audioPlayer.play(initialAnnouncementSound);
                audioPlayer.play(Announcements.COUNT_DOWN);
            }
        });
    }

    /**
     * Example: second updates 3, 3, 4 give two vibrations and two emissions, because a value equal
     * to the one before it is dropped.
     */
    @Override
    public Observable<Void> announcements() {
        // The stopwatch repeats its current count to a new subscriber.
        return timeUpdater.updates()
                .distinctUntilChanged()
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer seconds) {
                        vibrationManager.vibrateShort();
                    }
                })
                .map(MapToVoidFunc1.<Integer>create());
    }

    @Override
    public void release() {
        // This and releaseWhenFinished both act on the same player that announcePreStart used.
        audioPlayer.release();
    }

    @Override
    public void releaseWhenFinished() {
        audioPlayer.releaseWhenFinished();
    }
}
