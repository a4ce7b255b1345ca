/*
 * Singleton holding the gesture library file, the serialized list of gesture beans that bind
 * gesture names to apps and contacts, and a contacts cache. init must run first: it picks the
 * default or custom library file from a preference, loads it and restores the bean list from disk.
 * Drawing in the add dialog goes through GesturePerformedListener and GestureRecognizeTask back to
 * addGesture and removeGesture. Home-screen strokes go through openCustomGesture, and keyword
 * searches through GestureSearchTask on the shared pool. Bean changes stay in memory until
 * saveGesturesAsync writes them.
 */
package com.selnovan.launcher.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.gesture.Prediction;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.R;
import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.bean.GestureInfo;
import com.selnovan.launcher.listener.ResultListener;
import com.selnovan.launcher.ui.activity.SelectAppActivity;
import com.selnovan.launcher.view.widget.GestureInfoDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GestureManager {
    /**
     * Set by init from a preference; true selects the user gestures file, false the default one
     * copied from assets, and only true lets openCustomGesture match.
     */
    public static boolean isCustomGesture = false;
    private static GestureManager instance;
    /**
     * Null until init or clearGestures assigns it; only openCustomGesture checks for null before
     * using it.
     */
    GestureLibrary library;
    /**
     * Filled on a pool thread by GestureListLoader; null or empty means not loaded, which is what
     * loadContacts tests.
     */
    List contacts;
    AppLauncher contactsLoader;
    /**
     * May become null through ensureGestureBeans; getGestureBeans then puts an empty list in its
     * place.
     */
    List gestureBeans;
    boolean loaded = false;

    private GestureManager() {
    }

    /**
     * Writes the list with Java serialization, replacing any earlier file; the class lock keeps
     * two saves from writing at once. Elements must be serializable, and a null list is written as
     * null, which loadGestureList then returns. Errors are only printed.
     */
    public static void saveGestureList(List list) {
        synchronized (GestureManager.class) {
            String path = LauncherConfig.appDir + "/gesturelist_file";
            File file = new File(path);
            try {
                if (file.exists()) {
                    file.delete();
                }
                if (!file.exists()) {
                    FileUtils.createFile(file);
                }
                FileOutputStream fileoutputstream = new FileOutputStream(file);
                ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream);
                objectoutputstream.writeObject(list);
                objectoutputstream.close();
                fileoutputstream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The name of the library's best prediction scoring above 2.0, or null when none does.
     */
    String recognizeName(Gesture gesture) {
        String recognizedGestureName = null;
        ArrayList<Prediction> predictions = library.recognize(gesture);
        if (predictions != null && predictions.size() > 0) {
            // Starting at 0 leaves the 2.0 threshold to gate the first pick; the strict comparison
            // keeps the earlier of equal scores. Example: scores 1.5, 3.2, 2.8 give the name
            // scored 3.2.
            double bestScore = 0;
            for (Prediction prediction : predictions) {
                if ((prediction.score > 2.0) && (prediction.score > bestScore)) {
                    recognizedGestureName = prediction.name;
                    bestScore = prediction.score;
                }
            }

        }
        return recognizedGestureName;
    }

    /**
     * In custom mode, matches strokes drawn on the home screen (x, y pairs, each stroke ended by
     * (-1, 0)) against the gesture library; on a match, the bean saved under that name opens like
     * a search result. Returns whether a saved gesture with apps or contacts bound matched.
     */
    public boolean openCustomGesture(Launcher launcher, short[] points) {
        if (!isCustomGesture || library == null) {
            return false;
        }
        Gesture gesture = new Gesture();
        ArrayList<GesturePoint> stroke = new ArrayList<>();
        // Reads (x, y) pairs, ignoring a trailing odd value. Example: {10, 20, 30, 40, -1, 0}
        // gives one stroke of two points.
        for (int i = 0; i + 1 < points.length; i += 2) {
            if (points[i] >= 0) {
                // The pair's array index serves as the timestamp, so points keep their drawing
                // order.
                stroke.add(new GesturePoint(points[i], points[i + 1], i));
            } else if (!stroke.isEmpty()) {
                gesture.addStroke(new GestureStroke(stroke));
                stroke = new ArrayList<>();
            }
        }
        // With no strokes the name stays null, and equals never matches a saved name against null.
        String name = gesture.getStrokesCount() > 0 ? recognizeName(gesture) : null;
        for (Object bean : getGestureBeans()) {
            GestureBean saved = (GestureBean) bean;
            if (saved.getName().equals(name) && (!saved.getPkgs().isEmpty() || !saved.getContacts().isEmpty())) {
                // The result task runs on the calling thread; the search task is not run and only
                // carries the launcher and the name as keyword. Since the bean has apps or
                // contacts, ShowAppActivity opens with it.
                new SearchResultTask(new GestureSearchTask(Collections.singletonList(name), launcher), saved).run();
                return true;
            }
        }
        return false;
    }

    public static void searchAsync(List keywords, Launcher launcher) {
        ThreadPoolHolder.getPool().execute(new GestureSearchTask(keywords, launcher));
    }

    /**
     * Only when the library file saves is a name-only bean appended and the dialog dismissed; the
     * bean list itself is not written to disk here.
     */
    boolean addGesture(Gesture gesture, Dialog dialog, String name) {
        LauncherUtils.reportEvent("gesture_add");
        library.addGesture(name, gesture);
        boolean changed = library.save();
        if (changed) {
            GestureBean bean = new GestureBean();
            bean.setName(name);
            if (gestureBeans == null) {
                gestureBeans = new ArrayList<>();
            }
            gestureBeans.add(bean);
            if (dialog != null)
                dialog.dismiss();
        }
        return changed;
    }

    /**
     * True when any character falls in the CJK ideograph range, not only the whole string; "a中"
     * gives true.
     */
    public static boolean isChinese(String str) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * The whole string must be ASCII letters; null and empty give false.
     */
    public static boolean isLetters(String str) {
        if (str == null) {
            return false;
        }

        return str.matches("[a-zA-Z]+");

    }

    /**
     * An optional sign then any number of digits, so "", "+" and "-" also count as numeric, while
     * "1a" does not.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * The second null check, inside the lock, keeps two threads from each creating an instance.
     */
    public static GestureManager getInstance() {
        if (instance == null) {
            synchronized (GestureManager.class) {
                if (instance == null) {
                    instance = new GestureManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the file is missing or cannot be read or cast, so callers must handle
     * null.
     */
    public static List loadGestureList() {
        String path = LauncherConfig.appDir + "/gesturelist_file";
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        ArrayList list = null;
        try (FileInputStream fileinputstream = new FileInputStream(file);
             ObjectInputStream objectinputstream = new ObjectInputStream(fileinputstream)) {
            list = (ArrayList) objectinputstream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The library entry is removed and the library saved even if no bean matches. Only the first
     * bean with this name is removed, and the listener runs only when one is found.
     */
    public GestureBean removeGesture(String name, ResultListener listener) {
        library.removeEntry(name);
        library.save();
        if (gestureBeans != null) {
            for (int i = 0; i < gestureBeans.size(); i++) {
                if (((GestureBean) gestureBeans.get(i)).getName().equals(name)) {
                    GestureBean gestureBean = (GestureBean) gestureBeans.remove(i);
                    if (listener != null) {
                        listener.onResult(gestureBean);
                    }
                    return gestureBean;
                }
            }
        }
        return null;
    }

    public void loadContacts() {
        loadContacts(null);
    }

    public void showAddGestureDialog(Context context, ResultListener listener) {
        showGestureDialog(context, true, context.getString(R.string.add_gesture_hint), listener);
    }

    /**
     * context must be an Activity, since it is cast to set the transition animation.
     */
    public void openSelectApp(Context context, GestureBean bean) {
        Intent i = new Intent(context, SelectAppActivity.class);
        i.putExtra("Serializable", bean);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_from_bottom_fast, R.anim.no_anim);
    }

    /**
     * cancelable only chooses the form: false gives a dialog titled with the app string and the
     * info's name, true gives one without a title.
     */
    public void showGestureInfo(Context context, GestureInfo gestureInfo, boolean cancelable) {
        Dialog dialog;
        if (!cancelable)
            dialog = new GestureInfoDialog(context).setGestures(gestureInfo.getGestures()).setTitle(context.getString(R.string.app) + "：" + gestureInfo.getName()).create();
        else
            dialog = new GestureInfoDialog(context).setGestures(gestureInfo.getGestures()).createWithoutTitle();
        dialog.show();
    }

    /**
     * Places a hint above a gesture drawing area; each finished gesture goes to
     * GesturePerformedListener, which carries this dialog so a successful add can dismiss it.
     * context must be an Activity for the display lookup.
     */
    public void showGestureDialog(Context context, boolean cancelable, String message, ResultListener listener) {
        LauncherUtils.reportEvent("gesture_add_dialog");
        Dialog dialog = new Dialog(context, R.style.transparent_dialog);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(Html.fromHtml(message));
        tv.setLineSpacing(10, 1);
        tv.setTextColor(0xff555555);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(context.getResources().getDimensionPixelSize(R.dimen.lr_padding), 0, context.getResources().getDimensionPixelSize(R.dimen.lr_padding), 0);
        tv.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.geature_hint_pad), 0, context.getResources().getDimensionPixelSize(R.dimen.geature_hint_pad));
        tv.setTextSize(14);
        tv.setBackgroundResource(R.drawable.top_img);
        linearLayout.addView(tv);
        GestureOverlayView gestureOverlayView = new GestureOverlayView(context);
        linearLayout.addView(gestureOverlayView);
        gestureOverlayView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        gestureOverlayView.setGestureStrokeWidth(4f);
        gestureOverlayView.setBackgroundResource(R.drawable.white_bg);
        gestureOverlayView.setEventsInterceptionEnabled(false);
        gestureOverlayView.setGestureVisible(true);
        gestureOverlayView.setGestureColor(LauncherConfig.accentColor);
        gestureOverlayView.setUncertainGestureColor(0x10000000);
        gestureOverlayView.addOnGesturePerformedListener(new GesturePerformedListener(this, context, dialog, listener));
        dialog.setContentView(linearLayout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.width = display.getWidth();
        // Full display width and a third of the stored screen height; 1920 px gives a 640 px tall
        // dialog.
        wlp.height = LauncherConfig.screenHeight / 3;
        window.setAttributes(wlp);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * The loader is created before queuing because GestureListLoader calls it from the pool
     * thread. When contacts are already present, nothing is queued and listener is never called.
     */
    public void loadContacts(ResultListener listener) {
        if (contactsLoader == null)
            contactsLoader = new AppLauncher();
        if (contacts == null || contacts.size() == 0) {
            ThreadPoolHolder.getPool().execute(new GestureListLoader(this, listener));
        }
    }

    public List getContacts() {
        return contacts;
    }

    /**
     * Always uses the custom gestures path, whatever isCustomGesture holds; the new library points
     * at an empty file without loading it. The bean list is emptied in place but its saved file is
     * untouched, and listener runs at once with null.
     */
    public void clearGestures(ResultListener listener) {
        String gesturePath = LauncherConfig.appDir + "/gestures";
        File file = new File(gesturePath);
        if (file.exists())
            file.delete();
        if (!file.exists())
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        library = GestureLibraries.fromFile(gesturePath);
        if (gestureBeans != null) {
            gestureBeans.clear();
        }
        if (listener != null) {
            listener.onResult(null);
        }
    }

    public void init() {
        // The preference is stored as a string and defaults to "false".
        isCustomGesture = ConvertUtil.toBoolean(PrefsUtil.getStringWithDefault(LauncherUtils.getAppContext(), "isCustomGesture", "false"));
        String gesturePath;
        if (!isCustomGesture) {
            gesturePath = LauncherConfig.appDir + "/default_gestures";
            File file = new File(gesturePath);
            // The asset is copied only when no copy exists; copy errors are swallowed, and the
            // library then loads whatever the file holds.
            if (!file.exists()) {
                try {
                    FileUtils.createFile(file);
                    AssetManager assetManager = LauncherUtils.getAssetManager();
                    InputStream is = assetManager.open("default_gestures");
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                    is.close();
                    fos.close();
                } catch (Exception e) {
                }
            }
        } else {
            gesturePath = LauncherConfig.appDir + "/gestures";
            File file = new File(gesturePath);
            if (!file.exists()) {
                FileUtils.createFile(file);
            }
        }
        library = GestureLibraries.fromFile(gesturePath);
        loaded = library.load();
        // The bean list is read from disk only when memory holds none.
        ensureGestureBeans();
    }

    /**
     * The first bean saved under this name, or null; nothing is removed.
     */
    public GestureBean getGesture(String name) {
        for (Object bean : getGestureBeans()) {
            if (((GestureBean) bean).getName().equals(name)) {
                return (GestureBean) bean;
            }
        }
        return null;
    }

    public GestureLibrary getLibrary() {
        return library;
    }

    public List getGestureBeans() {
        if (gestureBeans == null)
            gestureBeans = new ArrayList<>();
        return gestureBeans;
    }

    /**
     * An empty in-memory list is also replaced, so it turns null when the file is missing or
     * unreadable.
     */
    public void ensureGestureBeans() {
        if (gestureBeans == null || gestureBeans.size() == 0) {
            gestureBeans = loadGestureList();
        }
    }

    /**
     * addGesture, removeGesture and clearGestures change only memory, so bean changes reach disk
     * through this call.
     */
    public void saveGesturesAsync() {
        ThreadPoolHolder.getPool().execute(new SaveGesturesTask(this));
    }
}
