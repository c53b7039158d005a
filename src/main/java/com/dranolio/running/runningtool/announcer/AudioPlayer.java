package com.dranolio.running.runningtool.announcer;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.util.PackageUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

/**
 * Plays announcements one after another: raw clips through a MediaPlayer and texts through text to
 * speech. Nothing is queued while the audio setting is off. All work runs on the main thread.
 */
public class AudioPlayer implements AnnouncementListener.Callback {

    private static final String UTTERANCE_ID = "announcement";
    /**
     * A text whose speech has not started by then is skipped, so a missing or unready engine does
     * not hold up the queue.
     */
    private static final long SPEECH_START_TIMEOUT_MILLIS = 3000;

    @Inject
    SharedPreferenceManager preferenceManager;
    @Inject
    PackageUtils packageUtils;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AnnouncementListener announcementListener = new AnnouncementListener(this);
    private final TextToSpeechCompat textToSpeech;
    private final Queue<Announcement> queue = new LinkedList<>();

    @Nullable
    private Announcement current;
    @Nullable
    private MediaPlayer mediaPlayer;
    @Nullable
    private OnAudioPlayerQueueNextCallback onNextCallback;
    private boolean releaseWhenFinished;
    private boolean released;

    private final Runnable skipSpeech = new Runnable() {
        @Override
        public void run() {
            L.e(AudioPlayer.this, "Speech did not start. Skip audio announcement.");
            playNext();
        }
    };

    public AudioPlayer(Context context) {
        BaseApplication.get(context).appInjector().inject(this);
        this.context = context;
        textToSpeech = new TextToSpeechCompat(context, announcementListener, packageUtils);
    }

    public void setOnNextCallback(@Nullable OnAudioPlayerQueueNextCallback onNextCallback) {
        this.onNextCallback = onNextCallback;
    }

    public void play(Announcements.AnnouncementSound sound) {
        enqueue(new Announcement(sound.getFile(), null));
    }

    public void playList(List<Integer> files) {
        for (Integer file : files) {
            enqueue(new Announcement(file, null));
        }
    }

    public void speak(String text) {
        enqueue(new Announcement(0, text));
    }

    /**
     * Stops at once and drops whatever is queued. The player plays nothing afterwards.
     */
    public void release() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                released = true;
                queue.clear();
                current = null;
                handler.removeCallbacks(skipSpeech);
                releaseMediaPlayer();
                textToSpeech.release();
            }
        });
    }

    /**
     * Lets the queued announcements play out, then releases.
     */
    public void releaseWhenFinished() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                releaseWhenFinished = true;
                if (current == null) {
                    release();
                }
            }
        });
    }

    private void enqueue(final Announcement announcement) {
        if (!preferenceManager.isAudioEnabled()) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                queue.add(announcement);
                if (current == null) {
                    playNext();
                }
            }
        });
    }

    private void playNext() {
        handler.removeCallbacks(skipSpeech);
        releaseMediaPlayer();
        current = queue.poll();
        // A clip without a resource (id 0) is skipped.
        while (current != null && current.speech == null && current.announcement == 0) {
            current = queue.poll();
        }
        if (current == null) {
            if (releaseWhenFinished) {
                release();
            }
            return;
        }
        if (onNextCallback != null) {
            onNextCallback.onNext(current);
        }
        if (current.speech != null) {
            handler.postDelayed(skipSpeech, SPEECH_START_TIMEOUT_MILLIS);
            textToSpeech.speak(current.speech, UTTERANCE_ID);
        } else {
            playClip(current.announcement);
        }
    }

    private void playClip(@RawRes int file) {
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(context, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + context.getPackageName() + "/" + file));
            player.setOnPreparedListener(announcementListener);
            player.setOnCompletionListener(announcementListener);
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Reported as done, so the queue goes on with the next announcement.
                    onAnnouncementDone(mp);
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            L.e(this, "Clip cannot be played: " + file, e);
            playNext();
        }
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Text to speech reports on its own thread; everything is handed to the main thread.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Reported by text to speech only; a failed speech is skipped.
     */
    @Override
    public void onError() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (current != null && current.speech != null) {
                    playNext();
                }
            }
        });
    }

    @Override
    public void onReadyToAnnounce(@Nullable final MediaPlayer player) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (player == null) {
                    // the speech has started
                    handler.removeCallbacks(skipSpeech);
                } else if (player == mediaPlayer) {
                    player.start();
                }
            }
        });
    }

    @Override
    public void onAnnouncementDone(@Nullable final MediaPlayer player) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only the report of what plays now counts: a speech reports without a player.
                if (current != null && (player == null ? current.speech != null : player == mediaPlayer)) {
                    playNext();
                }
            }
        });
    }

    /**
     * One queued announcement: a raw clip, or a text to speak (then the clip is 0).
     */
    public static class Announcement {
        @RawRes
        private final int announcement;
        @Nullable
        private final String speech;

        Announcement(@RawRes int announcement, @Nullable String speech) {
            this.announcement = announcement;
            this.speech = speech;
        }

        @RawRes
        public int getAnnouncement() {
            return announcement;
        }
    }

    /**
     * Told of each announcement as it comes up in the queue, before it plays.
     */
    public interface OnAudioPlayerQueueNextCallback {
        void onNext(Announcement announcement);
    }
}
