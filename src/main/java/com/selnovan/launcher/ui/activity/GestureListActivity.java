/*
 * Shows the gesture list screen: a five-column grid of gestures loaded on a shared pool, with a
 * title and tips that follow GestureManager.isCustomGesture. onCreate binds the views, initialises
 * GestureManager, sets the labels, attaches the adapter, starts loading, and wires the close,
 * change and touch listeners. onPause asks GestureManager to save gestures asynchronously.
 * onDestroy recycles the bitmaps held by the adapter's items and empties the adapter's list.
 */
package com.selnovan.launcher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnovan.launcher.R;
import com.selnovan.launcher.base.BaseActivity;
import com.selnovan.launcher.bean.GestureInfo;
import com.selnovan.launcher.ui.adapter.GestureListAdapter;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.ThreadPoolHolder;

public class GestureListActivity extends BaseActivity {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerview;
    @Bind(R.id.rootView)
    LinearLayout rootview;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_middle)
    TextView tvMiddle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tip)
    TextView tv_tips;
    @Bind(R.id.tv_tip_bottom)
    TextView tv_tips_bottom;
    @Bind(R.id.btn_change)
    Button btn_change;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    /**
     * Created once in onCreate. onDestroy later uses it to reach the loaded items and their
     * bitmaps.
     */
    GestureListAdapter adapter;

    /**
     * 刷新文案
     */
    final void refreshLabels() {
        if(!GestureManager.isCustomGesture){//重置为默认的文案
            tvMiddle.setText(R.string.gesture_list_default_gesture);
            tv_tips.setText(R.string.gesture_list_default_tips);
            btn_change.setText(R.string.gesture_list_default_change);
            tv_tips_bottom.setText(Html.fromHtml(getString(R.string.gesture_list_default_bottom_tips)));
        }else{//重置为自定义的文案
            tvMiddle.setText(R.string.gesture_list_custom_gesture);
            tv_tips.setText(R.string.gesture_list_custom_tips);
            btn_change.setText(R.string.gesture_list_custom_change);
            tv_tips_bottom.setText(Html.fromHtml(getString(R.string.gesture_list_custom_bottom_tips)));
        }
    }

    /**
     * 加载手势
     */
    public void loadGestures() {
        // Runs a GestureLoadTask for this activity on the shared pool, so onCreate does not wait
        // for the gestures to load.
        ThreadPoolHolder.getPool().execute(new GestureLoadTask(this));
    }

    @Override
    public void finish() {
        // Setting the transition here, right after super.finish, means every way of closing the
        // screen, including the close listener, uses the alpha_null and alpha_to_bottom_exit
        // animations.
        super.finish();
        overridePendingTransition(R.anim.alpha_null, R.anim.alpha_to_bottom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesturelist);
        ButterKnife.bind(this);
        // The top padding equals LauncherConfig.statusBarHeight, so the content starts below that
        // height.
        rootview.setPadding(0, LauncherConfig.statusBarHeight, 0, 0);
        tvLeft.setOnClickListener(new GestureListCloseListener(this));
        // The list reads the library, and the labels the mode, that init loads.
        GestureManager.getInstance().init();
        refreshLabels();
        recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        if (adapter == null) {
            adapter = new GestureListAdapter(this);
            recyclerview.setAdapter(adapter);
        }
        loadGestures();
        // The change button is shown and wired only when LauncherConfig.supportedRegion is true.
        // Otherwise it takes no space.
        if (LauncherConfig.supportedRegion) {
            btn_change.setVisibility(View.VISIBLE);
            btn_change.setOnClickListener(new GestureListDeleteListener(this));
        } else {
            btn_change.setVisibility(View.GONE);
        }
        rootview.setOnTouchListener(new GestureCloseTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each item's bitmap that is still live, skipping null and already recycled ones.
        // It then clears the adapter's list, so no item is left pointing at a recycled bitmap.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            GestureInfo info = adapter.getItem(i);
            if (info.getBitmap() != null && !info.getBitmap().isRecycled()) {
                info.getBitmap().recycle();
            }
        }
        adapter.getItems().clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves every time the screen leaves the foreground, so changes are written even if the
        // activity is never destroyed.
        GestureManager.getInstance().saveGesturesAsync();
    }
}
