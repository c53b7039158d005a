/*
 * Routes two playback sources into one Callback: text-to-speech utterance events and MediaPlayer
 * preparation or completion events. A started utterance or a prepared player both become
 * onReadyToAnnounce. A finished utterance or a completed player both become onAnnouncementDone.
 * Errors become onError. Speech events pass null because no MediaPlayer is involved, so the
 * receiver can tell the two sources apart by that argument.
 */
package com.dranolio.running.runningtool.announcer;

import android.media.MediaPlayer;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AnnouncementListener extends UtteranceProgressListener
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private final Callback callback;

    public AnnouncementListener(@NonNull Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onAnnouncementDone(mp);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        callback.onReadyToAnnounce(mp);
    }

    @Override
    public void onStart(String utteranceId) {
        callback.onReadyToAnnounce(null);
    }

    @Override
    public void onDone(String utteranceId) {
        callback.onAnnouncementDone(null);
    }

    @Override
    public void onError(String utteranceId) {
        callback.onError();
    }

    @Override
    public void onError(String utteranceId, int errorCode) {
        callback.onError();
    }

    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        super.onStop(utteranceId, interrupted);
        // A stopped utterance is reported as an error whether or not it was interrupted. The
        // receiver sees it end without onAnnouncementDone.
        callback.onError();
    }

    public interface Callback {

        void onError();

        void onReadyToAnnounce(@Nullable MediaPlayer mediaPlayer);

        void onAnnouncementDone(@Nullable MediaPlayer mediaPlayer);
    }
}
