/*
 * Wraps a cloud speech recognizer. The constructor creates it with an init listener and applies a
 * fixed parameter set; startListening begins a session that reports to the caller's
 * RecognizerListener. onResult receives each partial result and stores its text under the result's
 * "sn" field. The stored parts are joined and sent to the ResultListener when the last one
 * arrives. stop ends capture, and release cancels and destroys the recognizer.
 */
package com.selnovan.launcher.util;

import android.content.Context;
import android.os.Environment;

import com.selnovan.launcher.R;
import com.selnovan.launcher.listener.ResultListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRecognizer {
	private SpeechRecognizer recognizer;
	private boolean translate;
	/**
	 * LinkedHashMap keeps arrival order for the joined text, and a repeated sn replaces its
	 * earlier text without moving it.
	 */
	private HashMap<String, String> results = new LinkedHashMap<>();
	private int resultCode;
	private RecognizerListener listener;
	ResultListener callback;
	Context context;

	/**
	 * 初始化监听器。
	 */
	private InitListener initListener = new RecognizerInitListener(this);

	public VoiceRecognizer(Context context, RecognizerListener listener,
			ResultListener callback) {
		translate = false;
		this.context = context;
		this.listener = listener;
		this.callback = callback;
		// initListener is a field initializer, so it is set before the constructor body runs and
		// is ready here.
		recognizer = SpeechRecognizer.createRecognizer(context, initListener);
		applyParameters();
	}

	public void startListening() {
		// Clearing first drops parts left over from an earlier session that never delivered a last
		// result.
		results.clear();
		resultCode = recognizer.startListening(listener);
		// A non-zero return means the session did not start; the code is appended to the toast.
		if (resultCode != 0) {
			ToastUtil.showLongToast(context
					.getString(R.string.voice_fail_tips)
					+ resultCode);
		}
	}

	public void onResult(RecognizerResult result, boolean isLast) {
		String res = JsonParser.parseIatResult(result.getResultString());
		String sn = null;
		try {
			JSONObject resultJson = new JSONObject(result.getResultString());
			// optString gives "" when sn is absent; if parsing throws, sn stays null and is stored
			// as a null key.
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		results.put(sn, res);
		// The text is rebuilt from every stored part on each call; for example, parts "ab" under
		// sn 1 and "cd" under sn 2 join to "abcd".
		StringBuffer resultBuffer = new StringBuffer();
		for (String key : results.keySet()) {
			resultBuffer.append(results.get(key));
		}
		// isLast marks the final result. Only then does the callback get the joined text, and the
		// map is cleared for the next session.
		if (isLast) {
			if (callback != null) {
				callback.onResult(resultBuffer.toString());
			}
			results.clear();
		}
	}

	/**
	 * 参数设置
	 */
	public void applyParameters() {
		recognizer.setParameter("params", null);
		recognizer.setParameter("engine_type", "cloud");
		recognizer.setParameter("result_type", "json");
		if (translate) {
			recognizer.setParameter("asr_sch", "1");
			recognizer.setParameter("addcap", "translate");
			recognizer.setParameter("trssrc", "its");
		}
		// language is always "mandarin", so the zh_cn branch always runs.
		String language = "mandarin";
		if (!"en_us".equals(language)) {
			recognizer.setParameter("language", "zh_cn");
			recognizer.setParameter("accent", language);
			if (translate) {
				recognizer.setParameter("orilang", "cn");
				recognizer.setParameter("translang", "en");
			}
		} else {
			recognizer.setParameter("language", "en_us");
			recognizer.setParameter("accent", null);
			if (translate) {
				recognizer.setParameter("orilang", "en");
				recognizer.setParameter("translang", "cn");
			}
		}
		recognizer.setParameter("vad_bos", "4000");
		recognizer.setParameter("vad_eos", "1000");
		recognizer.setParameter("asr_ptt", "1");
		recognizer.setParameter("audio_format", "wav");
		// The audio path is built from the external storage root, for example <root>/msc/iat.wav.
		recognizer.setParameter("asr_audio_path",
				Environment.getExternalStorageDirectory() + "/msc/iat.wav");
	}

	/**
	 * Stops listening; what was heard so far is still recognised.
	 */
	public void stop() {
		recognizer.stopListening();
	}

	public void release() {
		if (recognizer != null) {
			// cancel runs before destroy, so any running session is ended first.
			recognizer.cancel();
			recognizer.destroy();
		}
	}
}
