/*
 * Screen that lists apps to uninstall in a four-column grid. onCreate binds the views, pads the
 * root by the status bar height, sets the title and attaches the adapter once. Each onResume
 * submits a new UninstallLoadTask to the pool from ThreadPoolHolder, so the load runs on that pool
 * and is repeated every time the screen comes back to the front.
 */
package com.selnovan.launcher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnovan.launcher.R;
import com.selnovan.launcher.base.BaseActivity;
import com.selnovan.launcher.ui.adapter.UninstallAppsAdapter;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.ThreadPoolHolder;

public class UninstallAppActivity extends BaseActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.rootview)
    FrameLayout rootview;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvMiddle)
    TextView tvMiddle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    UninstallAppsAdapter adapter;

    public void loadUninstallableApps() {
        // Each call queues a fresh task that is handed this activity; nothing here stops two loads
        // from being queued if resumes come close together.
        ThreadPoolHolder.getPool().execute(new UninstallLoadTask(this));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall);
        ButterKnife.bind(this);
        rootview.setPadding(0, LauncherConfig.statusBarHeight, 0, 0);
        tvLeft.setOnClickListener(new UninstallCloseListener(this));
        tvMiddle.setText(R.string.uninstall);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(manager);
        // The adapter is null on first creation here, so it is built and attached once.
        if (adapter == null) {
            adapter = new UninstallAppsAdapter(this);
            recyclerview.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one right after onCreate.
        loadUninstallableApps();
    }
}
