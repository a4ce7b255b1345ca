/*
 * Robolectric tests for the voice screen, whose recogniser in com.iflytek.cloud passes the work on
 * to the platform's SpeechRecognizer. setUp installs one app and the contacts, registers a
 * recognition service and grants RECORD_AUDIO. say then builds a fresh VoiceActivity, feeds a
 * result list into the latest platform recogniser and waits for what the phrase sets off. The
 * tests cover phrases that open, uninstall, text, call after the permission and fall back to a web
 * search, and they check how a recogniser error code is shown.
 */
package com.selnovan.launcher.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.R;
import com.selnovan.launcher.TestApps;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApps.reset();
        TestApps.install("com.example.wechat", "微信", 1);
        ((BaseApplication) app).loadApps();
        TestApps.Contacts.install();
        GestureManager.getInstance().loadContacts();
        TestApps.waitFor(() -> GestureManager.getInstance().getContacts() != null);
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        // A service that answers RecognitionService.SERVICE_INTERFACE makes isRecognitionAvailable
        // true. Without it the recogniser reports ERROR_NO_SERVICE and never creates the platform
        // recogniser that say feeds.
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the voice screen and has the platform recogniser hear the phrase. */
    private VoiceActivity say(String phrase) {
        // Clearing the queue keeps an intent left by an earlier phrase from ending the wait below.
        shadowOf(app).clearNextStartedActivities();
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        Bundle results = new Bundle();
        // Two hypotheses are given, but only the first becomes the dictation result, so "another
        // guess" must have no effect.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase, "another guess")));
        // A latest recogniser exists only if the activity started listening while it was being set
        // up.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // A call phrase starts no activity until CALL_PHONE is answered, so the wait also ends
        // once a call number is pending.
        TestApps.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || LauncherConfig.pendingCallNumber != null);
        return voice;
    }

    @Test
    public void phrasesOpenUninstallCallTextOrSearch() {
        VoiceActivity voice = say("打开微信");
        assertEquals(app.getString(R.string.opening) + "微信...", voice.tv_result.getText().toString());
        assertEquals("com.example.wechat", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        say("卸载微信");
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.wechat", uninstall.getDataString());

        say("发短信给张三");
        assertEquals("smsto:13800000001", shadowOf(app).getNextStartedActivity().getDataString());

        // After the answer for request code 1, the stored number becomes an ACTION_CALL intent.
        voice = say("打电话给张三");
        assertEquals("13800000001", LauncherConfig.pendingCallNumber);
        TestApps.answerPermission(voice, 1, Manifest.permission.CALL_PHONE, true);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        // A phrase that matches no command goes to web search as a whole, and the screen closes.
        voice = say("明天天气怎么样");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherConfig.searchUrlPrefix + "明天天气怎么样", web.getDataString());
        assertTrue(voice.isFinishing());
    }

    @Test
    public void aRecogniserErrorShowsTheFailureWithItsCode() {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        // The error code reaches the app inside a SpeechError; the toast must carry the number,
        // and the result line must show the generic speech_error text.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(SpeechRecognizer.ERROR_NO_MATCH)));
        assertEquals(app.getString(R.string.speech_error), voice.tv_result.getText().toString());
    }
}
