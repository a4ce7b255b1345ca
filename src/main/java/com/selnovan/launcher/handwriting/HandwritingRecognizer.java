/*
 * Turns strokes drawn on a StrokeView into recognition results. The view reports each touch phase
 * here, and the points go into HandwritingManager. When a stroke ends and no new touch follows for
 * 500 ms, UiHandler clears the ink and asks WorkerHandler to recognize on a background thread.
 * ResultForwarder posts the result back to UiHandler, which calls deliverResult. start must follow
 * setStrokeView, because it configures that view.
 */
package com.selnovan.launcher.handwriting;

import android.gesture.GestureOverlayView;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.View;

import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.util.ConvertUtil;
import com.selnovan.launcher.util.GestureManager;

import java.util.List;

public class HandwritingRecognizer implements GestureOverlayView.OnGestureListener {
  private static HandwritingRecognizer instance;
  private StrokeView strokeView;
  RecognizeCallback callback;
  /**
   * Shared by all instances and created once by startWorker; it stays null until start runs.
   */
  static Handler workerHandler;
  private static HandlerThread thread;
  private CancelCallback cancelListener;
  public static boolean active;
  Handler uiHandler = new UiHandler(this);

  private HandwritingRecognizer() {
  }

  public static HandwritingRecognizer getInstance() {
    if(instance == null) {
      instance = new HandwritingRecognizer();
    }

    return instance;
  }

  final void deliverResult(int total, List candidates) {
    // A custom gesture drawn on the home screen opens its apps instead of the handwriting search;
    // the strokes are matched here, while they are still held.
    boolean opened = this.callback instanceof Launcher && GestureManager.getInstance().openCustomGesture((Launcher)this.callback, HandwritingManager.getInstance().toShortArray());
    // Points are cleared only after the custom-gesture check, which reads them through
    // toShortArray.
    HandwritingManager.getInstance().clearPoints();
    HandwritingManager.getInstance().setPendingMode(2);
    // Results are dropped when a custom gesture was opened instead.
    if(this.callback != null && !opened) {
      this.callback.onResult(total, candidates);
    }

  }

  /**
   * Creates the worker thread only once; later calls to start reuse it.
   */
  private void startWorker() {
    if(thread == null) {
      thread = new HandlerThread("HandwritingAsyncRecognition");
      thread.start();
      workerHandler = new WorkerHandler(this, thread.getLooper());
    }

  }

  private int getStrokeWidthDp() {
    return 5;
  }

  private long getGestureDelay() {
    return 500L;
  }

  public void setStrokeView(StrokeView view) {
    this.strokeView = view;
  }

  public void start(RecognizeCallback callback) {
    this.callback = callback;
    this.strokeView.setVisibility(View.VISIBLE);
    this.strokeView.setStrokeWidth(ConvertUtil.dipToPx(this.getStrokeWidthDp()));
    this.strokeView.setClearDelay(this.getGestureDelay());
    this.strokeView.setGestureListener(this);
    this.strokeView.setColorFading(false);
    this.startWorker();
  }

  public void clear() {
    if(this.strokeView != null) {
      this.strokeView.clearStrokes();
    }

  }

  @Override
  public void onGesture(GestureOverlayView view, MotionEvent event) {
    // Any new movement cancels both the pending clear-and-recognize message and any queued
    // recognition, so recognition waits for a pause in writing.
    this.uiHandler.removeMessages(0);
    if(workerHandler != null) {
      this.uiHandler.removeMessages(1);
      workerHandler.removeMessages(2);
    }

    // Raw screen coordinates are stored here, not coordinates local to the view.
    HandwritingManager.getInstance().addPoint((int)event.getRawX(), (int)event.getRawY());
  }

  @Override
  public void onGestureCancelled(GestureOverlayView view, MotionEvent event) {
    if(this.cancelListener != null) {
      this.cancelListener.onCancel();
    }

  }

  @Override
  public void onGestureEnded(GestureOverlayView view, MotionEvent event) {
    HandwritingManager.getInstance().addStrokeEnd();
    this.uiHandler.removeMessages(0);
    if(workerHandler != null) {
      this.uiHandler.removeMessages(1);
      workerHandler.removeMessages(2);
    }

    // Recognition is scheduled 500 ms after the last stroke ends; another stroke within that time
    // cancels it.
    this.uiHandler.sendEmptyMessageDelayed(0, this.getGestureDelay());
  }

  @Override
  public void onGestureStarted(GestureOverlayView view, MotionEvent event) {
    this.uiHandler.removeMessages(0);
    if(workerHandler != null) {
      this.uiHandler.removeMessages(1);
      workerHandler.removeMessages(2);
    }

    HandwritingManager.getInstance().addPoint((int)event.getRawX(), (int)event.getRawY());
  }
}
