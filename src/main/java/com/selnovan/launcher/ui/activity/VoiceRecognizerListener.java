/*
 * Bridges speech recognizer callbacks to the voice screen: volume drives the line view, results go
 * to the speech helper, and the begin, end and error callbacks update the toast, the line view,
 * the result text and setVoiceAlpha.
 */
package com.selnovan.launcher.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.selnovan.launcher.R;
import com.selnovan.launcher.util.ToastUtil;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

class VoiceRecognizerListener implements RecognizerListener {
    final VoiceActivity activity;

    VoiceRecognizerListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVolumeChanged(int volume, byte[] bytes) {
        activity.mVoiceLineView.setVolume(volume);
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        // Partial and final results both go to the helper; isLast tells it whether more will
        // follow.
        activity.speechHelper.onResult(results, isLast);
    }

    @Override
    public void onEndOfSpeech() {
        activity.tv_result.setText(R.string.speech_stop);
    }

    @Override
    public void onBeginOfSpeech() {
        ToastUtil.showToast(R.string.speech_listen);
        activity.setVoiceAlpha(false);
        activity.mVoiceLineView.setVisibility(View.VISIBLE);
        activity.tv_result.setText("");
    }

    @Override
    public void onError(SpeechError error) {
        ToastUtil.showLongToast(error.getPlainDescription(true));
        // The line view becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
        activity.mVoiceLineView.setVisibility(View.INVISIBLE);
        activity.setVoiceAlpha(true);
        activity.tv_result.setText(R.string.speech_error);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

    }
}
