/*
 * Shows the apps and contacts linked to one gesture in a four-column grid. onCreate reads the
 * GestureBean from the "Serializable" intent extra, writes its names as a comma-joined label, and
 * then calls loadApps, which needs gesture to be set. loadApps keeps the installed PInfo entries
 * whose package is in the gesture's package list, then adds the contacts after an empty-string
 * entry. The activity also finishes a pending phone call once call permission comes back granted.
 */
package com.selnovan.launcher.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.R;
import com.selnovan.launcher.base.BaseActivity;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.ui.adapter.ShowAppsAdapter;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowAppActivity extends BaseActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.rootview)
    FrameLayout rootview;
    @Bind(R.id.tv_key)
    TextView tv_key;
    @Bind(R.id.iv_tips)
    ImageView iv_tips;
    @Bind(R.id.tv_curgesture_title)
    TextView tv_curgesture_title;
    ShowAppsAdapter adapter;
    /**
     * Set in onCreate from the intent before loadApps, which reads it without a null check.
     */
    GestureBean gesture;

    public void loadApps() {
        ArrayList<Object> datas = new ArrayList<>();
        ArrayList<PInfo> pInfos = BaseApplication.getInstance().getAppInfos();
        ArrayList<String> usePkgs = gesture.getPkgs();
        // The outer loop runs over installed apps, so the result follows their order, not getPkgs
        // order. With installed [a, b, c] and pkgs [b, a, x], datas becomes [a, b]: x is not
        // installed and is dropped. break keeps a package listed twice from being added twice.
        for (PInfo pInfo : pInfos) {
            for (String pkg : usePkgs) {
                if (pkg.equals(pInfo.pname)) {
                    datas.add(pInfo);
                    break;
                }
            }
        }
        // The empty-string entry and the contacts are added only when there is at least one
        // contact, placing the string between the apps and the contacts.
        if (gesture.getContacts().size()>0){
            datas.add("");
            datas.addAll(gesture.getContacts());
        }
        // Each call makes a new layout manager, but the adapter is created only once and then
        // reused.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(manager);
        if (adapter == null) {
            adapter = new ShowAppsAdapter(this);
            recyclerview.setAdapter(adapter);
        }
        // The span lookup goes on the new manager, so it has to be set on each call.
        manager.setSpanSizeLookup(new ShowAppSpanLookup(this));
        adapter.setItems(datas);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showapps);
        ButterKnife.bind(this);
        //l + 当前手势
        tv_curgesture_title.setText(Html.fromHtml("<font color=#ff0000><big>l</big></font>&#8195;"
                + getString(R.string.show_gesture_desk)));
        // Top padding equals the status bar height, so content starts below the status bar.
        rootview.setPadding(0, LauncherConfig.statusBarHeight, 0, 0);
        gesture = (GestureBean) getIntent().getSerializableExtra("Serializable");
        StringBuffer gesturename = new StringBuffer();
        // Joins the names with commas and no trailing comma: [x, y, z] gives "x,y,z", and an empty
        // list gives "".
        for (int i = 0; i < gesture.getNames().size(); i++) {
            gesturename.append(gesture.getNames().get(i));
            if (i < gesture.getNames().size() - 1) {
                gesturename.append(",");
            }
        }
        tv_key.setText(gesturename.toString());
        rootview.setOnClickListener(new ShowAppCloseListener(this));
        iv_tips.setOnClickListener(new ShowAppDeleteListener(this));
        loadApps();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Request code 1 with a granted first result calls the pending number. The number is
        // cleared so it is not called again. Every other outcome, including other request codes,
        // shows the call-permission failure toast.
        if (requestCode == 1 && grantResults != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If permission is granted but no number is pending, no call is placed, no toast is
            // shown and the activity stays open.
            if (!TextUtils.isEmpty(LauncherConfig.pendingCallNumber)) {
                AppLauncher.callPhone(this, LauncherConfig.pendingCallNumber);
                LauncherConfig.pendingCallNumber = null;
                finish();
            }
        } else {
            ToastUtil.showToast(R.string.call_phone_permission_failed);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
