/*
 * Drives HandwritingRecognizer end to end through a StrokeView: a synthetic stroke is dispatched,
 * then the main looper is advanced and polled until the Callback has recorded a result. The ABI
 * set through ShadowBuild decides which path runs: arm64-v8a is expected to answer code 1, and
 * x86_64 code 0, both with an empty list. Other tests call ResultForwarder directly, check the
 * StrokeView clear delay, and check the punctuation list after rebuilding the VelvaliaRecognizer
 * singleton.
 */
package com.selnovan.launcher.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selnovan.launcher.util.LauncherConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HandwritingTest {

    /** Records the last result and whether it came on the main thread. */
    static class Callback implements RecognizeCallback {
        /**
         * Boxed so that null means no result yet; writeAndWait stops polling once it is set.
         */
        Integer code;
        List<CharSequence> results;
        boolean onMainThread;

        @Override
        public void onResult(int code, List<CharSequence> results) {
            this.code = code;
            this.results = results;
            // Records the thread of delivery, which the first test requires to be the main thread.
            this.onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    /**
     * All three events share the down time t: down at (10,10), a move to (60,80) 20 ms later, and
     * up at (90,120) at 40 ms.
     */
    static void stroke(StrokeView view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 120, 0));
    }

    private Callback writeAndWait(StrokeView view) throws InterruptedException {
        Callback callback = new Callback();
        // The recognizer is a singleton, so this view replaces whatever view an earlier test gave
        // it.
        HandwritingRecognizer.getInstance().setStrokeView(view);
        HandwritingRecognizer.getInstance().start(callback);
        stroke(view);
        // Runs main-thread tasks posted up to 500 ms ahead, such as work scheduled by the stroke's
        // up event.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Polls for at most 100 rounds of 50 ms, about five seconds of real time. Sleeping lets
        // another thread finish, and the idle then runs what it posted. If no result arrives, code
        // stays null.
        for (int i = 0; i < 100 && callback.code == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return callback;
    }

    @Test
    public void aStrokeReachesTheEngineWhoseLicenceIsRefused() throws InterruptedException {
        // With an arm64 ABI the stroke reaches the engine, which answers code 1 with no
        // candidates, delivered on the main thread.
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        Callback callback = writeAndWait(new StrokeView(RuntimeEnvironment.getApplication()));
        assertNotNull("no result", callback.code);
        assertEquals(1, (int) callback.code);
        assertTrue(callback.results.isEmpty());
        assertTrue(callback.onMainThread);
    }

    @Test
    public void aCpuWithoutTheEngineAnswersAnEmptyList() throws InterruptedException {
        // With x86_64 the answer is code 0 and an empty list.
        ShadowBuild.setSupportedAbis(new String[]{"x86_64"});
        Callback callback = writeAndWait(new StrokeView(RuntimeEnvironment.getApplication()));
        assertEquals(0, (int) callback.code);
        assertTrue(callback.results.isEmpty());
    }

    @Test
    public void candidatesReachTheCallbackThatStartWasGiven() {
        Callback callback = new Callback();
        HandwritingRecognizer.getInstance().setStrokeView(new StrokeView(RuntimeEnvironment.getApplication()));
        HandwritingRecognizer.getInstance().start(callback);
        List<CharSequence> candidates = new ArrayList<>(Arrays.asList("w", "m"));
        // Feeds a result straight into a ResultForwarder built on the recognizer's static
        // workerHandler. After the idle, the same code and list reach the callback passed to
        // start.
        new ResultForwarder((WorkerHandler) HandwritingRecognizer.workerHandler).onResult(5, candidates);
        ShadowLooper.idleMainLooper();
        assertEquals(5, (int) callback.code);
        assertEquals(candidates, callback.results);
    }

    @Test
    public void clearHandlerClearsTheStrokesAfterTheDelay() {
        StrokeView view = new StrokeView(RuntimeEnvironment.getApplication());
        // At 599 ms the stroke is still there; the 600th millisecond clears it, which shows the
        // delay is counted exactly.
        view.setClearDelay(600);
        stroke(view);
        assertEquals(1, view.strokes.size());
        ShadowLooper.idleMainLooper(599, TimeUnit.MILLISECONDS);
        assertEquals(1, view.strokes.size());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(0, view.strokes.size());
    }

    @Test
    public void theEnglishModeOffersItsOwnPunctuation() {
        LauncherConfig.outsideChina = true;
        // Clearing the static instance makes getInstance build a new recognizer that reads
        // outsideChina, and the new recognizer reports mode 3.
        ReflectionHelpers.setStaticField(VelvaliaRecognizer.class, "instance", null);
        assertEquals(3, VelvaliaRecognizer.getInstance().getMode());
        assertEquals(Arrays.asList("?", "!", "、", ":", "\"\""), HandwritingManager.getInstance().getPunctuations());
    }
}
