/*
 * Routes system and app broadcasts to a launcher held through a weak reference, so the receiver
 * does not keep the activity reachable. Wallpaper changes rebuild the background and its offsets.
 * Home-key close-dialog broadcasts may re-request default home. Wi-Fi broadcasts update the static
 * NetworkHelper.wifiConnected flag. The FLOATBALL_ON and FLOATBALL_OFF actions show or hide the
 * shared float ball, creating it on demand. Broadcasts that arrive after the launcher is collected
 * do nothing.
 */
package com.selnovan.launcher;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.selnovan.launcher.action.FloatBallHelper;
import com.selnovan.launcher.util.HomeAppChecker;
import com.selnovan.launcher.util.NetworkHelper;

import java.lang.ref.WeakReference;

class LauncherReceiver extends BroadcastReceiver {
    private WeakReference<Launcher> launcherRef;

    LauncherReceiver(Launcher launcher) {
        this.setLauncher(launcher);
    }

    /**
     * Points the receiver at another launcher instance and drops the reference to the earlier one.
     */
    void setLauncher(Launcher launcher) {
        this.launcherRef = new WeakReference<>(launcher);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is null once the launcher has been garbage collected, and then every action is
        // skipped.
        Launcher launcher = this.launcherRef.get();
        if(launcher == null) {
        } else {
            if(Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction())) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
                // The background is rebuilt from the new wallpaper first, and the offsets are
                // updated after it.
                launcher.setBackgroundFromWallpaper(wallpaperManager, false);
                launcher.updateWallpaperOffsets();
            } else if(intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // Only the home key acts here, and only once homeKeySetsDefault is set. The checker
                // is created on first use and reused afterwards.
                if(TextUtils.equals(reason, "homekey")) {
                    if(Launcher.homeKeySetsDefault) {
                        if(launcher.homeAppChecker == null) {
                            launcher.homeAppChecker = new HomeAppChecker();
                        }

                        launcher.homeAppChecker.setHomeAsDefault(launcher);
                    }
                } else if(TextUtils.equals(reason, "recentapps")) {
                } else if(TextUtils.equals(reason, "lock")) {
                }
            } else if(Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            } else if(intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only DISCONNECTED and CONNECTED change the flag; every other state leaves it as
                // it was.
                if(networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    NetworkHelper.wifiConnected = false;
                }

                if(networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    NetworkHelper.wifiConnected = true;
                }
            } else if(intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing extra counts as disabled.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                // Intermediate states such as enabling or disabling leave wifiConnected unchanged;
                // only DISABLED and ENABLED set it.
                if(wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    NetworkHelper.wifiConnected = false;
                }

                if(wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    NetworkHelper.wifiConnected = true;
                }
            } else {
                // The float ball helper is a static shared across the launcher classes. It is
                // created with this launcher on first use, and any exception from creating it or
                // from hide is swallowed.
                if(intent.getAction().equals("FLOATBALL_OFF")) {
                    try {
                        if(Launcher.floatBallHelper == null) {
                            Launcher.floatBallHelper = new FloatBallHelper(launcher);
                        }

                        Launcher.floatBallHelper.hide();
                    } catch (Exception e) {
                    }
                } else {
                    // Any other action ends here without effect.
                    if(!intent.getAction().equals("FLOATBALL_ON")) {
                        return;
                    }

                    try {
                        if(Launcher.floatBallHelper == null) {
                            Launcher.floatBallHelper = new FloatBallHelper(launcher);
                        }

                        Launcher.floatBallHelper.show();
                    } catch (Exception e) {
                    }
                }

            }
        }
    }
}
