/*
 * Wraps Android TextToSpeech bound to the Google TTS engine only. If that package is not installed
 * the engine stays null, and every speak call is logged and dropped. Initialization is
 * asynchronous: the engine later calls onInit, which sets US English and attaches the progress
 * listener only when that language is available. speak uses the Bundle-based API from Lollipop on
 * and the HashMap-based one below it. Both flush the queue, so a new utterance replaces any
 * pending speech. After release, every later speak call is skipped.
 */
package com.dranolio.running.runningtool.announcer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.Nullable;

import com.dranolio.running.core.utils.L;
import com.dranolio.running.util.PackageUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * Compatible Text to Speech wrapper
 */
public class TextToSpeechCompat implements TextToSpeech.OnInitListener {

    private static final String GOOGLE_TTS_ENGINE = "com.google.android.tts";
    private static final Locale LOCALE = Locale.US;

    @Nullable
    private TextToSpeech textToSpeech;
    private UtteranceProgressListener utteranceProgressListener;


    public TextToSpeechCompat(Context context, UtteranceProgressListener utteranceProgressListener, PackageUtils packageUtils) {
        if (packageUtils.isPackageInstalled(GOOGLE_TTS_ENGINE)) {
            // The engine is bound to the application context rather than the passed one, and this
            // object receives the onInit callback.
            textToSpeech = new TextToSpeech(context.getApplicationContext(), this, GOOGLE_TTS_ENGINE);
        } else {
            textToSpeech = null;
        }
        this.utteranceProgressListener = utteranceProgressListener;
    }

    @Override
    public void onInit(int i) {
        if (textToSpeech != null && i == TextToSpeech.SUCCESS) {
            int result = textToSpeech.isLanguageAvailable(LOCALE);
            if (TextToSpeech.LANG_COUNTRY_AVAILABLE == result ||
                    TextToSpeech.LANG_AVAILABLE == result) {
                textToSpeech.setLanguage(LOCALE);
                // The listener is attached only on this path, so with an unsupported language no
                // progress callbacks reach it.
                textToSpeech.setOnUtteranceProgressListener(utteranceProgressListener);
            } else {
                L.e(this, "Google TTS does not support required language.");
            }
        } else {
            L.e(this, "Google TTS is not installed or it has not been initialized.");
        }
    }

    public void release() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // Nulled even when already null, so repeated release calls do nothing further and later
        // speak calls return early.
        textToSpeech = null;
    }

    public void speak(String text, String utteranceId) {
        if (textToSpeech == null) {
            //Impossible to announce
            L.e(this, "Google TTS is not installed, ready or initialized. Skip audio announcement.");
            return;
        }

        // LOLLIPOP is API 21, the first level with the Bundle-plus-id speak overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ttsGreater21(text, utteranceId, textToSpeech);
        } else {
            ttsUnder20(text, utteranceId, textToSpeech);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void ttsGreater21(String text, String utteranceId, TextToSpeech ttsEngine) {
        Bundle bundle = new Bundle();
        bundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        // The utteranceId passed here is the one reported to the progress listener, and
        // QUEUE_FLUSH discards anything queued or playing.
        ttsEngine.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, utteranceId);
    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text, String utteranceId, TextToSpeech ttsEngine) {
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
        // Before API 21 the utterance id can only travel inside the params map.
        ttsEngine.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }
}
