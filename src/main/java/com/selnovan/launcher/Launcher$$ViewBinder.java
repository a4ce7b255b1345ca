/*
 * Copies the four views Launcher needs from its layout into its fields, and unbind clears them;
 * bind must run after Launcher has set its content view.
 */
package com.selnovan.launcher;

import android.view.View;

import butterknife.ButterKnife;

public class Launcher$$ViewBinder implements ButterKnife.ViewBinder<Launcher> {
  @Override public void bind(ButterKnife.Finder finder, Launcher target, Object source) {
    target.mGestureOverlayView = finder.castView((View) finder.findRequiredView(source, R.id.gestureOverlayView, "field 'mGestureOverlayView'"), R.id.gestureOverlayView, "field 'mGestureOverlayView'");
    target.mFabOptions = finder.castView((View) finder.findRequiredView(source, R.id.fab_options, "field 'mFabOptions'"), R.id.fab_options, "field 'mFabOptions'");
    target.iv_bkg = finder.castView((View) finder.findRequiredView(source, R.id.iv_bkg, "field 'iv_bkg'"), R.id.iv_bkg, "field 'iv_bkg'");
    target.mStrokeView = finder.castView((View) finder.findRequiredView(source, R.id.strokeView, "field 'mStrokeView'"), R.id.strokeView, "field 'mStrokeView'");
  }

  /**
   * Nulls each bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(Launcher target) {
    target.mGestureOverlayView = null;
    target.mFabOptions = null;
    target.iv_bkg = null;
    target.mStrokeView = null;
  }
}
