/*
 * Plays the sounds and vibrations of a coached workout: the recover start, the marks during a
 * pause, intensity pauses, done and complete. announcePause is called repeatedly with a time value
 * that rises toward the step's maxValue. It fires a mark only when that value crosses it between
 * two calls, using lastTime as the previous value. The countdown vibration's subscription is kept
 * so onCancel can stop it. announceComplete plays its sound and then asks the audio player to
 * release.
 */
package com.dranolio.running.runningtool.announcer;

import android.content.Context;

import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.util.RxUtils;

import rx.Subscription;

/**
 * Plays the audio announcements and vibrations of a workout.
 */
public class WorkoutAnnouncer extends BaseAnnouncer {

    private static final int ONE_INTERVAL = 1;
    private static final int THREE_INTERVALS = 3;
    private static final int FIVE_INTERVALS = 5;
    private static final int TEN_INTERVALS = 10;

    private static final int MARK_30_S = 30;
    private static final int MARK_20_S = 20;
    private static final int MARK_10_S = 10;
    private static final int MARK_5_S = 5;

    private static final int MARK_1_MIN = 60;
    private static final int MARK_5_MIN = 5 * 60;

    /**
     * The whole-second value from the previous announcePause call, starting at 0. Marks fire on
     * the step from below a mark to at or above it.
     */
    int lastTime;

    private Subscription subscription;

    public WorkoutAnnouncer(Context context) {
        super(context);
    }

    /**
     * Announce that Recover step has started
     */
    public void announceRecover(float restLeft) {
        audioPlayer.play(Announcements.recover((int) restLeft));
    }

    /**
     * Announces the marks passed since the last call while a pause is running
     */
    public void announcePause(float timeLeft, StepStateList stepStateList) {
        // A missing next-step value is replaced by 0 before it is passed to getReady.
        Integer nextStepValue = stepStateList.getCurrentStepState().getNextStepValue();
        if (nextStepValue == null) {
            nextStepValue = 0;
        }

        int maxValue = (int) stepStateList.getCurrentStepState().getMaxValue();
        int currentTime = (int) timeLeft;

        // Each mark is measured back from maxValue. For example, with maxValue 90 the marks fall
        // at 30 (1 min), -210 (5 min), 60 (30 s), 70 (20 s), 80 (10 s) and 85 (5 s).
        int mark1Min = maxValue - MARK_1_MIN;
        int mark5Min = maxValue - MARK_5_MIN;
        int mark30s = maxValue - MARK_30_S;
        int mark20s = maxValue - MARK_20_S;
        int mark10s = maxValue - MARK_10_S;
        int mark5s = maxValue - MARK_5_S;

        // Because the checks form an else-if chain, one call plays at most one mark, starting from
        // the one nearest the end. If lastTime is 75 and currentTime is 86, both 80 and 85 are
        // crossed, but only the countdown plays.
        if (lastTime < mark5s && currentTime >= mark5s) {
            audioPlayer.play(Announcements.COUNT_DOWN);
            vibrateCountdown();
        } else if (lastTime < mark10s && currentTime >= mark10s) {
            audioPlayer.play(Announcements.PAUSE_TEN_SECONDS_LEFT);
            vibrationManager.vibrateLong();
        } else if (lastTime < mark20s && currentTime >= mark20s) {
            audioPlayer.play(Announcements.getReady(nextStepValue, sharedPreferenceManager.getDistanceUnit()));
            playIntervalsToGo(stepStateList);
        } else if (maxValue > MARK_30_S && lastTime < mark30s && currentTime >= mark30s) {
            audioPlayer.play(Announcements.PAUSE_THIRTY_SECONDS_LEFT);
        } else if (maxValue > MARK_1_MIN && lastTime < mark1Min && currentTime >= mark1Min) {
            audioPlayer.play(Announcements.StaticAnnouncementSound.PauseOneMinLeft);
        } else if (maxValue > MARK_5_MIN && lastTime < mark5Min && currentTime >= mark5Min) {
            audioPlayer.play(Announcements.StaticAnnouncementSound.PauseFiveMinLeft);
        }

        // Stored after the checks, so the next call compares against this call's value.
        lastTime = currentTime;
    }

    private void vibrateCountdown() {
        // Each countdown replaces the stored subscription, so onCancel reaches only the latest
        // one.
        subscription = vibrationManager.vibrateCountdown().subscribe();
    }

    /**
     * The fixed counts are checked first, and each is skipped when it equals the half count,
     * letting the half announcement play instead. For example, with 20 intervals, half 10 and
     * remaining 10, the half announcement plays. A half count of 0 never triggers it.
     */
    private void playIntervalsToGo(StepStateList stepStateList) {
        int remaining = stepStateList.calcRemainingIntervals();
        int halfIntervals = stepStateList.getHalfIntervals();

        if (remaining == TEN_INTERVALS && halfIntervals != TEN_INTERVALS) {
            audioPlayer.play(Announcements.StaticAnnouncementSound.PauseTenIntervalsToGo);
        } else if (remaining == FIVE_INTERVALS && halfIntervals != FIVE_INTERVALS) {
            audioPlayer.play(Announcements.StaticAnnouncementSound.PauseFiveIntervalsToGo);
        } else if (remaining == THREE_INTERVALS && halfIntervals != THREE_INTERVALS) {
            audioPlayer.play(Announcements.StaticAnnouncementSound.PauseThreeIntervalsToGo);
        } else if (remaining == ONE_INTERVAL && halfIntervals != ONE_INTERVAL) {
            audioPlayer.play(Announcements.StaticAnnouncementSound.PauseLastIntervalToGo);
        } else if (remaining == halfIntervals && halfIntervals != 0) {
            audioPlayer.play(Announcements.StaticAnnouncementSound.PauseHalfIntervalsToGo);
        }
    }

    public void announceDone() {
        audioPlayer.play(Announcements.DONE);
    }

    public void announceIntensityPause(CoachWeekTraining.IntensityLevel step) {
        audioPlayer.play(step.recoveryAnnouncement);
    }

    public void onCancel() {
        RxUtils.safeUnsubscribe(subscription);
    }

    @Override
    public void announceComplete() {
        audioPlayer.play(Announcements.WORKOUT_COMPLETE);
        // Requested after the completion sound is queued, as the last announcement of the workout.
        audioPlayer.releaseWhenFinished();
    }
}
