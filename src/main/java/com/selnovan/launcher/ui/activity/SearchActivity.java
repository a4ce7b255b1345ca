/*
 * Runs the search screen. runSearch hands a query to a shared task on the pool, and searchAll
 * matches the query, converted to lowercase pinyin, against installed apps' name keys and against
 * contacts' name keys and numbers. When a search is still current at the end, searchAll posts a
 * SearchHistoryRunnable to the main thread. Submitting opens a web search URL and stores the query
 * in a history string kept in preferences under "search_history", with entries joined by "^-*".
 * loadHistory turns that string into tappable chips in flHotkey.
 */
package com.selnovan.launcher.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.R;
import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.base.BaseActivity;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.listener.ResultListener;
import com.selnovan.launcher.ui.adapter.SearchAppsAdapter;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.PinyinConverter;
import com.selnovan.launcher.util.PrefsUtil;
import com.selnovan.launcher.util.ThreadPoolHolder;
import com.selnovan.launcher.util.ToastUtil;
import com.selnovan.launcher.view.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements ResultListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerview;
    @Bind(R.id.tv_browser_search)
    TextView tvBrowserSearch;
    @Bind(R.id.tv_user_title)
    TextView tv_user_title;
    @Bind(R.id.fl_history_title)
    FrameLayout fl_history_title;
    @Bind(R.id.tv_history_clear)
    TextView tv_history_clear;
    @Bind(R.id.searchInput)
    EditText etSearchInput;
    @Bind(R.id.rlTopSearchContent)
    RelativeLayout rlTopSearchContent;
    @Bind(R.id.ll_use)
    LinearLayout llUse;
    @Bind(R.id.rootView)
    LinearLayout rootview;
    @Bind(R.id.fl_hotkey)
    FlowLayout flHotkey;
    /**
     * Holds the mixed PInfo and ContactsInfo matches of the latest searchAll run; each run clears
     * it before filling it.
     */
    ArrayList results = new ArrayList();
    /**
     * Installed apps from BaseApplication, fetched on the first searchAll that finds it null and
     * reused after that.
     */
    private ArrayList appList;
    SearchAppsAdapter adapter;
    /**
     * A single task instance reused by every runSearch call, which sets its query before each
     * submit.
     */
    private SearchActivityRunnable searchTask = new SearchActivityRunnable(this);
    /**
     * The current query. searchAll keeps going only while its key equals this value, so changing
     * it makes a running search stop at its next check.
     */
    String keyword;
    /**
     * When true, prepareResults also shows llUse and its title.
     */
    boolean showHistory = false;

    /**
     * Shows textView as an app entry: the app's name, the app's icon above the text scaled to the
     * size_50 dimension in pixels, and a click listener bound to that app.
     */
    final void bindAppView(TextView textView, PInfo pInfo) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(pInfo.appname);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.size_50);
        textView.setCompoundDrawables(null, LauncherUtils.setDrawableBounds(pInfo.icon, iconSize, iconSize), null, null);
        textView.setOnClickListener(new SearchAppClickListener(this, pInfo));
    }

    /**
     * Gives newText to the shared searchTask and queues it on the pool. If this throws, the
     * exception is ignored and no search is queued.
     */
    private void runSearch(String newText) {
        try {
            searchTask.setQuery(newText);
            ThreadPoolHolder.getPool().execute(searchTask);
        } catch (Exception e) {
        }
    }

    /**
     * Removes all whitespace, not only at the ends. For example, "a b\tc" becomes "ab\tc" after
     * the first replace and "abc" after the second. A null key is returned unchanged.
     */
    final String stripSpaces(String key) {
        if (key != null) {
            key = key.replace(" ", "");
            key = key.replaceAll("\\s*", "");
        }
        return key;
    }

    final void submitSearch() {
        // Blank input shows a hint toast instead. Otherwise the query is appended to
        // LauncherConfig.searchUrlPrefix to form the URL, stored as history, and the screen closes.
        String key = etSearchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            this.keyword = key;
            LauncherUtils.openUrl(this, LauncherConfig.searchUrlPrefix + key);
            saveHistory(key);
            finish();
        } else {
            ToastUtil.showToast(R.string.searchhint);
        }
    }

    /**
     * Returns the screen to its no-results state: it empties the adapter and hides the list, and
     * shows the history title and chips again if any chips exist. llUse and its title are shown
     * only when showHistory is set.
     */
    final void prepareResults() {
        if (showHistory) {
            llUse.setVisibility(View.VISIBLE);
            tv_user_title.setVisibility(View.VISIBLE);
        }
        adapter.clear();
        recyclerview.setVisibility(View.GONE);
        if (flHotkey.getChildCount() > 0) {
            fl_history_title.setVisibility(View.VISIBLE);
            flHotkey.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static entry point that lets other classes start a search through this activity's private
     * runSearch.
     */
    static void startSearch(SearchActivity activity, String newText) {
        activity.runSearch(newText);
    }

    /**
     * key is converted to lowercase pinyin once. An app matches when any of its appnamesells
     * contains that string, and the labelled continue adds each app at most once. For example, if
     * the pinyin is "wx" and an app's appnamesells are "weixin" and "wx", the first fails, the
     * second matches, and the loop moves to the next app. Contacts match when namesell or number
     * contains the same string.
     */
    final void searchAll(String key) {
        try {
            if (key == null || key.equals(keyword)) {
                if (appList == null) {
                    appList = BaseApplication.getInstance().getAppInfos();
                }
                if (key == null) {
                    return;
                }
                String pinyin = PinyinConverter.getInstance().toLowerPinyin(key);
                if (appList != null) {
                    results.clear();
                    appLoop:
                    for (int i = 0; i < appList.size(); i++) {
                        // Checked again for each app, so a change to keyword during the loop ends
                        // the search without posting anything.
                        if (key == null || key.equals(keyword)) {
                            PInfo pInfo = (PInfo) appList.get(i);
                            if (pInfo != null) {
                                for (String sellName : pInfo.appnamesells) {
                                    if (sellName.contains(pinyin)) {
                                        results.add(pInfo);
                                        continue appLoop;
                                    }
                                }
                            }
                        } else {
                            return;
                        }
                    }
                }
                // Contacts come from GestureManager; a null or empty list skips this step.
                List<ContactsInfo> listContacts = GestureManager.getInstance().getContacts();
                if (listContacts != null && listContacts.size() > 0) {
                    for (ContactsInfo c : listContacts) {
                        if (key == null || key.equals(keyword)) {
                            if (c.namesell.contains(pinyin) || c.number.contains(pinyin)) {
                                results.add(c);
                            }
                        } else {
                            return;
                        }

                    }
                }
                // Last check before posting, so a search whose key no longer equals keyword posts
                // no SearchHistoryRunnable.
                if (key == null || !key.equals(keyword)) {
                    return;
                }
                LauncherUtils.runOnMainThread(new SearchHistoryRunnable(this));
            }
        } catch (Exception e) {
        }

    }

    /**
     * Rebuilds the history chips from the stored string. The string is split on "^-*", only the
     * first 50 entries are used, and empty entries are skipped; each remaining entry becomes an
     * inflated chip whose delete icon starts invisible. For example, "b^-*^-*a" splits into "b",
     * "" and "a" and gives two chips. The title and chip area are shown only when at least one
     * chip was added.
     */
    final void loadHistory(){
        String history=PrefsUtil.getString(this,"search_history");
        String[] histories= history.split("\\^-\\*");
        int count=histories.length>50 ? 50 :histories.length;
        // count is 0 only when the string holds nothing but separators, such as "^-*", because
        // split drops trailing empty entries. In that case the existing chips are not removed,
        // only hidden.
        if(count>0){
            flHotkey.removeAllViews();
            boolean has_history=false;
            for(int i=0;i<count;i++){
                String str_history= histories[i];
                if(!TextUtils.isEmpty(str_history)){
                    has_history=true;
                    View convertView=View.inflate(this,R.layout.item_flowlayout_history,null);
                    TextView tv_flow_history=(TextView) convertView.findViewById(R.id.tv_flow);
                    ImageView iv_flow_del = (ImageView) convertView.findViewById(R.id.iv_flow_delete);
                    tv_flow_history.setText(str_history);
                    iv_flow_del.setVisibility(View.INVISIBLE);
                    // The click and long-click listeners both receive the chip's delete icon, and
                    // the click listener also receives the entry's text.
                    convertView.setOnClickListener(new SearchHistoryClickListener(this,iv_flow_del,str_history));
                    convertView.setOnLongClickListener(new SearchIconLongClickListener(this,iv_flow_del));
                    flHotkey.addView(convertView);
                }
            }
            if(has_history){
                fl_history_title.setVisibility(View.VISIBLE);
                flHotkey.setVisibility(View.VISIBLE);
            }else{
                fl_history_title.setVisibility(View.GONE);
                flHotkey.setVisibility(View.GONE);
            }
        }else{
            fl_history_title.setVisibility(View.GONE);
            flHotkey.setVisibility(View.GONE);
        }
    }

    /**
     * Puts keyword first, then appends each earlier non-empty entry that differs from it, so the
     * newest query leads and appears only once. For example, stored "b^-*a" with keyword "a"
     * becomes "a^-*b". The stored list has no length cap; loadHistory shows only the first 50
     * entries.
     */
    private void saveHistory(String keyword){
        String history=PrefsUtil.getString(this,"search_history");
        StringBuffer sb_history=new StringBuffer();
        sb_history.append(keyword);
        if(!TextUtils.isEmpty(history)){
            String[] history_array=history.split("\\^-\\*");
            for(int i=0;i<history_array.length;i++){
                if(!history_array[i].equals(keyword) && !TextUtils.isEmpty(history_array[i])){
                    sb_history.append("^-*");
                    sb_history.append(history_array[i]);
                }
            }
        }
        PrefsUtil.putString(this,"search_history",sb_history.toString());
    }

    /**
     * Rewrites the stored history without any entry that equals keyword or is empty, joining the
     * rest with "^-*". For example, "a^-*b^-*c" without "b" becomes "a^-*c". keyword must not be
     * null, because equals is called on it.
     */
    final void removeHistory(String keyword){
        String history = PrefsUtil.getString(this, "search_history");
        StringBuffer sb_history = new StringBuffer();
        if (!TextUtils.isEmpty(history)) {
            String[] history_array = history.split("\\^-\\*");
            for (int i = 0; i < history_array.length; i++) {
                if (!keyword.equals(history_array[i]) && !TextUtils.isEmpty(history_array[i])) {
                    if (i != 0) {
                        sb_history.append("^-*");
                    }
                    sb_history.append(history_array[i]);
                }
            }
        }
        PrefsUtil.putString(this,"search_history",sb_history.toString());
    }

    /**
     * Runs a SearchLoadTask for this activity on the shared pool, so onCreate does not wait for
     * it.
     */
    public void loadApps() {
        ThreadPoolHolder.getPool().execute(new SearchLoadTask(this));
    }

    @Override
    public void onResult(Object result) {
        // Ignores the result and stores the current keyword as the newest history entry.
        saveHistory(this.keyword);
    }

    /**
     * 退出动画
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_null, R.anim.alpha_to_bottom_exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        rootview.setPadding(0, LauncherConfig.statusBarHeight, 0, 0);
        // A one-column grid, so the results show as a single vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        if (adapter == null) {
            adapter = new SearchAppsAdapter(this, this);
            recyclerview.setAdapter(adapter);
        }
        etSearchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        tvBrowserSearch.setOnClickListener(new SearchBackClickListener(this));
        etSearchInput.addTextChangedListener(new SearchTextWatcher(this));
        loadApps();
        rootview.setOnTouchListener(new SearchTouchListener(this));
        // Posted to the input view, so the focus runnable runs after onCreate returns rather than
        // during it.
        etSearchInput.post(new SearchFocusRunnable(this));
        loadHistory();
        tv_history_clear.setOnClickListener(new SearchClearClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 with the first permission granted calls the pending
        // LauncherConfig.pendingCallNumber once, clears it, and closes the screen. Any other
        // outcome, including other request codes, shows the contacthit toast.
        if (requestCode == 1 && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (!TextUtils.isEmpty(LauncherConfig.pendingCallNumber)) {
                AppLauncher.callPhone(this, LauncherConfig.pendingCallNumber);
                LauncherConfig.pendingCallNumber = null;
                this.finish();
            }
        } else {
            ToastUtil.showToast(R.string.contacthit);
        }
        // super is called after either branch has been handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
