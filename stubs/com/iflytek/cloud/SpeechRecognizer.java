/*
 * Stand-in for the iFlytek speech SDK's SpeechRecognizer (com.iflytek.cloud), whose cloud service
 * cannot be had. It hands on to the platform's own recogniser, android.speech.SpeechRecognizer,
 * and answers in the SDK's terms: onInit tells whether recognition is available, results come as
 * the SDK's dictation JSON ({"sn":..,"ls":..,"ws":[{"cw":[{"w":..}]}]}), errors as SpeechError
 * with the platform's code, the input level as onVolumeChanged (0 to 30).
 */
package com.iflytek.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class SpeechRecognizer {
    /** onInit's and startListening's code when the device has no recognition service. */
    public static final int ERROR_NO_SERVICE = 21001;

    private final Context context;
    private final HashMap<String, String> params = new HashMap<>();
    private android.speech.SpeechRecognizer platform;
    private int sn;

    private SpeechRecognizer(Context context) {
        this.context = context;
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer(context);
        if (listener != null) {
            listener.onInit(isAvailable(context) ? 0 : ERROR_NO_SERVICE);
        }
        return recognizer;
    }

    private static boolean isAvailable(Context context) {
        return android.speech.SpeechRecognizer.isRecognitionAvailable(context);
    }

    public boolean setParameter(String key, String value) {
        if (key.equals("params") && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        if (!isAvailable(context)) {
            return ERROR_NO_SERVICE;
        }
        if (platform == null) {
            platform = android.speech.SpeechRecognizer.createSpeechRecognizer(context);
        }
        platform.setRecognitionListener(new Forwarder(listener));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Of the stored parameters only language is used; the SDK's others, such as accent or the
        // end-of-speech timeouts, have no effect here.
        String language = params.get("language");
        if (language != null) {
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language.replace('_', '-'));
        }
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);
        platform.startListening(intent);
        return 0;
    }

    public void stopListening() {
        if (platform != null) {
            platform.stopListening();
        }
    }

    public void cancel() {
        if (platform != null) {
            platform.cancel();
        }
    }

    public boolean destroy() {
        if (platform != null) {
            platform.destroy();
            platform = null;
        }
        return true;
    }

    /**
     * The best hypothesis as one dictation result.
     */
    String toDictationJson(String text) throws JSONException {
        JSONObject word = new JSONObject().put("sc", 0).put("w", text);
        JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
        return new JSONObject().put("sn", ++sn).put("ls", true).put("bg", 0).put("ed", 0)
                .put("ws", new JSONArray().put(ws)).toString();
    }

    private class Forwarder implements RecognitionListener {
        private final RecognizerListener listener;

        Forwarder(RecognizerListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReadyForSpeech(Bundle bundle) {
        }

        @Override
        public void onBeginningOfSpeech() {
            listener.onBeginOfSpeech();
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            listener.onVolumeChanged(Math.max(0, Math.min(30, Math.round((rmsdB + 2f) * 2.5f))), null);
        }

        @Override
        public void onBufferReceived(byte[] bytes) {
        }

        @Override
        public void onEndOfSpeech() {
            listener.onEndOfSpeech();
        }

        @Override
        public void onError(int error) {
            listener.onError(new SpeechError(error));
        }

        @Override
        public void onResults(Bundle bundle) {
            ArrayList<String> texts = bundle.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
            String text = texts == null || texts.isEmpty() ? "" : texts.get(0);
            try {
                // Each utterance gives one result, always with isLast true, whereas the SDK's
                // dictation can deliver several results and marks only the last.
                listener.onResult(new RecognizerResult(toDictationJson(text)), true);
            } catch (JSONException e) {
                listener.onError(new SpeechError(android.speech.SpeechRecognizer.ERROR_CLIENT));
            }
        }

        @Override
        public void onPartialResults(Bundle bundle) {
        }

        @Override
        public void onEvent(int eventType, Bundle bundle) {
            listener.onEvent(eventType, 0, 0, bundle);
        }
    }
}
