package com.dranolio.running.runningtool.announcer;

import android.content.Context;

import com.dranolio.running.coach.setup.DistanceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Announces the progress of a run towards its distance: a quarter, half way, three quarters, and
 * the distance left (1 km, 500 m, 100 m or half a mile, a quarter mile, 100 yards).
 */
public class DistanceRunAnnouncer extends BaseAnnouncer {

    private static final float FIRST_QUARTER = 0.25f;
    private static final float HALF = 0.5f;
    private static final float THIRD_QUARTER = 0.75f;

    /**
     * Marks in metres run, in ascending order.
     */
    private final List<Mark> marks = new ArrayList<>();
    /**
     * Index of the next mark not yet passed.
     */
    private int nextMark;

    public DistanceRunAnnouncer(Context context, float distance) {
        super(context);
        marks.add(new Mark(distance * FIRST_QUARTER, Announcements.DISTANCE_FIRST_QUARTER));
        marks.add(new Mark(distance * HALF, Announcements.DISTANCE_HALF));
        marks.add(new Mark(distance * THIRD_QUARTER, Announcements.DISTANCE_THIRD_QUARTER));
        DistanceUnit distanceUnit = sharedPreferenceManager.getDistanceUnit();
        for (Announcements.DistanceLeftAnnouncement left : Announcements.DistanceLeftAnnouncement.values()) {
            // A distance left that is not shorter than the run would be told at the start.
            if (left.getDistance(distanceUnit) < distance) {
                marks.add(new Mark(distance - left.getDistance(distanceUnit), left.getAnnouncement(distanceUnit)));
            }
        }
        Collections.sort(marks, new Comparator<Mark>() {
            @Override
            public int compare(Mark first, Mark second) {
                return Float.compare(first.distance, second.distance);
            }
        });
    }

    /**
     * Each mark is told once. When one update passes several marks, only the last of them plays.
     */
    public void announceCurrent(float distance, float seconds, float speed) {
        Mark passed = null;
        while (nextMark < marks.size() && marks.get(nextMark).distance <= distance) {
            passed = marks.get(nextMark);
            nextMark++;
        }
        if (passed != null) {
            audioPlayer.play(passed.sound);
        }
    }

    @Override
    public void announceComplete() {
        audioPlayer.play(Announcements.RUN_COMPLETE);
        audioPlayer.releaseWhenFinished();
    }

    private static class Mark {
        private final float distance;
        private final Announcements.AnnouncementSound sound;

        Mark(float distance, Announcements.AnnouncementSound sound) {
            this.distance = distance;
            this.sound = sound;
        }
    }
}
