/*
 * Base for recognition engines. An engine that does not override getCandidateLabels never counts
 * as available to the manager.
 */
package com.selnovan.launcher.handwriting;

public abstract class RecognizerEngine {
  public int mode;

  public RecognizerEngine() {
  }

  public abstract int recognize(RecognizeCallback callback);

  public abstract void setMode(int mode);

  public abstract int getMode();

  public abstract boolean isReady();

  public String[] getCandidateLabels() {
    return null;
  }
}
