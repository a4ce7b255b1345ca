/*
 * Shows a help screen with a fixed title and an HTML body from string resources, the body
 * formatted with LauncherConfig.appName. It reports pause and resume through LauncherUtils.
 * Closing goes through tvLeft's listener and uses the same exit animation as the other screens
 * here.
 */
package com.selnovan.launcher.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnovan.launcher.R;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;

public class ProblemActivity extends AppCompatActivity {
    @Bind(R.id.rootView)
    LinearLayout rootview;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_middle)
    TextView tvMiddle;
    @Bind(R.id.tv_content)
    TextView tv_content;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_null, R.anim.alpha_to_bottom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the status bar mode is set before the window content is
        // created.
        LauncherUtils.setStatusBarDarkMode(this,true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        tvLeft.setOnClickListener(new ProblemCloseListener(this));
        tvMiddle.setText(R.string.problem);
        tvMiddle.setTextColor(0xFF555555);
        // The problemcontent resource is a format string that takes the app name as its first
        // argument. The result is then parsed as HTML for the content view.
        String content=String.format(this.getString(R.string.problemcontent),LauncherConfig.appName);
        tv_content.setText(Html.fromHtml(content));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LauncherUtils.reportPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherUtils.reportResume(this);
    }
}
