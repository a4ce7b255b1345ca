/*
 * Holds the shared handwriting state: the ink points collected from strokes, the current mode and
 * the native recognizer libraries. Touch handlers feed addPoint and addStrokeEnd, toShortArray
 * packs the points, and recognize hands off to the engine, which exists only in mode 1. Library
 * setup has two stages: the constructor copies the required libraries on the thread pool, and
 * initAsync later unzips the downloaded archive on a LoadThread. When the archive is absent,
 * downloadLibrary fetches it first. All callers share one lazily created instance through
 * getInstance.
 */
package com.selnovan.launcher.handwriting;

import com.androidquery.AQuery;
import com.selnovan.launcher.util.FileUtils;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.util.ThreadPoolHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HandwritingManager {
    /**
     * Only mode 1 yields a recognizer; any other value makes getCurrentRecognizer return null.
     */
    public int mode;
    private int pendingMode;
    /**
     * A reused buffer: getPunctuations clears and refills this same list on every call, so a list
     * returned earlier changes too.
     */
    private List punctuationList;
    /**
     * Flat list of x, y pairs; a (-1, 0) pair marks the end of each stroke.
     */
    private List<Integer> points;
    private static HandwritingManager instance;
    public static String[] shortModeNames;
    /**
     * Set while a LoadThread is unpacking; unpackLibrary resets it to null when it is done.
     */
    public static Thread loadThread;
    public static String[] modeNames;
    /**
     * Rows are indexed by the recognizer's getMode value, which updateSymbolSet sets to 3 or 0;
     * row 3 uses ASCII punctuation where rows 0 to 2 use CJK forms.
     */
    private static String[][] punctuationTable;
    private static String[][] punctuationDefaults;
    private List userWords;
    public static final String[] commaMarks;
    public static final String[] periodMarks;
    public static final String[] placeholders;
    
    static {
        HandwritingManager.punctuationTable = new String[][] { { "？", "！", "、", "：", "“”" }, { "？", "！", "、", "：", "“”" }, { "？", "！", "、", "：", "“”" }, { "?", "!", "、", ":", "\"\"" } };
        HandwritingManager.punctuationDefaults = new String[][] { { "？", "！", "、", "：", "“”" }, { "？", "！", "、", "：", "“”" }, { "？", "！", "、", "：", "“”" }, { "?", "!", "、", ":", "\"\"" } };
        HandwritingManager.modeNames = new String[] { "中文单字", "中文行写", "中文叠写", "英文行写" };
        HandwritingManager.shortModeNames = new String[] { "单字", "行写", "叠写" };
        placeholders = new String[] { "\ue018123", "\ue018123", "\ue018123" };
        commaMarks = new String[] { "，", "，", "," };
        periodMarks = new String[] { "。", "。", "." };
    }
    
    /**
     * Installs the default punctuation and selects mode 1, then queues the library copy on the
     * shared pool so construction returns without waiting for it.
     */
    public HandwritingManager() {
        super();
        this.points = new ArrayList<>();
        this.punctuationList = new ArrayList();
        this.userWords = new ArrayList();
        HandwritingManager.punctuationTable = HandwritingManager.punctuationDefaults;
        HandwritingManager.modeNames = HandwritingManager.shortModeNames;
        this.switchMode(1);
        ThreadPoolHolder.getPool().execute(new InitTask(this));
    }
    
    public static HandwritingManager getInstance() {
        if (HandwritingManager.instance == null) {
            HandwritingManager.instance = new HandwritingManager();
        }
        return HandwritingManager.instance;
    }
    
    /**
     * Runs on a LoadThread. It makes sure the target folder exists, refreshes the copied
     * libraries, then unzips the archive into the same folder.
     */
    final void unpackLibrary(final StatusCallback cb) {
        final File f = new File(VelvaliaRecognizer.multiPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        this.copyLibraries();
        final boolean b = FileUtils.unzip(StoragePaths.getStoragePath() + "sino_mutil_lib1.zip", VelvaliaRecognizer.multiPath);
        // A failed unzip wipes the folder, so no partial set of libraries is left behind.
        if (!b) {
            FileUtils.deleteContents(VelvaliaRecognizer.multiPath);
        }
        HandwritingManager.loadThread = null;
        if (cb != null) {
            cb.onStatus(b ? 0 : -1);
        }
    }
    
    private List<Integer> getPoints() {
        return this.points;
    }
    
    private RecognizerEngine getCurrentRecognizer() {
        if (this.mode != 1) {
            return null;
        }
        return VelvaliaRecognizer.getInstance();
    }
    
    /**
     * Each requiredLibs entry is a file name followed by its expected MD5; files are copied from
     * libPath into multiPath.
     */
    final void copyLibraries() {
        final File f = new File(VelvaliaRecognizer.multiPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        // Copy each library whose file is missing or whose checksum differs
        for (int i = 0; i < VelvaliaRecognizer.requiredLibs.length; i++) {
            final File file = new File(VelvaliaRecognizer.multiPath + File.separator + VelvaliaRecognizer.requiredLibs[i][0]);
            if (!file.exists() || (file.exists() && !FileUtils.getFileMd5(file).equals(VelvaliaRecognizer.requiredLibs[i][1]))) {
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileUtils.copyFile(new File(VelvaliaRecognizer.libPath + File.separator + VelvaliaRecognizer.requiredLibs[i][0]), new File(VelvaliaRecognizer.multiPath + File.separator + VelvaliaRecognizer.requiredLibs[i][0]));
                }
                catch (IOException e) {
                    // A failed copy is only logged, and the loop goes on to the next library.
                    e.printStackTrace();
                }
            }
        }
    }
    
    public void setMode(final int mode) {
        this.mode = mode;
    }
    
    /**
     * Negative coordinates are dropped, so the only negative values in the list come from
     * addStrokeEnd.
     */
    public void addPoint(final int x, final int y) {
        if (x < 0 || y < 0) {
            return;
        }
        this.points.add(x);
        this.points.add(y);
    }
    
    /**
     * With no usable engine the callback still fires at once, with a count of 0 and an empty list,
     * so the caller is not left waiting.
     */
    public void recognize(final RecognizeCallback cb) {
        if (this.hasAvailableEngine() && this.getCurrentRecognizer() != null) {
            final int recognize = this.getCurrentRecognizer().recognize(cb);
            // A nonzero return from the engine puts the manager back in mode 1.
            if (recognize != 0) {
                this.switchMode(1);
            }
        }
        else if (cb != null) {
            cb.onResult(0, new ArrayList<CharSequence>());
        }
    }
    
    /**
     * Unpacking needs the downloaded archive. Without it the callback gets -1 at once and no
     * thread starts.
     */
    public void initAsync(final StatusCallback cb) {
        if (new File(StoragePaths.getStoragePath() + "sino_mutil_lib1.zip").exists()) {
            (HandwritingManager.loadThread = new LoadThread(this, cb)).start();
        }
        else if (cb != null) {
            cb.onStatus(-1);
        }
    }
    
    /**
     * Saves the archive to the same path that initAsync and initIfAvailable check; the adapter
     * reports only successful downloads.
     */
    public void downloadLibrary(final DownloadCallback cb) {
        final File f = new File(StoragePaths.getStoragePath() + "sino_mutil_lib1.zip");
        new AQuery(LauncherUtils.getAppContext()).download("https://repo.launcher.example/repository/mutil/sino_mutil_lib.zip", f, new DownloadCallbackAdapter(this, cb));
    }
    
    public void setUserWords(final List words) {
        // Null or empty input keeps the previous words rather than clearing them.
        if (words == null || words.size() == 0) {
            return;
        }
        this.userWords.clear();
        this.userWords.addAll(words);
    }
    
    /**
     * Unpacks when the archive is present. Otherwise, when autoDownload is set, it downloads the
     * archive and unpacks it on completion with the status ignored. With autoDownload false and no
     * archive, nothing happens and cb is never called.
     */
    public void initIfAvailable(final boolean autoDownload, final StatusCallback cb) {
        if (new File(StoragePaths.getStoragePath() + "sino_mutil_lib1.zip").exists()) {
            getInstance().initAsync(cb);
        }
        else if (autoDownload) {
            getInstance().downloadLibrary(new LoadAfterDownload(this));
        }
    }
    
    public void addStrokeEnd() {
        // Stroke terminator pair, added here without the negative-coordinate check that addPoint
        // applies.
        this.points.add(-1);
        this.points.add(0);
    }
    
    public void switchMode(final int m) {
        this.setMode(m);
    }
    
    /**
     * Values of 4 and above are ignored; 0 also loads the current punctuation into the user words.
     */
    public void setPendingMode(final int m) {
        if (m >= 4) {
            return;
        }
        this.pendingMode = m;
        if (m == 0) {
            this.setUserWords(this.getPunctuations());
        }
    }
    
    // Collected points followed by a (-1, -1) terminator
    public short[] toShortArray() {
        // Two extra slots hold the terminator, so points [10, 20, -1, 0] become [10, 20, -1, 0,
        // -1, -1]. Values outside the short range wrap when narrowed.
        final short[] ret = new short[this.getPoints().size() + 2];
        int i = 0;
        while (i < this.getPoints().size()) {
            ret[i] = this.getPoints().get(i).shortValue();
            ++i;
        }
        ret[i++] = -1;
        ret[i] = -1;
        return ret;
    }
    
    public void clearPoints() {
        this.points.clear();
    }
    
    public void updateSymbolSet() {
        if (this.getCurrentRecognizer() != null) {
            // Chooses symbol set 3 outside China and 0 otherwise, which also decides the
            // punctuationTable row used later.
            this.getCurrentRecognizer().setMode((LauncherConfig.outsideChina ? 3 : 0));
        }
    }
    
    public List getPunctuations() {
        this.punctuationList.clear();
        for (int i = 0; i < HandwritingManager.punctuationTable[this.getCurrentRecognizer().getMode()].length; ++i) {
            this.punctuationList.add(HandwritingManager.punctuationTable[this.getCurrentRecognizer().getMode()][i]);
        }
        return this.punctuationList;
    }
    
    /**
     * True when any of the engine's candidate labels is a supported CPU ABI according to
     * LauncherUtils.isCpuAbi. A null label array, or any exception, including one from a missing
     * recognizer, gives false.
     */
    public boolean hasAvailableEngine() {
        try {
            final String[] list = this.getCurrentRecognizer().getCandidateLabels();
            if (list != null) {
                for (int i = 0; i < list.length; ++i) {
                    if (LauncherUtils.isCpuAbi(list[i])) {
                        return true;
                    }
                }
            }
        }
        catch (Exception ex) {}
        return false;
    }
    
    /**
     * False whenever the current mode has no recognizer; otherwise the engine decides.
     */
    public boolean isEngineReady() {
        if (this.getCurrentRecognizer() != null) {
            return this.getCurrentRecognizer().isReady();
        }
        return false;
    }
}
