/*
 * Robolectric tests of the application object. They cover building the app list at start and
 * keeping it current through InstallReceiver broadcasts, locale-driven search settings in
 * LauncherConfig, the ABI check, the recent-apps query and the default-launcher check. Apps come
 * from TestApps, which registers them with the shadow package manager. Results are read back
 * through BaseApplication and the static helpers of LauncherUtils and DefaultActivity.
 */
package com.selnovan.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.receiver.InstallReceiver;
import com.selnovan.launcher.ui.activity.DefaultActivity;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    /**
     * Counts occurrences instead of testing membership, so an entry doubled by a replace broadcast
     * would show as 2.
     */
    private int countOf(String pkg) {
        int count = 0;
        for (PInfo info : app.getAppInfos()) {
            if (info.pname.equals(pkg)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void theAppListIsBuiltAtStartAndKeptCurrentByInstallReceiver() {
        TestApps.install("com.example.music", "音乐", 1);
        // Called by hand after the install, so the list is built with the new package present.
        app.onCreate();
        assertEquals(1, countOf("com.example.music"));
        PInfo music = app.getAppInfos().get(0);
        assertEquals("yinle", music.appnamesell);
        // the synonym group of "yinle" replaces the pinyin list
        assertTrue(music.appnamesells.contains("music"));
        // The launcher's own package is left out of the list.
        assertEquals(0, countOf(app.getPackageName()));
        assertEquals(app.getString(R.string.appName), LauncherConfig.appName);

        // From here on the list changes only through the receiver; broadcasts are delivered on the
        // main looper, hence the idle after each send.
        InstallReceiver.register(app);
        TestApps.install("com.example.maps", "Maps", 2);
        app.sendBroadcast(TestApps.packageIntent(Intent.ACTION_PACKAGE_ADDED, "com.example.maps"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, countOf("com.example.maps"));

        // An update arrives as a removal and an addition, both flagged EXTRA_REPLACING; the entry
        // must end up present exactly once, neither dropped nor doubled.
        Intent removed = TestApps.packageIntent(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps");
        removed.putExtra(Intent.EXTRA_REPLACING, true);
        app.sendBroadcast(removed);
        Intent added = TestApps.packageIntent(Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
        added.putExtra(Intent.EXTRA_REPLACING, true);
        app.sendBroadcast(added);
        ShadowLooper.idleMainLooper();
        assertEquals(1, countOf("com.example.maps"));

        // A removal without the flag takes the entry out.
        app.sendBroadcast(TestApps.packageIntent(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, countOf("com.example.maps"));
        InstallReceiver.unregister(app);
    }

    /**
     * Builds a context whose configuration differs only in locale, for updateLocale to read.
     */
    private Context withLocale(Locale locale) {
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(locale);
        return app.createConfigurationContext(config);
    }

    @Test
    public void updateLocaleSetsTheSearchEngineAndReportsOnlyARealChange() {
        // the start recorded en_US
        assertFalse(app.updateLocale(withLocale(Locale.US)));
        assertTrue(LauncherConfig.supportedRegion);
        assertTrue(LauncherConfig.outsideChina);
        assertEquals("https://www.google.com/search?q=", LauncherConfig.searchUrlPrefix);

        // A switch to the China locale reports true once; the same locale again reports false, so
        // only real changes are reported.
        assertTrue(app.updateLocale(withLocale(Locale.CHINA)));
        assertTrue(LauncherConfig.supportedRegion);
        assertFalse(LauncherConfig.outsideChina);
        assertEquals("https://www.baidu.com/s?wd=", LauncherConfig.searchUrlPrefix);
        assertFalse(app.updateLocale(withLocale(Locale.CHINA)));

        // Each move to a different locale reports true; France clears supportedRegion and the UK
        // sets it again.
        assertTrue(app.updateLocale(withLocale(Locale.FRANCE)));
        assertFalse(LauncherConfig.supportedRegion);
        assertTrue(app.updateLocale(withLocale(Locale.UK)));
        assertTrue("voice is on for en_GB", LauncherConfig.supportedRegion);
    }

    @Test
    public void isCpuAbiMatchesTheWholeArmFamily() {
        // Any listed ABI may match, and arm64-v8a counts as arm just as armeabi-v7a does.
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        assertTrue(LauncherUtils.isCpuAbi("arm"));
        ShadowBuild.setSupportedAbis(new String[]{"x86_64", "armeabi-v7a"});
        assertTrue(LauncherUtils.isCpuAbi("arm"));
        ShadowBuild.setSupportedAbis(new String[]{"x86_64", "x86"});
        assertFalse(LauncherUtils.isCpuAbi("arm"));
    }

    @Test
    public void recentAppsAreTheNewestInstalledFirstAndAtMostTheLimit() {
        // The installs below are made out of time order, so the sort and not the install order
        // decides the result.
        assertTrue(LauncherUtils.getRecentApps(app, 5).isEmpty());
        TestApps.install("com.example.old", "Old", 100);
        TestApps.install("com.example.newest", "Newest", 300);
        TestApps.install("com.example.middle", "Middle", 200);
        app.loadApps();
        // A limit of 2 out of 3 apps: times 300 and 200 stay, and 100 is cut.
        ArrayList<PInfo> recent = LauncherUtils.getRecentApps(app, 2);
        assertEquals(2, recent.size());
        assertEquals("com.example.newest", recent.get(0).pname);
        assertEquals("com.example.middle", recent.get(1).pname);
    }

    @Test
    public void isDefaultLauncherFollowsTheHomeIntentsDefaultActivity() {
        assertTrue(DefaultActivity.isDefaultLauncher(app));
        // A higher-priority home activity from another package means this launcher is no longer
        // the default.
        TestApps.addOtherHome();
        assertFalse(DefaultActivity.isDefaultLauncher(app));
    }
}
