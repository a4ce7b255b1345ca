/*
 * Screen for voice input: it listens for speech, shows the recognized text and hands that text to
 * CallDispatcher. onCreate binds the views, sets up the speech utility and a VoiceRecognizer, and
 * starts listening once RECORD_AUDIO is granted, asking for it first on Android 6.0 and later. The
 * recognizer reports text back through onResult, because the activity is its ResultListener. The
 * permission callback either starts listening or closes the screen.
 */
package com.selnovan.launcher.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.selnovan.launcher.R;
import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.base.BaseActivity;
import com.selnovan.launcher.listener.ResultListener;
import com.selnovan.launcher.util.CallDispatcher;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.ToastUtil;
import com.selnovan.launcher.util.VoiceRecognizer;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechUtility;

public class VoiceActivity extends BaseActivity implements ResultListener{

    @Bind(R.id.voice_view)
    VoiceLineView mVoiceLineView;

    @Bind(R.id.iv_voice)
    ImageView iv_voice;

    @Bind(R.id.tv_result)
    TextView tv_result;//语音识别将结果显示在该textView中

    @Bind(R.id.rootview)
    FrameLayout rootview;

    /**
     * Created in onCreate and released in onDestroy.
     */
    VoiceRecognizer speechHelper;

    /**
     * The mic icon is dimmed to 0.6 while listening and set to full when done. On API 16 and
     * later, 0.6 maps to an image alpha of 153 out of 255; older devices set the view alpha
     * instead.
     */
    void setVoiceAlpha(boolean isComplete){
        float alpha = isComplete ? 1.0f : 0.6f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            iv_voice.setImageAlpha((int)(alpha * 255));
        }else {
            ViewCompat.setAlpha(iv_voice,alpha);
        }
    }

    private RecognizerListener recognizerListener = new VoiceRecognizerListener(this);

    @Override
    public void onResult(Object result) {
        // The result is cast to String. The wave view hides and the icon brightens before the text
        // is dispatched.
        String text = (String) result;
        tv_result.setText(text);
        mVoiceLineView.setVisibility(View.INVISIBLE);
        setVoiceAlpha(true);
        new CallDispatcher(this).handleInput(text, new VoiceResultCallback(this));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.top_in, R.anim.center_out);
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.content_voice);
        ButterKnife.bind(this);

        // The speech utility is set up before the recognizer is created.
        SpeechUtility.createUtility(this, "appid=" + "YOUR_IFLYTEK_APP_ID");
        speechHelper = new VoiceRecognizer(this, recognizerListener,this);
        rootview.setOnTouchListener(new VoiceTouchListener(this));
        iv_voice.setOnClickListener(new VoiceStopClickListener(this));
        setVoiceAlpha(false);
        // Request code 2 marks the audio request, so onRequestPermissionsResult can resume
        // listening once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        }else{
            speechHelper.startListening();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        speechHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the text on pause leaves no stale result when the screen returns.
        tv_result.setText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for code 2 keeps the screen open. Any other result ends in finish, after
        // either a call or a toast.
        if (requestCode == 2 && grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            speechHelper.startListening();
        } else {
            // A grant for code 1 calls the number held in LauncherConfig.pendingCallNumber, then
            // clears it so it is not called twice.
            if (requestCode == 1 && grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppLauncher.callPhone(this, LauncherConfig.pendingCallNumber);
                LauncherConfig.pendingCallNumber = null;
            } else {
                ToastUtil.showToast(R.string.please_set_related_permissions_in_settings_to_open);
            }
            finish();
        }
    }
}
