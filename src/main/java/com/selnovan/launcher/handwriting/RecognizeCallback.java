/*
 * Receives recognition results: a count and the candidate strings.
 */
package com.selnovan.launcher.handwriting;

import java.util.List;

public interface RecognizeCallback {
  void onResult(int count, List<CharSequence> results);
}
