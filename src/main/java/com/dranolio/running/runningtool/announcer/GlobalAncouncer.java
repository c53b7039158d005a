/*
 * Base for the announcers. Its constructor requests field injection through the application
 * injector, keeps the context and creates the AudioPlayer that subclasses play through.
 * announceAutoPause speaks one of two fixed phrases, chosen by whether auto-pause is active.
 */
package com.dranolio.running.runningtool.announcer;

import android.content.Context;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import javax.inject.Inject;

public class GlobalAncouncer {

    protected AudioPlayer audioPlayer;

    @Inject
    protected DistanceFormatter distanceFormatter;
    @Inject
    protected SharedPreferenceManager sharedPreferenceManager;

    protected final Context context;

    public GlobalAncouncer(Context context) {
        // Runs first, so the injected fields are already set when a subclass constructor continues
        // after super.
        BaseApplication.get(context).appInjector().inject(this);
        this.context = context;
        audioPlayer = new AudioPlayer(context);
    }

    public void announceAutoPause(boolean active) {
        if (active) {
            audioPlayer.speak(Announcements.AnnouncementSpeech.AutoPauseActive.getSpeech());
        } else {
            audioPlayer.speak(Announcements.AnnouncementSpeech.AutoPauseInactive.getSpeech());
        }
    }

}
