/*
 * Settings screen that shows SettingBean rows in a RecyclerView and runs an action chosen by the
 * tag of the tapped row. onCreate binds the views, creates the adapter and then calls
 * loadSettingItems, which fills that adapter. The float-ball switch lives in the static
 * LauncherConfig.startFloatBall and is stored through PrefsUtil as the text "true" or "false". A
 * tap without overlay permission requests it and sets waitingFloatBallPermission, and onResume
 * then finishes the toggle and rebuilds the list.
 */
package com.selnovan.launcher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnovan.launcher.R;
import com.selnovan.launcher.bean.SettingInfo.SettingBean;
import com.selnovan.launcher.bean.SettingInfo.SettingLayoutStyle;
import com.selnovan.launcher.action.WallpaperHelper;
import com.selnovan.launcher.defaults.FloatPermissionManager;
import com.selnovan.launcher.ui.adapter.OnItemClickListener;
import com.selnovan.launcher.ui.adapter.SettingListAdapter;
import com.selnovan.launcher.util.ConvertUtil;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.MarketLauncher;
import com.selnovan.launcher.util.PrefsUtil;
import com.selnovan.launcher.util.ToastUtil;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends AppCompatActivity implements OnItemClickListener {
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.tvMiddle)
    TextView tvMiddle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.rootview)
    LinearLayout rootview;
    /**
     * Created in onCreate before loadSettingItems; loadSettingItems and onItemClick both use it
     * without a null check.
     */
    private SettingListAdapter adapter;
    /**
     * Created on first need by both loadSettingItems and the float-ball tap, whichever runs first.
     */
    private FloatPermissionManager floatPermissionManager;
    private boolean waitingFloatBallPermission = false;

    /**
     * Rebuilds the whole row list and replaces the adapter's items on each call, so the float-ball
     * icon always shows the current flag. Divider rows carry an empty tag and zero resources, so a
     * tap on one matches no branch in onItemClick.
     */
    public void loadSettingItems() {
        if (floatPermissionManager == null)
            floatPermissionManager = new FloatPermissionManager();
        List<SettingBean> items = new ArrayList<>();
        /* 默认桌面 */
        {
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
            items.add(new SettingBean("tag_setting_set_default_desktop", getString(R.string.setting_default_launcher),
                    0, R.drawable.arrows, "", SettingLayoutStyle.Normal));
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
        }
        /* 快捷球开关 */
        SettingBean ballBean;
        {
            // Without overlay permission the flag is forced to false and stored, so the row never
            // starts in the on state while the ball cannot be shown.
            if (!floatPermissionManager.hasFloatPermission(this)) {
                LauncherConfig.startFloatBall = false;
                PrefsUtil.putString(this, "tag_startFloatBall", "" + LauncherConfig.startFloatBall);
            }
            // The icon is R.mipmap.unselect when startFloatBall is true and R.mipmap.select when
            // it is false; onItemClick uses the same mapping, so keep the two in step.
            ballBean = new SettingBean("tag_startFloatBall", getString(R.string.setting_float_ball_toggle), 0,
                    LauncherConfig.startFloatBall ? R.mipmap.unselect : R.mipmap.select,
                    getString(R.string.setting_float_ball_description), SettingLayoutStyle.Normal);
            items.add(ballBean);
        }
        /* 更换壁纸 */
        {
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
            items.add(new SettingBean("tag_setWallpaper", getString(R.string.setting_current_set_wallpaper),
                    0, R.drawable.arrows, "", SettingLayoutStyle.Normal));
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
            items.add(new SettingBean("tag_online_setWallpaper", getString(R.string.wallpaper_online),
                    0, R.drawable.arrows, "", SettingLayoutStyle.Normal));
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
        }
        /* 查看手势 */
        {
            items.add(new SettingBean("tag_see_gesture", getString(R.string.see_gesture),
                    0, R.drawable.arrows, "", SettingLayoutStyle.Normal));
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
        }
        /* CallMe */
        {
            items.add(new SettingBean("tag_callme", getString(R.string.call_me),
                    0, R.drawable.arrows, "", SettingLayoutStyle.Normal));
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
        }
        /* 常见问题 */
        {
            items.add(new SettingBean("tag_problem", getString(R.string.setting_problem),
                    0, R.drawable.arrows, "", SettingLayoutStyle.Normal));
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
        }
        /* 隐私政策 */
        {
            items.add(new SettingBean("tag_private", getString(R.string.setting_private),
                    0, R.drawable.arrows, "", SettingLayoutStyle.Normal));
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
        }
        /* 支持我们 */
        {
            items.add(new SettingBean("tag_support", getString(R.string.support_us),
                    0, R.drawable.arrows, "", SettingLayoutStyle.Normal));
            items.add(new SettingBean("", "", 0, 0, "", SettingLayoutStyle.Divider));
        }
        // The listener is set again on each rebuild; it is the same activity each time.
        adapter.setItems(items);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current list, and only the tag string picks the
        // action; an unknown or empty tag does nothing.
        SettingBean item = adapter.getItem(position);
        String tag = item.getTag();
        if ("tag_setWallpaper".equals(tag)) {
            WallpaperHelper.openWallpaperChooser(this);
            LauncherUtils.reportEvent("setting_setwallpaper");
        } else if ("tag_see_gesture".equals(tag)) {
            LauncherUtils.startActivity(this, GestureListActivity.class);
        } else if ("tag_callme".equals(tag)) {
            LauncherUtils.startActivity(this, ProblemActivity.class);
            LauncherUtils.reportEvent("setting_callme");
        } else if ("tag_problem".equals(tag)) {
            LauncherUtils.startActivity(this, ProblemActivity.class);
            LauncherUtils.reportEvent("setting_problem");
        } else if ("tag_support".equals(tag)) {
            MarketLauncher.openMarket(this);
            LauncherUtils.reportEvent("setting_support");
        } else if ("tag_findWallpaper".equals(tag)) {
            // When isOppoAndroidM is true the toast is shown and the method returns before any
            // flag, preference or event report changes.
            if (LauncherUtils.isOppoAndroidM()) {
                ToastUtil.showLongToast("oppo手机不支持第三方桌面设置在线壁纸，可打开本地系统壁纸进行设置，敬请谅解");
                return;
            }
            // Flips the flag, stores it as "true" or "false", and redraws only this row with the
            // same icon mapping as the float-ball row.
            LauncherConfig.findWallpaper = !LauncherConfig.findWallpaper;
            PrefsUtil.putString(this, "tag_findWallpaper", "" + LauncherConfig.findWallpaper);
            item.setRightRes(LauncherConfig.findWallpaper ? R.mipmap.unselect : R.mipmap.select);
            adapter.notifyItemChanged(position);
            LauncherUtils.reportEvent("setting_changewallpaper");
        } else if ("tag_private".equals(tag)) {
            String url = "http://launcher.example:9999/info/policy.do";
            LauncherUtils.openUrl(this, url);
        } else if ("tag_setting_set_default_desktop".equals(tag)) {
            checkDefaultLauncher();
        } else if ("tag_startFloatBall".equals(tag)) {
            if (floatPermissionManager == null)
                floatPermissionManager = new FloatPermissionManager();
            // With permission the toggle runs at once. toggleFloatBall flips the flag first, so
            // the icon chosen next already shows the new state.
            if (floatPermissionManager.hasFloatPermission(this)) {
                toggleFloatBall();
                item.setRightRes(LauncherConfig.startFloatBall ? R.mipmap.unselect : R.mipmap.select);
                adapter.notifyItemChanged(position);
            } else {
                // The flag itself is left unchanged here; onResume applies the toggle once
                // permission is granted.
                floatPermissionManager.requestFloatPermission(this);
                waitingFloatBallPermission = true;
            }
        } else if ("tag_online_setWallpaper".equals(tag)) {
            if (LauncherUtils.isOppoAndroidM()) {
                ToastUtil.showLongToast("oppo手机不支持第三方桌面设置在线壁纸，可打开本地系统壁纸进行设置，敬请谅解");
                return;
            }
            LauncherUtils.startActivity(this, WallpaperActivity.class);
            LauncherUtils.reportEvent("setting_online_setwallpaper");
        }
    }

    /**
     * The action comes from the state before the flip. If startFloatBall is true, FLOATBALL_OFF is
     * broadcast, then the flag becomes false and "false" is stored. Swapping these steps would
     * send the wrong action.
     */
    private void toggleFloatBall() {
        Intent intent = new Intent();
        intent.setAction(LauncherConfig.startFloatBall ?
                "FLOATBALL_OFF" : "FLOATBALL_ON");
        sendBroadcast(intent);
        LauncherConfig.startFloatBall = !LauncherConfig.startFloatBall;
        PrefsUtil.putString(this, "tag_startFloatBall", "" + LauncherConfig.startFloatBall);
    }

    /**
     * Decides whether to show the set-default dialog. On a device where isOppoAndroidM is false,
     * set is true only if isDefaultLauncher says so. When isOppoAndroidM is true, the first check
     * sets true, but the next step overwrites it with the stored "oppo_default_launcher_key"
     * value, so that stored value alone decides.
     */
    private void checkDefaultLauncher() {
        boolean set = false;
        if (DefaultActivity.isDefaultLauncher(this) || LauncherUtils.isOppoAndroidM())
            set = true;
        if (LauncherUtils.isOppoAndroidM())
            set = ConvertUtil.toBoolean(PrefsUtil.getString(this, "oppo_default_launcher_key"));

        if (!set) {
            new AlertDialogBuilder(this)
                    .setTitle(getString(R.string.set_default_launcher_title))
                    .setMessage(String.format(getString(R.string.setting_set_default_launcher_text), LauncherConfig.appName))
                    .setPositiveButton(getString(R.string.setting), new SettingDialogConfirmListener(this))
                    .setNegativeButton(getString(R.string.cancel), new SettingDialogCancelListener(this))
                    .show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, this sets the exit animation for the closing transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the status bar mode is requested before the window is set
        // up.
        LauncherUtils.setStatusBarDarkMode(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must run before any of the four bound fields are used below.
        ButterKnife.bind(this);

        tvLeft.setOnClickListener(new SettingCloseListener(this));
        tvMiddle.setText(R.string.settings);
        tvMiddle.setTextColor(0xff555555);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingListAdapter(this);
        recyclerview.setAdapter(adapter);
        // Must come after the adapter is created, because loadSettingItems calls adapter.setItems.
        loadSettingItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with reportResume in onResume.
        LauncherUtils.reportPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherUtils.reportResume(this);
        // The flag is cleared only once permission is granted. If the user returns without
        // granting it, every later resume checks again. floatPermissionManager is non-null here
        // because it is created before this flag is set.
        if (waitingFloatBallPermission) {
            // After the toggle, the whole list is rebuilt, not one row, so the float-ball icon is
            // read again from the new flag.
            if (floatPermissionManager.hasFloatPermission(this)) {
                waitingFloatBallPermission = false;
                toggleFloatBall();
                loadSettingItems();
            }
        }
    }
}
