/*
 * Base screen for the app: on creation it sets the window's translucent status bar flag, and on
 * resume and pause it passes itself to the LauncherUtils reporting hooks, each time after the
 * superclass call.
 */
package com.selnovan.launcher.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selnovan.launcher.util.LauncherUtils;

/**
 * Screens draw under a translucent status bar; subclasses pad their root by
 * LauncherConfig.statusBarHeight. Resume and pause are reported like the other screens.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before a subclass's own onCreate body continues, so the flag is on the window
        // before its content is built.
        LauncherUtils.setTranslucentStatusBar(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherUtils.reportResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LauncherUtils.reportPause(this);
    }
}
