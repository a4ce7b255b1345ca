/*
 * Home-screen activity with a transparent window over the system wallpaper. A blurred copy of the
 * wallpaper sits in iv_bkg; it fades in when an action opens another screen and fades out again in
 * onResume. The floating menu opens voice, search, uninstall or settings; SwipeGestureController
 * reports back through onCancel and onConfirm; handwriting drawn on mStrokeView comes back through
 * onResult and becomes an async search. onCreate registers the receivers that onDestroy
 * unregisters. Permission request codes 0 (contacts), 1 (call) and 3 (storage) are handled in
 * onRequestPermissionsResult. A gesture hint animation is shown until the first pause.
 */
package com.selnovan.launcher;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.gesture.Gesture;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.action.FloatBallHelper;
import com.selnovan.launcher.action.SwipeGestureController;
import com.selnovan.launcher.listener.ActionListener;
import com.selnovan.launcher.handwriting.HandwritingManager;
import com.selnovan.launcher.handwriting.HandwritingRecognizer;
import com.selnovan.launcher.handwriting.RecognizeCallback;
import com.selnovan.launcher.handwriting.StrokeView;
import com.selnovan.launcher.receiver.InstallReceiver;
import com.selnovan.launcher.ui.activity.DefaultActivity;
import com.selnovan.launcher.ui.activity.SearchActivity;
import com.selnovan.launcher.ui.activity.SettingActivity;
import com.selnovan.launcher.ui.activity.UninstallAppActivity;
import com.selnovan.launcher.ui.activity.VoiceActivity;
import com.selnovan.launcher.util.ConvertUtil;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.HomeAppChecker;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.NetworkHelper;
import com.selnovan.launcher.util.PrefsUtil;
import com.selnovan.launcher.util.ToastUtil;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;
import com.selnovan.launcher.view.widget.MyFabOptions;
import com.mcxtzhang.pathanimlib.PathAnimView;

import java.util.ArrayList;
import java.util.List;

public class Launcher extends AppCompatActivity implements View.OnClickListener, ActionListener, RecognizeCallback {
    /**
     * Static, so it outlives this activity; onDestroy recycles it and sets it to null so no one is
     * left holding a recycled bitmap.
     */
    public static Bitmap wallpaperBitmap = null;
    public static boolean homeKeySetsDefault = false;
    /**
     * Static, so a recreated activity reuses the same helper; onCreate rebinds it with setActivity
     * instead of building a new one.
     */
    static FloatBallHelper floatBallHelper = null;
    @Bind(R.id.gestureOverlayView)
    FrameLayout mGestureOverlayView;
    @Bind(R.id.fab_options)
    MyFabOptions mFabOptions;
    @Bind(R.id.iv_bkg)
    ImageView iv_bkg;
    @Bind(R.id.strokeView)
    StrokeView mStrokeView;
    boolean paused = false;
    /**
     * Name of the stored gesture shown as a hint. removeGestureOverlay sets it to null, after
     * which showGesturePath returns early for the rest of this activity's life.
     */
    String gestureName = "w";
    long lastTime = 0L;
    HomeAppChecker homeAppChecker;
    LinearLayout gestureContainer;
    /**
     * Cached once the overlay view is attached to a window.
     */
    private IBinder windowToken;
    private WallpaperManager wallpaperManager;

    private void applyWallpaper(boolean needTry) {
        if (wallpaperManager == null) {
            wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        }
        setBackgroundFromWallpaper(wallpaperManager, needTry);
        // Contacts are requested here, so on M and later, when storage permission is missing, the
        // contacts request happens only after the storage result reaches
        // onRequestPermissionsResult.
        requestContactsPermission();
    }

    private void requestContactsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // Request code 0 is matched in onRequestPermissionsResult, which loads contacts if
                // permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 0);
            } else { // Permission has already been granted
                GestureManager.getInstance().loadContacts();
            }
        } else {
            GestureManager.getInstance().loadContacts();
        }
    }

    private void showGesturePath() {
        if (TextUtils.isEmpty(gestureName)) {
            return;
        }

        GestureManager.getInstance().init();
        // Only the first gesture stored under gestureName is drawn; if there is none, nothing is
        // added.
        ArrayList<Gesture> gestures = GestureManager.getInstance().getLibrary().getGestures(gestureName);
        if (gestures != null && gestures.size() > 0) {
            Gesture gesture = gestures.get(0);

            gestureContainer = (LinearLayout) View.inflate(this, R.layout.item_gesture, null);
            int childWidth = getResources().getDimensionPixelSize(R.dimen.cell_gesture_size);
            PathAnimView mAnimView = new PathAnimView(this);
            // The path is scaled into a square of cell_gesture_size pixels, with no edge inset and
            // 100 sample points.
            mAnimView.setSourcePath(gesture.toPath(childWidth, childWidth, 0, 100));
            mAnimView.setAnimColor(Color.WHITE);
            mAnimView.setBaseColor(Color.TRANSPARENT);
            mAnimView.setDuration(2000L);
            mAnimView.setRepeat(true);

            gestureContainer.addView(mAnimView, new LinearLayout.LayoutParams(childWidth, childWidth));

            mAnimView.start();

            FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.cell_gesture_size));
            lParams.gravity = Gravity.CENTER_HORIZONTAL;
            int margin = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
            // The top margin is four horizontal margins; for example, a 16px margin puts the hint
            // 64px below the top of the overlay.
            lParams.setMargins(margin, margin * 4, margin, 0);
            mGestureOverlayView.addView(gestureContainer, lParams);
        }
    }

    /**
     * Voice falls back to search when LauncherConfig.supportedRegion is false. The setting action is
     * the only one that leaves the background unfaded.
     */
    @Override
    public void onClick(View v) {
        String tag = "";
        switch (v.getId()) {
            // The voice button reports "click_voice", while the same action through onConfirm
            // reports "voice".
            case R.id.fab_voice:
                fadeBackground(true);
                if (!LauncherConfig.supportedRegion){
                    LauncherUtils.startActivity(this, SearchActivity.class);
                    tag = "touch_search";
                }else{
                    LauncherUtils.startActivity(this, VoiceActivity.class);
                    tag = "click_voice";
                }
                LauncherUtils.reportEvent(tag);
                overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_action_exit);
                break;
            case R.id.fab_uninstall:
                fadeBackground(true);
                LauncherUtils.startActivity(this, UninstallAppActivity.class);
                overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_action_exit);
                tag = "uninstall";
                LauncherUtils.reportEvent(tag);
                break;
            case R.id.fab_search:
                fadeBackground(true);
                LauncherUtils.startActivity(this, SearchActivity.class);
                tag = "touch_search";
                LauncherUtils.reportEvent(tag);
                overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_action_exit);
                break;
            case R.id.fab_setting:
                LauncherUtils.startActivity(this, SettingActivity.class);
                overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_action_exit);
                tag = "setting";
                LauncherUtils.reportEvent(tag);
                break;
        }

    }

    final void checkDefaultLauncher() {
        // When isOppoAndroidM() is false, the prompt appears only if this app is not the default
        // launcher. When it is true, isDefaultLauncher is not consulted; the prompt appears unless
        // the "oppo_default_launcher_key" preference converts to true.
        if ((!DefaultActivity.isDefaultLauncher(this) && !LauncherUtils.isOppoAndroidM())
                || (LauncherUtils.isOppoAndroidM() && !ConvertUtil.toBoolean(PrefsUtil.getString(this, "oppo_default_launcher_key")))
                ) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(this)
                    .setTitle(getString(R.string.app_name_launcher))
                    .setMessage(String.format(getString(R.string.message_setDefaultLauncher), LauncherConfig.appName))
                    .setPositiveButton(getString(R.string.go), new ExitDialogClickListener(this))
                    .setNegativeButton(getString(R.string.setLater), new CancelClickListener(this));
            dialog.setOnDismissListener(new DialogDismissListener(this));
            dialog.show();
        } else {
            // Without a prompt, setup continues straight to the gesture hint.
            onLauncherReady();
        }
    }

    final void onLauncherReady() {
        showGesturePath();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView so they apply to the
        // window from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LauncherUtils.setTranslucentStatusBar(this, true);
        }
        setTransparentWindow();

        // From Lollipop on, the translucent flags are cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added; setStatusBarColor and setNavigationBarColor
        // only take effect under those conditions. KitKat has no bar colors, so there the
        // translucent flags are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView, because the views it looks up only exist once the
        // layout is inflated; mFabOptions is used on the next line.
        ButterKnife.bind(this);
        // The menu variant follows LauncherConfig.supportedRegion, matching the voice/search split
        // in onClick.
        mFabOptions.setMenu(!LauncherConfig.supportedRegion ? R.menu.fab_en : R.menu.fab);
        mFabOptions.setOnClickListener(this);
        new SwipeGestureController(mGestureOverlayView, this);

        // LauncherReceiver subscribes to wallpaper changes, system dialog closing, screen off, the
        // two FLOATBALL actions and Wi-Fi state. onDestroy unregisters it.
        screenReceiver = new LauncherReceiver(this);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction("FLOATBALL_ON");
        filter.addAction("FLOATBALL_OFF");
        filter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(screenReceiver, filter);
        InstallReceiver.register(this);

        // On M and later without storage permission, the wallpaper is applied only from the code 3
        // result; otherwise it is applied here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else {
            applyWallpaper(true);
        }
        try {
            // Any exception in float-ball setup is swallowed so it cannot stop the activity from
            // starting.
            if (LauncherConfig.startFloatBall) {
                if (floatBallHelper == null){
                    floatBallHelper = new FloatBallHelper(this);
                }else{
                    floatBallHelper.setActivity(this);
                }
                // The ball is shown only when the helper reports that it has permission.
                if (floatBallHelper.hasPermission()) {
                    floatBallHelper.show();
                }
            }
        } catch (Exception e) {
        }


        if (HandwritingManager.getInstance().hasAvailableEngine()) {
            // An engine that is available but not ready is initialized with the current network
            // availability, and its status goes to LauncherHandwritingListener. Otherwise the
            // recognizer is bound to mStrokeView and started at once.
            if (!HandwritingManager.getInstance().isEngineReady()) {
                HandwritingManager.getInstance().initIfAvailable(NetworkHelper.isNetworkAvailable(this), new LauncherHandwritingListener(this));
            } else {
                HandwritingRecognizer.getInstance().setStrokeView(mStrokeView);
                HandwritingRecognizer.getInstance().start(this);
            }
        }
    }

    private LauncherReceiver screenReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is wrapped.
        try {
            if (screenReceiver != null) {
                this.unregisterReceiver(screenReceiver);
            }
        } catch (Exception e) {

        }
        InstallReceiver.unregister(this);
        if (wallpaperBitmap != null && !wallpaperBitmap.isRecycled()) {
            wallpaperBitmap.recycle();
            wallpaperBitmap = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LauncherUtils.reportPause(this);
        // Removing the overlay also clears gestureName, so the hint does not return after this
        // pause.
        removeGestureOverlay();
        // The float ball is shown on pause and hidden in onResume.
        if (LauncherConfig.startFloatBall && floatBallHelper != null) {
            floatBallHelper.show();
        }
    }

    private void removeGestureOverlay() {
        if (gestureContainer != null) {
            paused = true;
            gestureName = null;
            mGestureOverlayView.removeView(gestureContainer);
            ((PathAnimView) (gestureContainer.getChildAt(gestureContainer.getChildCount() - 1))).reset();
            gestureContainer = null;
        }
    }

    /**
     * The transparent background and pixel format, together with FLAG_SHOW_WALLPAPER, let the
     * system wallpaper show through the window.
     */
    public void setTransparentWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
    }

    /**
     * callback when recognized text
     */
    @Override
    public void onResult(int code, List<CharSequence> text) {

        // Candidates are joined for the log with a trailing comma each, e.g. ["ab","cd"] logs
        // "ab,cd,". The code argument is not used.
        StringBuffer result = new StringBuffer();
        if (text != null) {
            for (CharSequence charSequence : text) {
                result.append(charSequence).append(",");
            }
        }
        Log.e("Launcher", result.toString());
        // Any non-empty candidate list starts an async search; a null or empty list only shows the
        // try-again toast.
        if (text != null && text.size() > 0) {
            GestureManager.searchAsync(text, this);
        } else {
            ToastUtil.showToast(R.string.try_again);
        }
    }

    public void setBackgroundFromWallpaper(WallpaperManager mWallpaperManager, boolean needTry) {
        Drawable wpDrawable = mWallpaperManager.getDrawable();
        if (wpDrawable != null) {
            final Bitmap resource = ((BitmapDrawable) wpDrawable).getBitmap();
            // The old image is cleared first; the palette task then receives the new bitmap and
            // the needTry flag. A null wallpaper drawable leaves the background unchanged.
            iv_bkg.setImageBitmap(null);
            LauncherUtils.extractPalette(resource, new BlurBackgroundTask(this, resource, needTry));
        }
    }

    private ValueAnimator fadeAnimator;

    public void fadeBackground(boolean fadeIn) {
        // A fade-in aims at alpha 1 and a fade-out at alpha 0, so a call that is already at its
        // target does nothing.
        if (fadeIn && ViewCompat.getAlpha(iv_bkg) == 1) {
            return;
        }
        if (!fadeIn && ViewCompat.getAlpha(iv_bkg) == 0) {
            return;
        }
        // A running fade is cancelled so that two animators do not fight over the alpha.
        if (fadeAnimator != null && fadeAnimator.isRunning()) {
            fadeAnimator.cancel();
        }
        // The animator always runs 0 to 1, linearly, over 250ms; AlphaAnimatorListener turns that
        // progress into the alpha for the requested direction.
        fadeAnimator = ValueAnimator.ofFloat(0, 1);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.addUpdateListener(new AlphaAnimatorListener(this, fadeIn));
        fadeAnimator.setDuration(250);
        fadeAnimator.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since each request here asks for a single permission.
        boolean granted = grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 0) {
            if (granted) {
                GestureManager.getInstance().loadContacts();
            } else {
                ToastUtil.showToast(R.string.contact_permission_tips);
            }
        } else if (requestCode == 1) {
            if (granted) {
                // A call number left pending by an earlier request is dialed once the permission
                // is granted, then cleared so it is not dialed again.
                if (!TextUtils.isEmpty(LauncherConfig.pendingCallNumber)) {
                    AppLauncher.callPhone(this, LauncherConfig.pendingCallNumber);
                    LauncherConfig.pendingCallNumber = null;
                }
            } else {
                ToastUtil.showToast(R.string.permission_tips);
            }
        } else if (requestCode == 3) {
            if (!granted) {
                ToastUtil.showToast(R.string.permission_fail);
            }
            // The wallpaper is applied whether storage was granted or not; a refusal only adds the
            // toast.
            applyWallpaper(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherUtils.reportResume(this);
        // Coming back to the home screen fades the blurred background out, undoing the fade-in
        // done when an action opened another screen.
        fadeBackground(false);
        updateWallpaperOffsets();
        if (LauncherConfig.startFloatBall && floatBallHelper != null) {
            floatBallHelper.hide();
        }
        // The recognizer is rebound and started on every resume, not only in onCreate.
        HandwritingRecognizer.getInstance().setStrokeView(mStrokeView);
        HandwritingRecognizer.getInstance().start(this);
    }


    /**
     * Left empty because the default behavior would finish the activity, and this activity is the
     * home screen.
     */
    @Override
    public void onBackPressed() {
        // Nothing happens.
    }

    /**
     * Centers the wallpaper behind the launcher window.
     */
    public void updateWallpaperOffsets() {
        // The token is null until the overlay is attached to a window; in that case the call does
        // nothing and later calls try again.
        if (windowToken == null) {
            windowToken = mGestureOverlayView.getWindowToken();
        }
        if (windowToken != null) {
            if (wallpaperManager == null) {
                wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            }
            wallpaperManager.setWallpaperOffsets(windowToken, 0.5f, 0.5f);
        }
    }

    @Override
    public void onCancel() {
        fadeBackground(true);
        LauncherUtils.startActivity(this, SearchActivity.class);
        overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_action_exit);
        LauncherUtils.reportEvent("touch_search");
    }

    /**
     * Mirrors the voice button, including the fallback to search when
     * LauncherConfig.supportedRegion is false.
     */
    @Override
    public void onConfirm() {
        // The same region check as the voice button, but reported under the tag "voice".
        fadeBackground(true);
        String tag = "";
        if (!LauncherConfig.supportedRegion) {
            LauncherUtils.startActivity(this, SearchActivity.class);
            tag = "touch_search";
        } else {
            LauncherUtils.startActivity(this, VoiceActivity.class);
            tag = "voice";
        }
        LauncherUtils.reportEvent(tag);
        overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_action_exit);
    }

}
