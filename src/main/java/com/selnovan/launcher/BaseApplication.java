/*
 * Keeps the launcher's shared, process-wide state: the list of launchable apps, the
 * locale-dependent flags in LauncherConfig, and the keyword groups used to widen app search.
 * onCreate sets the singleton, applies the locale, starts analytics, creates the data folders and
 * fills the app list, in that order. Each app entry carries its pinyin name, and loadApps may
 * replace that with a whole group of synonyms from searchKeywords. addApp and removeApp patch the
 * same static list that loadApps rebuilds. onConfigurationChanged rebuilds it only when the
 * language actually changes.
 */
package com.selnovan.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.handwriting.HandwritingManager;
import com.selnovan.launcher.util.FileUtils;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.NetworkHelper;
import com.selnovan.launcher.util.PinyinConverter;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseApplication extends Application {
    /**
     * Assigned at the start of onCreate and null before then, so getInstance and buildPInfo only
     * work once onCreate has begun.
     */
    private static BaseApplication instance;
    /**
     * Static list that all callers share; getAppInfos hands out this same object, so callers see
     * later clears, adds and removals.
     */
    private static ArrayList<PInfo> appInfos = new ArrayList<>();
    /**
     * Each group is comma-delimited, with a leading and a trailing comma, so a lookup for ",word,"
     * matches only a whole entry. For example ",ditu," is found in the maps group, but "ditu"
     * alone would also hit "baiduditu".
     */
    private static ArrayList<String> searchKeywords = new ArrayList<>();
    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Resolves the launcher activity of a single package and uses the first match only. Any
     * failure returns null after printing the stack trace, including a package with no launcher
     * activity, where get(0) on an empty list throws. Unlike loadApps, it does not apply the
     * keyword groups, so appnamesells holds just the pinyin name.
     */
    public static PInfo buildPInfo(final String packageName) {
        try {
            PackageManager pm = BaseApplication.getInstance().getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.setPackage(packageName);
            List<ResolveInfo> pkgApps = pm.queryIntentActivities(mainIntent, 0);
            ResolveInfo resolveInfo = pkgApps.get(0);
            PInfo newInfo = new PInfo();
            newInfo.pname = resolveInfo.activityInfo.packageName;
            newInfo.cname = resolveInfo.activityInfo.name;
            newInfo.appname = resolveInfo.loadLabel(pm).toString();
            newInfo.icon = resolveInfo.loadIcon(pm);
            newInfo.appnamesell = PinyinConverter.getInstance().toLowerPinyin(newInfo.appname);
            newInfo.appnamesells.add(newInfo.appnamesell);
            // FLAG_SYSTEM is one bit, so the masked value is either 0 (user app) or the flag
            // itself (system app).
            if ((pm.getPackageInfo(newInfo.pname, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                newInfo.isSystemApp = false;
            } else {
                newInfo.isSystemApp = true;
            }
            return newInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }

    private void createDataDirs() {
        if (!new File(LauncherConfig.appDir).exists()){
            FileUtils.createDirectory(LauncherConfig.appDir);
        }
        if (!new File(LauncherConfig.downloadDir).exists()){
            FileUtils.createDirectory(LauncherConfig.downloadDir);
        }
    }

    private void initUmeng() {
        // Analytics start only when outsideChina is false, which is why updateLocale has to run
        // first. Exceptions are swallowed so that a failed init cannot abort application startup.
        if (!LauncherConfig.outsideChina){
            try {
                UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
            } catch (Exception e) {
            }
        }
    }

    private void initKeywords(){
        // Cleared first so that repeated loadApps calls do not append the same groups again.
        searchKeywords.clear();
        searchKeywords.add(",xiangji,zhaoxiangji,camera,shexiangji,paizhao,");
        searchKeywords.add(",yinle,yinyue,yinlebofangqi,music,qqyinle,wangyiyinle,kuwoyinle,kugouyinle,");
        searchKeywords.add(",tuku,xiangce,gallery,xiangpianji,tupian,photo,");
        searchKeywords.add(",liulanqi,hulianwang,browser,wangluo,ucbrowser,opera,chrome,");
        searchKeywords.add(",playshangdian,playstore,yingyongshangdian,googleplay,");
        searchKeywords.add(",shizhong,clock,");
        searchKeywords.add(",rili,calendar,wannianli,");
        searchKeywords.add(",shezhi,settings,sheding,xitongshezhi,");
        searchKeywords.add(",dianhua,shouji,bohao,call,phone,dialer,");
        searchKeywords.add(",lianxiren,lianluoren,tongxunlu,contacts,");
        searchKeywords.add(",xinxi,xunxi,messaging,duanxin,");
        searchKeywords.add(",jisuanqi,calculator,");
        searchKeywords.add(",ditu,maps,baiduditu,gaodeditu,");
        searchKeywords.add(",dianziyoujian,email,youjian,gmail,");
        searchKeywords.add(",wenjianguanli,fileexplorer,wodewenjian,wenjian,filebrowser,");
    }

    public void removeApp(String pkgNameRemoved) {
        for (PInfo pInfo : appInfos) {
            if (pInfo.pname.equals(pkgNameRemoved)){
                // The break is required: removing from an ArrayList inside a for-each would throw
                // ConcurrentModificationException on the next step. As a result, only the first
                // entry with that package name is removed.
                appInfos.remove(pInfo);
                break;
            }
        }
    }

    /**
     * Null until the first updateLocale call, which is why that first call always reports no
     * change.
     */
    String lastLanguage = null;
    public boolean updateLocale(Context context){
        String language = "";
        Locale locale = null;
        if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null &&  context.getResources().getConfiguration().locale != null){
            locale = context.getResources().getConfiguration().locale;
            // Language key is the lowercased locale string, e.g. zh_CN becomes "zh_cn".
            language = context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.getDefault());
        }
        boolean isChina = locale == null ? false :  (locale.getCountry().equals("CN") );
        // Regions CN, GB, US, HK and TW count as supported. Launcher uses this flag to choose
        // between voice and search.
        LauncherConfig.supportedRegion = isChina
                || (locale != null && locale.getCountry().equals("GB"))
                || locale.getCountry().equals("US")
                || locale.getCountry().equals("HK")
                || locale.getCountry().equals("TW");
        // True only when a previous language exists and differs. For example, "en_us" followed by
        // "zh_cn" gives true, while the first call or the same language again gives false.
        boolean changed = lastLanguage != null && !lastLanguage.equals(language);
        LauncherConfig.outsideChina = !isChina;
        // Google search outside China, Baidu inside.
        LauncherConfig.searchUrlPrefix = LauncherConfig.outsideChina ? "https://www.google.com/search?q=" : "https://www.baidu.com/s?wd=";
        if (changed){
            // appName is re-read only on a language change, so it follows the new locale's string
            // resources.
            LauncherConfig.appName = LauncherUtils.getAppContext().getString(R.string.appName);
        }
        lastLanguage = language;
        return changed;
    }

    public ArrayList<PInfo> getAppInfos(){
        return appInfos;
    }

    public void addApp(String pkgNameAdded) {
        PInfo pInfo = buildPInfo(pkgNameAdded);
        if (pInfo != null){
            // There is no duplicate check, so adding a package that is already listed gives two
            // entries.
            appInfos.add(pInfo);
        }
    }

    /**
     * Synchronized so that two rebuilds cannot interleave their clear and add steps on the shared
     * list.
     */
    public synchronized void loadApps() {
        initKeywords();
        appInfos.clear();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = getPackageManager();
        // Any exception ends the whole scan; entries added before it stay in appInfos.
        try {
            List<ResolveInfo> pkgApps = pm.queryIntentActivities(mainIntent, 0);
            // Walks the results from last to first, so appInfos ends up in the reverse of
            // queryIntentActivities order.
            for (int i = pkgApps.size() - 1; i >= 0; i--) {
                ResolveInfo resolveInfo = pkgApps.get(i);
                String pname = resolveInfo.activityInfo.packageName;//包名
                // The launcher's own package is left out of the list.
                if (pname.equals("com.selnovan.launcher")) {
                    continue;
                }
                String cname = resolveInfo.activityInfo.name;//主Activity名
                String appname = resolveInfo.loadLabel(pm).toString();//应用名
                PInfo newInfo = new PInfo();
                newInfo.appname = appname;
                newInfo.pname = pname;
                newInfo.cname = cname;
                newInfo.icon = resolveInfo.loadIcon(pm);
                String pinyin = PinyinConverter.getInstance().toLowerPinyin(newInfo.appname);
                newInfo.appnamesell = pinyin;
                newInfo.appnamesells.add(pinyin);
                // If the pinyin is a whole entry of a group, the names are replaced by that group.
                // For example, an app whose pinyin is "xiangji" gets xiangji, zhaoxiangji, camera,
                // shexiangji and paizhao. The pinyin itself stays in, because it is part of the
                // group.
                for (String keys : searchKeywords) {
                    if (keys.contains(","+pinyin+",")){
                        String[] arrs = keys.split(",");
                        newInfo.appnamesells.clear();
                        for (String arr : arrs) {
                            // split keeps the leading empty string produced by the opening comma,
                            // and this check drops it.
                            if(!TextUtils.isEmpty(arr)){
                                newInfo.appnamesells.add(arr);
                            }
                        }
                        // Only the first matching group is applied.
                        break;
                    }
                }

                if ((pm.getPackageInfo(newInfo.pname, 0).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    newInfo.isSystemApp = false;
                } else {
                    newInfo.isSystemApp = true;
                }
                appInfos.add(newInfo);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Apps and handwriting symbols are reloaded only when the language changed, because labels
        // and pinyin come from the locale.
        boolean update = updateLocale(this);
        if (update){
            loadApps();
            HandwritingManager.getInstance().updateSymbolSet();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because buildPInfo and other callers reach the application through
        // getInstance.
        instance = this;
        LauncherUtils.init(this);
        // Must run before initUmeng, because it sets LauncherConfig.outsideChina, which initUmeng
        // checks.
        updateLocale(this);
        initUmeng();
        createDataDirs();
        loadApps();
        NetworkHelper.updateNetworkState(this);
    }
}
