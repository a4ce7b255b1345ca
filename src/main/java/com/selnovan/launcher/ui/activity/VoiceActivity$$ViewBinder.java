/*
 * ButterKnife binder for VoiceActivity: bind looks up each bound view by id in the source and
 * stores it in the matching field, and unbind clears those fields again.
 */
package com.selnovan.launcher.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.selnovan.launcher.R;

public class VoiceActivity$$ViewBinder implements ButterKnife.ViewBinder<VoiceActivity> {
  @Override public void bind(Finder finder, final VoiceActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is missing, so the layout
    // and the fields must match.
    view = finder.findRequiredView(source, R.id.voice_view, "field 'mVoiceLineView'");
    target.mVoiceLineView = finder.castView(view, R.id.voice_view, "field 'mVoiceLineView'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'iv_voice'");
    target.iv_voice = finder.castView(view, R.id.iv_voice, "field 'iv_voice'");
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    target.tv_result = finder.castView(view, R.id.tv_result, "field 'tv_result'");
    view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
    target.rootview = finder.castView(view, R.id.rootview, "field 'rootview'");
  }

  /**
   * Nulling the fields drops the activity's references to the views after unbinding.
   */
  @Override public void unbind(VoiceActivity target) {
    target.mVoiceLineView = null;
    target.iv_voice = null;
    target.tv_result = null;
    target.rootview = null;
  }
}
