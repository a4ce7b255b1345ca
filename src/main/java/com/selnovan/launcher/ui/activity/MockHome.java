/*
 * Activity that finishes itself as soon as it is created and shows nothing.
 */
package com.selnovan.launcher.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class MockHome extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
