/*
 * Speaks distance progress during a free run, and a summary when it ends. announceCurrent plays
 * the current announcement only the first time each new whole distance unit is reached.
 * announceSummary plays the completed announcement and then asks the audio player to release. Both
 * use the audio player, formatter and preference manager set up by the base class.
 */
package com.dranolio.running.runningtool.announcer;

import android.content.Context;

import com.dranolio.running.coach.setup.DistanceUnit;

import java.util.ArrayList;
import java.util.List;

public class FreeRunAnnouncerOld extends GlobalAncouncer {

    /**
     * Holds every whole-unit count already announced. Entries are only added, so on a reused
     * instance any unit count already listed stays silent.
     */
    private List<Integer> postedDistances = new ArrayList<>();

    public FreeRunAnnouncerOld(Context context) {
        super(context);
    }

    public void announceCurrent(float distance, float seconds, float pace) {

        // The check also records the unit, so a true result comes only from the first call that
        // reaches a given whole-unit count.
        boolean shouldAnnounce = shouldPostDistanceUnitMarkAnnouncement(distanceFormatter
                .convertToFullDistanceUnits(distance));

        DistanceUnit distanceUnit = sharedPreferenceManager.getDistanceUnit();

        if (shouldAnnounce) {
            audioPlayer.playList(
                    AnnouncementsComposer.composeCurrentAnnouncement(context, (long) seconds, distance,
                            distanceFormatter, distanceUnit));
        }
    }

    public void announceSummary(float distance, float time) {
        DistanceUnit distanceUnit = sharedPreferenceManager.getDistanceUnit();
        audioPlayer.playList(
                AnnouncementsComposer.composeCompletedAnnouncement(context, distance, (long) time,
                        distanceFormatter, distanceUnit));
        // Requested after the summary is queued, as the last step of the run's announcements.
        audioPlayer.releaseWhenFinished();
    }

    /**
     * Each completed full distance unit is announced only once.
     *
     * @return true if the given full units are above 0 and have not been announced yet
     */
    private boolean shouldPostDistanceUnitMarkAnnouncement(int fullUnits) {
        // Counts of zero or below are neither announced nor recorded, for example before the first
        // full unit is reached.
        boolean announce = fullUnits > 0;
        if (announce) {
            // A linear scan of the list, which gains at most one entry per unit reached.
            boolean exists = postedDistances.contains(fullUnits);
            if (!exists) {
                postedDistances.add(fullUnits);
            } else {
                return false;
            }
        }
        return announce;
    }
}
