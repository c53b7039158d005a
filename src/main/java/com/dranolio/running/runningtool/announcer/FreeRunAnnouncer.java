package com.dranolio.running.runningtool.announcer;

import android.content.Context;

import com.dranolio.core.util.MapToVoidFunc1;
import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.service.updater.DistanceUpdater;
import com.dranolio.running.runningtool.ongoing.service.updater.TimeUpdater;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Announces a free run from its updaters: the time and pace at each completed full distance unit,
 * and a summary when the run ends. Where the clips cannot tell the numbers (from 60 units on), the
 * text is spoken instead.
 */
public class FreeRunAnnouncer implements Announcer {

    @Inject
    DistanceFormatter distanceFormatter;

    private final Context context;
    private final TimeUpdater timeUpdater;
    private final DistanceUpdater distanceUpdater;
    private final DistanceUnit distanceUnit;
    private final AudioPlayer audioPlayer;

    /**
     * Full units announced so far; the distance only grows, so each unit is told once.
     */
    private int announcedUnits;
    private float distance;
    private int seconds;

    public FreeRunAnnouncer(Context context, TimeUpdater timeUpdater, DistanceUpdater distanceUpdater,
                            DistanceUnit distanceUnit) {
        BaseApplication.get(context).appInjector().inject(this);
        this.context = context;
        this.timeUpdater = timeUpdater;
        this.distanceUpdater = distanceUpdater;
        this.distanceUnit = distanceUnit;
        audioPlayer = new AudioPlayer(context);
    }

    /**
     * The countdown before the run has its own announcer, so nothing is played here.
     */
    @Override
    public Observable<Void> announcePreStart() {
        return Observable.empty();
    }

    @Override
    public Observable<Void> announcements() {
        return Observable.combineLatest(distanceUpdater.updates(), timeUpdater.updates(),
                new Func2<Float, Integer, Float>() {
                    @Override
                    public Float call(Float currentDistance, Integer currentSeconds) {
                        distance = currentDistance;
                        seconds = currentSeconds;
                        return currentDistance;
                    }
                })
                .doOnNext(new Action1<Float>() {
                    @Override
                    public void call(Float currentDistance) {
                        announceCurrent();
                    }
                })
                .map(MapToVoidFunc1.<Float>create());
    }

    private void announceCurrent() {
        int fullUnits = distanceFormatter.convertToFullDistanceUnits(distance);
        if (fullUnits <= announcedUnits) {
            return;
        }
        announcedUnits = fullUnits;
        List<Integer> clips = AnnouncementsComposer.composeCurrentAnnouncement(context, seconds, distance,
                distanceFormatter, distanceUnit);
        if (clips.isEmpty()) {
            audioPlayer.speak(SpeakUtils.createCurrentSpeech(context, distance, distanceFormatter, fullUnits,
                    seconds, distanceFormatter.getPaceInSecondsPerUnit(distance / seconds), distanceUnit));
        } else {
            audioPlayer.playList(clips);
        }
    }

    /**
     * A cancelled run ends without a summary.
     */
    @Override
    public void release() {
        audioPlayer.release();
    }

    /**
     * The run has ended: its summary plays out before the player is released.
     */
    @Override
    public void releaseWhenFinished() {
        List<Integer> clips = AnnouncementsComposer.composeCompletedAnnouncement(context, distance, seconds,
                distanceFormatter, distanceUnit);
        if (clips.isEmpty()) {
            audioPlayer.speak(SpeakUtils.createFreeRunSummarySpeech(context, distance, seconds, distanceUnit));
        } else {
            audioPlayer.playList(clips);
        }
        audioPlayer.releaseWhenFinished();
    }
}
