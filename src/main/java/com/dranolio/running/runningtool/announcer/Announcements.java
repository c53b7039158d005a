/*
 * Catalogues the raw audio clips and speech templates the announcer plays, each enum constant
 * mapping to a @RawRes id. Static, recovery and get-ready sounds all implement AnnouncementSound,
 * so callers reach any of them through getFile(). getReady and recover turn a run distance or
 * break duration into a matching sound and fall back to NoSound when no constant fits.
 * Distance-left cues pair a metric and an imperial threshold, both held in meters, and choose
 * between them with DistanceUnit.isMetric().
 */
package com.dranolio.running.runningtool.announcer;

import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.DistanceUnit;

public class Announcements {

    /**
     * Break lengths in seconds that RecoverAnnouncementSound matches exactly; used only as its
     * constructor arguments.
     */
    private static final int SECONDS_30 = 30;
    private static final int SECONDS_45 = 45;
    private static final int SECONDS_60 = 60;
    private static final int SECONDS_90 = 90;
    private static final int SECONDS_120 = 120;
    private static final int SECONDS_180 = 180;
    private static final int SECONDS_240 = 240;
    private static final int SECOND_300 = 300;
    private static final int SECONDS_600 = 600;

    /**
     * Distance-left thresholds, all in meters. The imperial ones are 100 yards, a quarter mile and
     * a half mile, converted and truncated: 100 yd = 91.44 m becomes 91, and a half mile of about
     * 804.7 m becomes 804.
     */
    public static final int THRESHOLD_100_M = 100;
    public static final int THRESHOLD_500_M = 500;
    public static final int THRESHOLD_1_K = 1000;
    public static final int THRESHOLD_100_YARD_IN_METER = 91;
    public static final int THRESHOLD_QUARTER_MILE = 402;  // 1/4 mile
    public static final int THRESHOLD_HALF_MILE = 804;  // 1/2 mile

    /**
     * Short aliases for enum constants, so callers can name common cues without naming the enum
     * that holds them.
     */
    public static final AnnouncementSound COUNT_DOWN = StaticAnnouncementSound.CountDown;

    public static final AnnouncementSpeech CURRENT = AnnouncementSpeech.Current;

    public static final AnnouncementSound DISTANCE_FIRST_QUARTER =
            StaticAnnouncementSound.DistanceFirstQuarter;
    public static final AnnouncementSound DISTANCE_HALF = StaticAnnouncementSound.DistanceHalf;
    public static final AnnouncementSound DISTANCE_THIRD_QUARTER =
            StaticAnnouncementSound.DistanceThirdQuarter;

    public static final AnnouncementSound DONE = StaticAnnouncementSound.Done;

    public static final AnnouncementSound GET_READY_FREE_RUN =
            StaticAnnouncementSound.GetReadyFreeRun;

    public static final AnnouncementSound PAUSE_TEN_SECONDS_LEFT =
            StaticAnnouncementSound.PauseTenSecondsLeft;
    public static final AnnouncementSound PAUSE_THIRTY_SECONDS_LEFT =
            StaticAnnouncementSound.PauseThirtySecondsLeft;

    public static final AnnouncementSound RUN_COMPLETE = StaticAnnouncementSound.RunComplete;

    public static final AnnouncementSpeech SUMMARY_FREE_RUN = AnnouncementSpeech.SummaryFreeRun;

    public static final AnnouncementSound WORKOUT_COMPLETE = StaticAnnouncementSound.WorkoutComplete;
    public static final AnnouncementSound WORKOUT_COMPLETE_PERSONAL_BEST =
            StaticAnnouncementSound.WorkoutCompletePB;

    /**
     * Builds the get-ready sound for a run distance in meters by forming a constant name, so 5000
     * becomes GetReady5000m. The returned wrapper captures distanceUnit, so its getFile() picks
     * the metric or imperial clip. GetReadyAnnouncementSound.getFile() on its own always gives the
     * metric one.
     */
    public static AnnouncementSound getReady(final int distance, final DistanceUnit distanceUnit) {
        try {
            // resolve eagerly so an unsupported distance falls back to NoSound
            final GetReadyAnnouncementSound getReadySound =
                    GetReadyAnnouncementSound.valueOf("GetReady" + distance + "m");
            return new AnnouncementSound() {
                @Override
                public int getFile() {
                    return getReadySound.getFile(distanceUnit);
                }
            };
        } catch (IllegalArgumentException e) {
            // valueOf throws for any distance without a constant, such as 2000 or a negative
            // value, so those runs get NoSound instead of a get-ready clip.
            return StaticAnnouncementSound.NoSound;
        }
    }

    /**
     * Looks up a recovery cue by exact duration: 90 matches Recover1min30sec, while 100 has no
     * constant. Unmatched durations yield NoSound rather than null, so callers need no null check.
     */
    public static AnnouncementSound recover(int durationInSeconds) {
        AnnouncementSound recoverSound = RecoverAnnouncementSound.getByDuration(
                durationInSeconds);

        return recoverSound != null ? recoverSound : StaticAnnouncementSound.NoSound;
    }

    /**
     * Pairs each distance-left cue with a metric and an imperial threshold. Both are expressed in
     * meters, so either can be compared against the same measured distance whichever unit is
     * shown.
     */
    public enum DistanceLeftAnnouncement {
        SmallDistanceLeft(Announcements.THRESHOLD_100_M,
                Announcements.StaticAnnouncementSound.Distance100mLeft,
                Announcements.THRESHOLD_100_YARD_IN_METER,
                Announcements.StaticAnnouncementSound.Distance100YardsLeft),

        MediumDistanceLeft(Announcements.THRESHOLD_500_M,
                Announcements.StaticAnnouncementSound.Distance500mLeft,
                Announcements.THRESHOLD_QUARTER_MILE,
                Announcements.StaticAnnouncementSound.DistanceQuarterMileLeft),

        LargeDistanceLeft(Announcements.THRESHOLD_1_K,
                Announcements.StaticAnnouncementSound.Distance1kLeft,
                Announcements.THRESHOLD_HALF_MILE,
                Announcements.StaticAnnouncementSound.DistanceHalfMileLeft);


        final int metricDistance;
        final AnnouncementSound metricSound;
        final int imperialDistanceInMeter;
        final AnnouncementSound imperialSound;

        DistanceLeftAnnouncement(int metricDistance, AnnouncementSound metricSound,
                int imperialDistanceInMeter, AnnouncementSound imperialSound) {
            this.metricDistance = metricDistance;
            this.metricSound = metricSound;
            this.imperialDistanceInMeter = imperialDistanceInMeter;
            this.imperialSound = imperialSound;
        }

        /**
         * Returns meters in both branches; MediumDistanceLeft gives 500 for metric and 402 for
         * imperial.
         */
        public int getDistance(DistanceUnit unit) {
            return unit.isMetric() ? metricDistance : imperialDistanceInMeter;
        }

        /**
         * Uses the same isMetric() test as getDistance, so for a given unit the threshold and the
         * clip belong together.
         */
        public AnnouncementSound getAnnouncement(DistanceUnit unit) {
            return unit.isMetric() ? metricSound : imperialSound;
        }
    }

    /**
     * Common view of every sound enum and of the getReady wrapper. getFile() returns a raw
     * resource id, which is 0 for NoSound.
     */
    public interface AnnouncementSound {
        @RawRes
        int getFile();
    }

    /**
     * Format strings for text-to-speech. Current expects an integer followed by four strings,
     * SummaryFreeRun four strings, and the auto-pause entries no arguments. String.format throws
     * if given too few arguments or a non-integer for %d.
     */
    public enum AnnouncementSpeech {
        Current(
                "%d %s mark. Your current time is %s. Your average pace is %s per %s."),
        SummaryFreeRun(
                "You completed %s in %s. Your average pace is %s per %s"),
        AutoPauseActive("Run paused."),
        AutoPauseInactive("Run resumed.");

        private String speech;

        AnnouncementSpeech(String speech) {
            this.speech = speech;
        }

        public String getSpeech() {
            return speech;
        }
    }

    /**
     * Get-ready clips for the fixed set of distances getReady accepts. Each constant name ends
     * with the distance in meters, and getReady finds constants by that name, so renaming one
     * breaks the lookup.
     */
    public enum GetReadyAnnouncementSound implements AnnouncementSound {
        GetReady100m(
                R.raw.before_run_m_100,
                R.raw.before_run_yd_110),
        GetReady200m(
                R.raw.before_run_m_200,
                R.raw.before_run_yd_220),
        GetReady400m(
                R.raw.before_run_m_400,
                R.raw.before_run_miles_0_25),
        GetReady800m(
                R.raw.before_run_m_800,
                R.raw.before_run_miles_0_5),
        GetReady1000m(
                R.raw.before_run_m_1000,
                R.raw.before_run_miles_0_6),
        GetReady1500m(
                R.raw.before_run_km_1_5,
                R.raw.before_run_miles_0_9),
        GetReady3000m(
                R.raw.before_run_km_3,
                R.raw.before_run_miles_1_9),
        GetReady5000m(
                R.raw.before_run_km_5,
                R.raw.before_run_miles_3_1),
        GetReady6000m(
                R.raw.before_run_km_6,
                R.raw.before_run_miles_3_7),
        GetReady8000m(
                R.raw.before_run_km_8,
                R.raw.before_run_miles_5),
        GetReady10000m(
                R.raw.before_run_km_10,
                R.raw.before_run_miles_6_2),
        GetReady12000m(
                R.raw.before_run_km_12,
                R.raw.before_run_miles_7_5),
        GetReady15000m(
                R.raw.before_run_km_15,
                R.raw.before_run_miles_9_3),
        GetReady21000m(
                R.raw.before_run_km_21,
                R.raw.before_run_miles_13);

        @RawRes
        private final int metricSound;
        @RawRes
        private final int imperialSound;

        GetReadyAnnouncementSound(@RawRes int metricSound, @RawRes int imperialSound) {
            this.metricSound = metricSound;
            this.imperialSound = imperialSound;
        }

        /**
         * Ignores the unit and returns the metric clip; getFile(DistanceUnit) is the variant that
         * honours the unit.
         */
        @Override
        public int getFile() {
            return metricSound;
        }

        public int getFile(DistanceUnit distanceUnit) {
            return distanceUnit.isMetric() ? metricSound : imperialSound;
        }
    }

    /**
     * Recovery cues matched to break lengths by the exact number of seconds.
     */
    public enum RecoverAnnouncementSound implements AnnouncementSound {
        Recover30sec(SECONDS_30, R.raw.during_break_recover_30s),
        Recover45sec(SECONDS_45, R.raw.during_break_recover_45s),
        Recover1min(SECONDS_60, R.raw.during_break_recover_1m),
        Recover1min30sec(SECONDS_90, R.raw.during_break_recover_1m_30s),
        Recover2min(SECONDS_120, R.raw.during_break_recover_2m),
        Recover3min(SECONDS_180, R.raw.during_break_recover_3m),
        Recover4min(SECONDS_240, R.raw.during_break_recover_4m),
        Recover5min(SECOND_300, R.raw.during_break_recover_5m),
        Recover10min(SECONDS_600, R.raw.during_break_recover_10m);

        private final int durationInSeconds;
        @RawRes
        private final int resId;

        RecoverAnnouncementSound(int durationInSeconds, @RawRes int resId) {
            this.durationInSeconds = durationInSeconds;
            this.resId = resId;
        }

        @Override
        public int getFile() {
            return resId;
        }

        /**
         * Scans all constants in declaration order and returns the first whose duration equals the
         * argument. Returns null when none does, which recover turns into NoSound.
         */
        @Nullable
        public static AnnouncementSound getByDuration(int durationInSeconds) {
            for (RecoverAnnouncementSound recoverAnnouncementSound : RecoverAnnouncementSound
                    .values()) {
                if (durationInSeconds == recoverAnnouncementSound.durationInSeconds) {
                    return recoverAnnouncementSound;
                }
            }
            return null;
        }

    }

    /**
     * Cues that take no parameter, each wrapping one raw resource.
     */
    public enum StaticAnnouncementSound implements AnnouncementSound {
        CountDown(R.raw.before_run_countdown),
        Done(R.raw.during_run_done),

        Distance100mLeft(R.raw.during_run_togo_m_100),
        Distance500mLeft(R.raw.during_run_togo_m_500),
        Distance1kLeft(R.raw.during_run_togo_km_last),

        Distance100YardsLeft(R.raw.during_run_togo_yd_100),

        DistanceQuarterMileLeft(R.raw.during_run_togo_mile_quarter),
        DistanceHalfMileLeft(R.raw.during_run_togo_mile_half),

        DistanceFirstQuarter(R.raw.during_run_quarter_1),
        DistanceHalf(R.raw.during_run_halfway),
        DistanceThirdQuarter(R.raw.during_run_quarter_3),

        PauseTenSecondsLeft(R.raw.during_break_left_10s),
        PauseThirtySecondsLeft(R.raw.during_break_left_30s),
        PauseOneMinLeft(R.raw.during_break_left_1m),
        PauseFiveMinLeft(R.raw.during_break_left_5m),
        PauseTenMinLeft(R.raw.during_break_left_10m),

        PauseTenIntervalsToGo(R.raw.during_break_int_10),
        PauseHalfIntervalsToGo(R.raw.during_break_int_half),
        PauseFiveIntervalsToGo(R.raw.during_break_int_5),
        PauseThreeIntervalsToGo(R.raw.during_break_int_3),
        PauseLastIntervalToGo(R.raw.during_break_int_last),
        PauseMaxRecovery(R.raw.during_break_recover_max),
        PauseRunSlowRecovery(R.raw.during_break_recover_med),
        PauseWalkRecovery(R.raw.during_break_recover_low),

        GetReadyFreeRun(R.raw.before_run_free_run),

        RunComplete(R.raw.after_run_great_job_run),

        WorkoutComplete(R.raw.after_run_great_job_workout),
        WorkoutCompletePB(R.raw.after_run_personal_best),

        WarmupFifteenMin(R.raw.before_run_warmup_15),
        IntensityMax(R.raw.before_run_intensity_max),
        IntensityMed(R.raw.before_run_intensity_med),
        IntensityLow(R.raw.before_run_intensity_low),

        /**
         * Returned by getReady and recover when no sound matches; carries resource id 0.
         */
        NoSound(0);

        @RawRes
        private final int resId;

        StaticAnnouncementSound(@RawRes int resId) {
            this.resId = resId;
        }

        @Override
        public int getFile() {
            return resId;
        }
    }
}
