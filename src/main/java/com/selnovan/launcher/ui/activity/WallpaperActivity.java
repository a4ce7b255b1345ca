/*
 * Shows a two-column grid of wallpapers fetched page by page from a remote list service. onCreate
 * wires the grid, pull-to-refresh, scroll and category listeners, then starts the first load with
 * the refresh spinner showing. loadWallpapers builds the request from category and pageIndex and
 * passes the XML reply to WallpaperLoadCallback.
 */
package com.selnovan.launcher.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidquery.util.XmlDom;
import com.selnovan.launcher.R;
import com.selnovan.launcher.ui.adapter.WallpaperListAdapter;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.NetworkHelper;
import com.selnovan.launcher.view.widget.LoadingDialog;

public class WallpaperActivity extends AppCompatActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipe_layout;

    @Bind(R.id.rootview)
    LinearLayout rootview;

    @Bind(R.id.tvLeft)
    TextView tvLeft;

    @Bind(R.id.tvMiddle)
    TextView tvMiddle;

    @Bind(R.id.tvRight)
    TextView tvRight;

    WallpaperListAdapter adapter;

    /**
     * pageIndex starts at 0 and is placed in the request URL.
     */
    int pageIndex = 0;
    boolean hasLoaded = false;
    String category = "b艺术";

    public void loadWallpapers(){
        // With pageIndex 0 the path ends in
        // GetWallpaperList.aspx?type=<category>&page=0&pagesize=40, so each page asks for 40
        // items.
        String url = LauncherConfig.wallpaperListHost+"/tools/GetWallpaperList.aspx?type="+category+"&page="+pageIndex+"&pagesize=40";
        NetworkHelper.requestAjax(this, url, null, XmlDom.class, false, true, new WallpaperLoadCallback(this));
    }

    private LoadingDialog loadingDialog;

    public LoadingDialog getLoadingDialog() {
        // Created lazily and made cancelable. hideLoading drops the dialog, so the next show
        // builds a new one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
            loadingDialog.setCancelable(true);
        }
        return loadingDialog;
    }

    public void showLoading() {
        getLoadingDialog().show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.top_in, R.anim.center_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate, so it applies before any content is set.
        LauncherUtils.setStatusBarDarkMode(this, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_wallpaper);
        ButterKnife.bind(this);

        tvLeft.setOnClickListener(new WallpaperCloseListener(this));
        tvRight.setText(R.string.category);
        tvMiddle.setText(R.string.wallpaper_dialog_message);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        recyclerview.setLayoutManager(mLayoutManager);
        // The adapter is created only once per instance.
        if(adapter == null){
            adapter = new WallpaperListAdapter(this);
            recyclerview.setAdapter(adapter);
        }

        swipe_layout.setOnRefreshListener(new WallpaperRefreshListener(this));

        swipe_layout.setColorSchemeResources(R.color.primary,
                R.color.primary_light, R.color.primary_dark, R.color.accent);

        // The scroll listener receives the same layout manager the grid uses.
        recyclerview.setOnScrollListener(new WallpaperScrollListener(this, mLayoutManager));

        // setRefreshing does not fire the refresh listener, so the first load is started here
        // directly while the spinner shows.
        swipe_layout.setRefreshing(true);
        loadWallpapers();

        tvRight.setOnClickListener(new WallpaperCategoryClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter drop its activity context when the screen is destroyed.
        adapter.releaseContext();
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
