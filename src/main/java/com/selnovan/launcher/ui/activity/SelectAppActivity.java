/*
 * Lets the user pick the apps and contacts that belong to one gesture and saves that choice.
 * onCreate reads the GestureBean from the intent, lays out the views, animates the gesture's
 * stroke and calls refreshItems. loadSelectionData then runs on a pool thread to load, preselect
 * and sort both lists, and posts an adapter refresh to the main thread. Search text goes through
 * submitQuery to filterItems on the pool, which drops results once currentQuery has moved on.
 * saveSelection writes the chosen items into both the gesture and the GestureManager bean with the
 * same name.
 */
package com.selnovan.launcher.ui.activity;

import android.content.pm.PackageManager;
import android.gesture.Gesture;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.R;
import com.selnovan.launcher.base.BaseActivity;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.ui.adapter.SelectAppsAdapter;
import com.selnovan.launcher.util.GestureManager;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.PinyinConverter;
import com.selnovan.launcher.util.ThreadPoolHolder;
import com.selnovan.launcher.util.ToastUtil;
import com.selnovan.launcher.view.widget.AlertDialogBuilder;
import com.mcxtzhang.pathanimlib.PathAnimView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SelectAppActivity extends BaseActivity {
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
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_tips)
    EditText tv_tips;
    @Bind(R.id.btn_change)
    Button btn_change;
    @Bind(R.id.iv_bkg)
    ImageView iv_bkg;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.pathanimview)
    PathAnimView pathanimview;
    @Bind(R.id.ll_path)
    RelativeLayout ll_path;
    @Bind(R.id.btn_play)
    Button btn_play;

    SelectAppsAdapter appsAdapter;
    /**
     * Decides which list filterItems searches and which labels updateModeViews shows, with true
     * meaning apps.
     */
    boolean showingApps = true;

    /**
     * Read from the intent extra in onCreate; saveSelection replaces its package and contact
     * lists.
     */
    GestureBean gesture;
    /**
     * Stays null until loadSelectionData runs, and null is what makes that method load the list,
     * so each list is loaded only once.
     */
    List contacts = null;
    List apps = null;
    /**
     * When this is true for a custom gesture, onBackPressed asks before leaving instead of closing
     * at once.
     */
    public boolean changed = false;
    /**
     * One runnable instance is reused for every query, so setQuery changes the query that the next
     * run will see.
     */
    private SelectAppSearchRunnable queryFilter = new SelectAppSearchRunnable(this);
    /**
     * The most recent search text. filterItems compares its own query with this value to tell
     * whether its result is stale.
     */
    String currentQuery;

    //搜索框里的文字变化时调用这里，在后台线程中过滤
    final void submitQuery(String query) {
        // An exception while scheduling the filter is swallowed, and then no filter runs for that
        // text.
        try {
            this.queryFilter.setQuery(query);
            ThreadPoolHolder.getPool().execute(this.queryFilter);
        } catch (Exception e) {
        }
    }

    //刷新按钮标签显示String，以及搜索框里的提示
    final void updateModeViews() {
        // The button shows the label of the other mode, and the search hint matches the mode now
        // shown.
        if (this.showingApps) {
            this.btn_change.setText(R.string.contacts);
            this.tv_tips.setHint(R.string.search_apps);
        } else {
            this.btn_change.setText(R.string.apps);
            this.tv_tips.setHint(R.string.search_contacts);
        }

    }

    //刷新应用或联系人页面
    synchronized final void filterItems(final String query) {
        try {
            // Stops at once when the text has changed since this run was queued. For example, a
            // run for "ab" returns after the user has typed "abc".
            if (query != null && !query.equals(this.currentQuery)) {//搜索框里的字已经变了，不再过滤
                return;
            }

            if (query == null) {
                return;
            }

            List list = new ArrayList<>();//用于显示的应用项泛型
            // Items match when a stored pinyin key contains this lowercase pinyin form of the
            // query.
            final String queryPinyin = PinyinConverter.getInstance().toLowerPinyin(query);//将字符串变为小写拼音

            if (showingApps) {
                //filter apps
                if (this.apps != null) {
                    for(int i=0;i<this.apps.size();i++)
                    {
                        // Checked again for every item, so a long scan stops as soon as newer text
                        // arrives.
                        if (query != null && !query.equals(this.currentQuery)) {//每次循环时判断搜索框里的字有没有变化，有就别过滤了，重来
                            return;
                        }
                        PInfo app = (PInfo) apps.get(i);
                        if (app==null)
                            continue;
                        // An app can have several keys; the break makes sure an app is added only
                        // once, on its first matching key.
                        for (final String key:app.appnamesells){//应用名拼音包含搜索字符串就显示在搜索部分
                            if (key.contains(queryPinyin)) {
                                list.add(app);
                                break;
                            }
                        }
                    }
                }
            } else if (this.contacts != null && this.contacts.size() > 0) {
                //filter contacts
                List contactList = this.contacts;
                Iterator contactIterator = contactList.iterator();

                while (contactIterator.hasNext()) {
                    ContactsInfo contact = (ContactsInfo) contactIterator.next();
                    if (query != null && !query.equals(this.currentQuery)) {
                        return;
                    }

                    // Because of the else-if, a contact whose name and number both match is still
                    // added only once.
                    if (contact.namesell.contains(queryPinyin)) {
                        list.add(contact);
                    } else if (contact.number.contains(queryPinyin)) {
                        list.add(contact);
                    }
                }
            }

            // Only a result for the query that is still current reaches the screen, and it is
            // handed to the main thread because this method runs on a pool thread.
            if (query != null && query.equals(this.currentQuery)) {//搜索框里的字没变时，在主线程提交结果
                LauncherUtils.runOnMainThread(new ListSubmitRunnable(this, list));
            }
        } catch (Exception e) {
        }
    }

    final String stripSpaces(final String name) {
        if (name != null) {
            name.replace(" ", "");
            // The pattern also matches empty runs, but replacing those with nothing changes
            // nothing, so only whitespace is removed, e.g. "My App" gives "MyApp". A null name is
            // returned as null.
            return name.replaceAll("\\s*", "");
        }

        return name;
    }

    //供对话框的监听器直接返回，不再弹出未保存提示
    static void superBackPressed(SelectAppActivity activity) {
        // Goes straight to the base back handling, which skips the unsaved-changes prompt in
        // onBackPressed.
        activity.callSuperBackPressed();
    }

    /**
     * Collects the package names of the selected apps and the selected contact objects, then
     * copies them into the gesture. Returns false and shows a toast when nothing at all is
     * selected.
     */
    final boolean saveSelection() {
        ArrayList selectedPkgs = new ArrayList();//PInfo的应用包名数组
        ArrayList selectedContacts = new ArrayList();//ContactsInfo联系人数组

        int i;
        PInfo app;
        ContactsInfo contact;
        if (this.apps != null) {
            for (i = 0; i < this.apps.size(); ++i) {
                app = (PInfo) this.apps.get(i);
                if (app.isSelected) selectedPkgs.add(app.pname);
            }
        }

        if (this.contacts != null) {
            for (i = 0; i < this.contacts.size(); ++i) {
                contact = (ContactsInfo) this.contacts.get(i);
                if (contact.isSelected) selectedContacts.add(contact);
            }
        }

        if (selectedPkgs.size() <= 0 && selectedContacts.size() <= 0) {
            ToastUtil.showToast(R.string.error_no_selection);
            return false;
        } else {
            // Clearing before addAll replaces the stored selection instead of adding to it.
            this.gesture.getPkgs().clear();
            this.gesture.getPkgs().addAll(selectedPkgs);
            this.gesture.getContacts().clear();
            this.gesture.getContacts().addAll(selectedContacts);
            // The bean with the same name in GestureManager's list gets the same lists, so the
            // list saved below carries the new choice; only the first bean with that name is
            // updated.
            Iterator beanIterator = GestureManager.getInstance().getGestureBeans().iterator();

            while (beanIterator.hasNext()) {
                GestureBean bean = (GestureBean) beanIterator.next();
                if (!bean.getName().equals(this.gesture.getName())) {
                    continue;
                }

                bean.getPkgs().clear();
                bean.getPkgs().addAll(selectedPkgs);
                bean.getContacts().clear();
                bean.getContacts().addAll(selectedContacts);
                break;
            }

            // Saving starts only after the in-memory beans are updated.
            GestureManager.getInstance().saveGesturesAsync();
            LauncherUtils.reportEvent("gesture_app_edit_save");
            ToastUtil.showToast(R.string.tips_gesture_add_save);
            return true;
        }
    }

    //刷新apps,contacts选不选，调整顺序，然后刷新页面
    synchronized final void loadSelectionData() {
        if (this.apps == null) {
            this.apps = BaseApplication.getInstance().getAppInfos();
            // For a custom gesture, exactly the apps whose pname appears in the saved packages are
            // selected, and all others are cleared. With saved packages {a, b}, app c ends up
            // unselected.
            if (GestureManager.isCustomGesture) {//不是预设手势时，按已保存的包名选中
                ArrayList pkgs = this.gesture.getPkgs();
                for (Object item : this.apps) {
                    PInfo app = (PInfo) item;
                    boolean found = false;
                    Iterator pkgIterator = pkgs.iterator();
                    while (pkgIterator.hasNext()) {
                        if (((String) pkgIterator.next()).equals(app.pname)) {
                            found = true;
                            break;
                        }
                    }
                    app.isSelected = found;
                }
            } else {//预设手势
                //手势"8"选中首字母不是英文字母的项，其他手势按首字母选中
                boolean accordLetters = gesture.getName().equals("8");
                Iterator appIterator = this.apps.iterator();

                // The outer loop runs only once: the inner loop walks every app, then break
                // leaves.
                while (true) {
                    while (appIterator.hasNext()) {
                        PInfo info = (PInfo) appIterator.next();
                        if (accordLetters) {
                            // Needs a non-empty appnamesell. Outside 'A'–'Z' and 'a'–'z' counts as
                            // non-letter, e.g. a leading '7' is selected.
                            char v = info.appnamesell.charAt(0);
                            if ((v > 'Z' || v < 'A') && (v > 'z' || v < 'a'))
                                info.isSelected = true;
                            else
                                info.isSelected = false;
                        } else {
                            // The comparison is case-sensitive, so an exact prefix of the gesture
                            // name is required.
                            if (info.appnamesell.startsWith(gesture.getName()))
                                info.isSelected = true;
                            else
                                info.isSelected = false;
                        }
                    }
                    break;
                }
            }
            // The sort happens only on the first load, so selections changed later do not reorder
            // the list.
            Collections.sort(apps, new PInfoSelectedComparator(this));
        }

        // When the contact list is null or empty, no selection or sorting is done.
        if (this.contacts == null) {
            this.contacts = GestureManager.getInstance().getContacts();
            if (this.contacts != null && this.contacts.size() > 0) {
                ArrayList savedContacts = this.gesture.getContacts();
                if (GestureManager.isCustomGesture) {//不是预设手势，按已保存的联系人姓名选中
                    for (Object item : this.contacts) {
                        ContactsInfo contact = (ContactsInfo) item;
                        boolean found = false;
                        Iterator savedIterator = savedContacts.iterator();
                        while (savedIterator.hasNext()) {
                            ContactsInfo savedContact = (ContactsInfo) savedIterator.next();
                            // Contacts are matched by name only, so every contact whose name
                            // equals a saved name is selected.
                            if (contact.name.equals(savedContact.name)) {
                                found = true;
                                break;
                            }
                        }
                        contact.isSelected = found;
                    }
                } else {//预设手势
                    //手势"8"选中首字母不是英文字母的项，其他手势按首字母选中
                    boolean accordLetters = gesture.getName().equals("8");
                    Iterator contactIterator = this.contacts.iterator();

                    while (true) {
                        while (contactIterator.hasNext()) {
                            ContactsInfo info = (ContactsInfo) contactIterator.next();
                            if (accordLetters) {
                                // Like the apps branch, this needs a non-empty namesell.
                                char v = info.namesell.charAt(0);
                                if ((v > 'Z' || v < 'A') && (v > 'z' || v < 'a'))
                                    info.isSelected = true;
                                else
                                    info.isSelected = false;
                            } else {
                                if (info.namesell.startsWith(gesture.getName()))
                                    info.isSelected = true;
                                else
                                    info.isSelected = false;
                            }
                        }
                        break;
                    }
                }
                Collections.sort(this.contacts, new ContactsSelectedComparator(this));
            }
        }
        // Posted to the main thread because this method is run from a pool thread by refreshItems.
        LauncherUtils.runOnMainThread(new AdapterRefreshRunnable(this));
    }

    //在后台线程加载数据，然后刷新列表
    public void refreshItems() {
        // Loading and sorting happen off the main thread; the view is refreshed once they finish.
        ThreadPoolHolder.getPool().execute(new SelectAppRefreshRunnable(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after finish so that closing uses the slide animations.
        this.overridePendingTransition(R.anim.menu_slide_in, R.anim.menu_slide_out);
    }

    @Override
    public void onBackPressed() {
        // Only an edited custom gesture asks before closing; preset gestures and unchanged ones
        // close at once.
        if (GestureManager.isCustomGesture && changed) {
            new AlertDialogBuilder(this)
                .setTitle(R.string.discard)
                .setMessage(R.string.msg_gesture_edit_exit)
                .setPositiveButton(R.string.save, new SelectAppDialogConfirmListener(this))
                .setNegativeButton(R.string.cancel, new SelectAppCancelListener(this))
                .show();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_apps);
        ButterKnife.bind(this);
        int statusHeight = LauncherConfig.statusBarHeight;
        // The path area sits below the title bar and the status bar, e.g. a 48px title plus a 24px
        // status bar gives a 72px margin.
        int pathRealHeight = this.getResources().getDimensionPixelSize(R.dimen.trans_title) + statusHeight;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.ll_path.getLayoutParams();
        params.topMargin = pathRealHeight;//给path区域就是一个占位，占位跟顶部标题一样，所以占据顶部标题，标题需要占位状态栏
        this.ll_path.setLayoutParams(params);

        int searchRealHeight = this.getResources().getDimensionPixelSize(R.dimen.search_view_height) + statusHeight;
        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) this.rlTitle.getLayoutParams();
        // The title bar is moved down only by the status bar height, so it sits just under it.
        titleParams.topMargin = statusHeight;
        this.rlTitle.setLayoutParams(titleParams);
        FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) this.recyclerview.getLayoutParams();
        // The list and the search field share the same top margin, the search view height plus the
        // status bar.
        listParams.topMargin = searchRealHeight;
        this.recyclerview.setLayoutParams(listParams);
        FrameLayout.LayoutParams tipsParams = (FrameLayout.LayoutParams) this.tv_tips.getLayoutParams();
        tipsParams.topMargin = searchRealHeight;
        this.tv_tips.setLayoutParams(tipsParams);
        this.tv_tips.addTextChangedListener(new SelectAppTextWatcher(this));
        // The launcher's wallpaper bitmap is used as this screen's background.
        this.iv_bkg.setImageBitmap(Launcher.wallpaperBitmap);
        this.tvLeft.setOnClickListener(new SelectAppDoneListener(this));

        // The gesture extra has to be present, because gesture.getName() is used below without a
        // null check.
        gesture = (GestureBean) getIntent().getSerializableExtra("Serializable");
        // Custom mode has a save button on the right; preset mode shows the gesture's name and
        // leaves the right label empty with no listener.
        if (GestureManager.isCustomGesture) {
            tvMiddle.setText(R.string.add_apps);
            tvRight.setText(R.string.save);
            tv_name.setText(R.string.hint_gesture_name);
            tvRight.setOnClickListener(new SelectAppConfirmListener(this));
        } else {
            tvMiddle.setText(R.string.select_apps);
            tv_name.setText(getString(R.string.gesture) + "：" + gesture.getName());
            tvRight.setText("");
        }

        // Four columns; the span lookup lets some rows span a different number of columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        this.recyclerview.setLayoutManager(layoutManager);
        this.appsAdapter = new SelectAppsAdapter(this);
        this.recyclerview.setAdapter(appsAdapter);
        layoutManager.setSpanSizeLookup(new SelectAppSpanSizeLookup(this));

        this.btn_change.setOnClickListener(new SelectAppPermissionListener(this));

        // The strokes stored in the gesture library under this name; only the first one is drawn.
        ArrayList<Gesture> gestures = GestureManager.getInstance().getLibrary().getGestures(gesture.getName());
        if (gestures != null && gestures.size() > 0) {
            Gesture gesture = gestures.get(0);
            int size = getResources().getDimensionPixelSize(R.dimen.select_gesture_size);
            // Draws the stroke into a size-by-size square with no edge inset, sampled at 100
            // points.
            Path sourcePath = gesture.toPath(size, size, 0, 100);
            pathanimview.setSourcePath(sourcePath);
            pathanimview.setAnimColor(Color.WHITE);
            pathanimview.setBaseColor(Color.TRANSPARENT);
            // The stroke is drawn once over 1200 ms.
            pathanimview.setDuration(1200L);
            pathanimview.setRepeat(false);
            pathanimview.start();
        }
        // The listener gets the looked-up list, which may be null or empty.
        btn_play.setOnClickListener(new GestureSaveListener(this, gestures));

        this.refreshItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the path animation when the activity is destroyed.
        pathanimview.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 with a first result of granted loads the contacts; an empty result,
        // a denial or any other code shows the permission toast.
        if (requestCode == 0 && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            GestureManager.getInstance().loadContacts(new SelectAppToggleCallback(this));
        } else {
            ToastUtil.showToast(R.string.msg_contact_permission);
        }
    }

    /**
     * Gives the static superBackPressed access to the base class's back handling.
     */
    private void callSuperBackPressed() {
        super.onBackPressed();
    }
}
