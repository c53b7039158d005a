package com.dranolio.running.runningtool.announcer;

import android.content.Context;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.VibrationManager;

import javax.inject.Inject;

/**
 * Base of the announcers of a run with an end: each owns its AudioPlayer and announces the
 * completion, or a new personal best instead.
 */
public abstract class BaseAnnouncer {

    protected AudioPlayer audioPlayer;

    @Inject
    protected VibrationManager vibrationManager;
    @Inject
    protected SharedPreferenceManager sharedPreferenceManager;

    public BaseAnnouncer(Context context) {
        // Injection runs before any subclass constructor body, so subclasses can use the injected
        // fields there.
        BaseApplication.get(context).appInjector().inject(this);
        audioPlayer = new AudioPlayer(context);
    }

    public void announcePersonalBest() {
        audioPlayer.play(Announcements.WORKOUT_COMPLETE_PERSONAL_BEST);
        audioPlayer.releaseWhenFinished();
    }

    public abstract void announceComplete();
}
