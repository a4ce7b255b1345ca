/*
 * Runs handwriting recognition through the native HciCloudSys and HciCloudHwr engines as a lazily
 * built singleton RecognizerEngine. The first recognize call runs initEngine, which picks the
 * capability key from the mode and the local library files, replaces the auth file from the assets
 * when needed, and starts the system engine and then the handwriting engine, recording the outcome
 * in engineState. With engineState 0, recognize opens a session, feeds it the points from
 * HandwritingManager and hands the result strings to the callback; any other state resets the
 * object and reports an empty list. setMode stops a running engine so the next recognize starts it
 * again with the new settings.
 */
package com.selnovan.launcher.handwriting;

import android.content.Context;

import com.selnovan.launcher.util.FileUtils;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.LauncherUtils;
import com.velvalia.hcicloudsdk.api.HciCloudSys;
import com.velvalia.hcicloudsdk.api.hwr.HciCloudHwr;
import com.velvalia.hcicloudsdk.common.InitParam;
import com.velvalia.hcicloudsdk.common.Session;
import com.velvalia.hcicloudsdk.common.hwr.HwrConfig;
import com.velvalia.hcicloudsdk.common.hwr.HwrInitParam;
import com.velvalia.hcicloudsdk.common.hwr.HwrRecogResult;
import com.velvalia.hcicloudsdk.common.hwr.HwrRecogResultItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class VelvaliaRecognizer extends RecognizerEngine {
    private static String appKey;
    private static String developerKey;
    /**
     * Index 0 is both the asset name and the file name under the files dir; index 1 is the MD5
     * that extractAuthFile compares the existing file against.
     */
    private static final String[] authAssetInfo;
    private static VelvaliaRecognizer instance;
    /**
     * One list is reused across calls: extractResults and the failure branches clear it, so a
     * callback that keeps the reference sees it change on the next recognize.
     */
    private List mResultList;
    /**
     * 0 means both engines started; 1 means not started or failed, and since 1 is the starting
     * value, recognize reaches case 0 only after initEngine sets 0.
     */
    private int engineState;
    private RecognizeCallback listener;
    private static final String[] activeAuthKeys;
    /**
     * Both paths are siblings of the files dir, built by replacing "files" in its absolute path; a
     * files dir at .../files gives .../lib and .../multi.
     */
    public static final String libPath;
    public static final String multiPath;

    /**
     * isLocalDataReady checks only that each of these ten names exists in multiPath; the checksums
     * are not read in this class.
     */
    private static final String[][] libFileInfo;
    /**
     * The seven entries of libFileInfo other than the three libHWR_SYS_* files.
     */
    public static final String[][] requiredLibs;
    /**
     * Returned unchanged by getCandidateLabels.
     */
    private static final String[] supportedAbis;
    private static final String[] legacyAuthFiles;

    /**
     * buildConfig uses index 2 for mode 3 and index 0 for every other mode; of splitModeOptions,
     * mode 2 takes the overlap value and modes other than 0 and 2 take the line value.
     */
    private String[] recogRangeOptions;
    private String[] splitModeOptions;

    /**
     * Static; set by initEngine before the engines start, and read by recognize for the session
     * string and by buildConfig.
     */
    private static String capKey;

    /**
     * Set by recognize once initEngine returns, even when engineState stayed at 1, and cleared by
     * reset.
     */
    private boolean initialized;

    static {
        capKey = "hwr.local.letter";
        authAssetInfo = new String[] {"HCI_AUTH_FOREVER", "25be35531b1170b68ed33c9c6151cdb4"};
        legacyAuthFiles = new String[] {"HCI_BASIC_AUTH", "HCI_AUTH"};
        libPath = LauncherUtils.getAppContext().getFilesDir().getAbsolutePath().replace("files", "lib");
        multiPath = LauncherUtils.getAppContext().getFilesDir().getAbsolutePath().replace("files", "multi");
        activeAuthKeys = new String[] {"HCI_AUTH_FOREVER", "HCI_ACTIVE_CURRENT", "HCI_USER_INFO"};
        libFileInfo = new String[][] {
                {"libcurl.so", "48dc321ce5c4430a55cac1298e989aea"},
                {"libhci_hwr.so", "bab0e117807c291e5e84fba908e671e3"},
                {"libhci_hwr_jni.so", "28960c0bada1798f0839ca4e48575b24"},
                {"libhci_hwr_local_recog.so", "7410183ac815ca00cfe1cc03577446cf"},
                {"libhci_sys.so", "469e675ab55c69d75b2f0e98af8f6b3a"},
                {"libhci_sys_jni.so", "86d3f1e30ece1a990fceb2ef8999b580"},
                {"libHWR_SYS_MUL_UNI_PART_CN.so", "fc99b257e93fadb9918d4e8caaad6965"},
                {"libHWR_SYS_MUL_UNI_PART_ENG.so", "336d649a7ebfd69a68eedb8657b72e8b"},
                {"libHWR_SYS_SIN_UNI.so", "81a0c3981b9327725926ea8afb9d6c9e"},
                {"libjtz.so", "f69dbefae92a3669b543ceeab82bc385"},
        };
        requiredLibs = new String[][] {
                {"libcurl.so", "48dc321ce5c4430a55cac1298e989aea"},
                {"libhci_hwr.so", "bab0e117807c291e5e84fba908e671e3"},
                {"libhci_hwr_jni.so", "28960c0bada1798f0839ca4e48575b24"},
                {"libhci_hwr_local_recog.so", "7410183ac815ca00cfe1cc03577446cf"},
                {"libhci_sys.so", "469e675ab55c69d75b2f0e98af8f6b3a"},
                {"libhci_sys_jni.so", "86d3f1e30ece1a990fceb2ef8999b580"},
                {"libjtz.so", "f69dbefae92a3669b543ceeab82bc385"},
        };
        supportedAbis = new String[] {"arm"};
    }

    public VelvaliaRecognizer() {
        this.mResultList = new ArrayList();
        // Stays 1 until initEngine gets both engines started.
        this.engineState = 1;
        this.recogRangeOptions = new String[] { "all", "all", "alphabet" };
        this.splitModeOptions = new String[] { "line", "overlap" };
        appKey = "YOUR_APP_KEY";
        developerKey = "YOUR_DEVELOPER_KEY";
        // Outside China it starts in mode 3, the only mode that narrows recogRange to "alphabet".
        mode = (LauncherConfig.outsideChina ? 3 : 0);
    }

    /**
     * authPath points at the files dir, the same folder extractAuthFile writes the auth file into,
     * and autoCloudAuth is off.
     */
    private InitParam createInitParam(final Context context) {
        final String absolutePath = context.getFilesDir().getAbsolutePath();
        new File(absolutePath, "test");
        final InitParam initParam = new InitParam();
        initParam.addParam("authPath", absolutePath);
        initParam.addParam("autoCloudAuth", "no");
        initParam.addParam("cloudUrl", "https://api.hcicloud.com:8888");
        initParam.addParam("developerKey", developerKey);
        initParam.addParam("appKey", appKey);
        return initParam;
    }

    /**
     * Mode 3 gives recogRange alphabet with splitMode line, mode 2 gives all with overlap, mode 0
     * gives all with no splitMode, and any other mode gives all with line. A null key yields null,
     * and recognize then skips recognition.
     */
    private HwrConfig buildConfig(final String s) {
        if (s == null) {
            return null;
        }
        final HwrConfig hwrConfig = new HwrConfig();
        hwrConfig.addParam("capKey", s);
        String value;
        if (this.getMode() == 3) {
            value = this.recogRangeOptions[2];
        }
        else {
            value = this.recogRangeOptions[0];
        }
        hwrConfig.addParam("recogRange", value);
        if (this.getMode() == 2) {
            hwrConfig.addParam("splitMode", this.splitModeOptions[1]);
            return hwrConfig;
        }
        else if (this.getMode() == 0) {
            return hwrConfig;
        }
        hwrConfig.addParam("splitMode", this.splitModeOptions[0]);
        return hwrConfig;
    }


    /**
     * Adds a separator only when s lacks a trailing one, so ("/x/files", "A") and ("/x/files/",
     * "A") both give "/x/files/A"; s must be non-empty because substring(length - 1) is taken, and
     * a null argument returns null.
     */
    private String joinPath(final String s, final String s2) {
        if (s == null || s2 == null) {
            return null;
        }
        String s3;
        if (s.substring(s.length() - 1).equals(File.separator)) {
            s3 = String.valueOf(s) + s2;
        }
        else {
            s3 = String.valueOf(s) + File.separator + s2;
        }
        return s3;
    }

    /**
     * Keeps the non-null result strings in the engine's order; a null result or item list leaves
     * the shared list empty.
     */
    private List extractResults(final HwrRecogResult hwrRecogResult) {
        this.mResultList.clear();
        if (hwrRecogResult != null) {
            final ArrayList resultItemList = hwrRecogResult.getResultItemList();
            for (int i = 0; resultItemList != null && i < resultItemList.size(); ++i) {
                if (((HwrRecogResultItem)resultItemList.get(i)).getResult() != null) {
                    this.mResultList.add(((HwrRecogResultItem)resultItemList.get(i)).getResult());
                }
            }
        }
        return this.mResultList;
    }

    private void setListener(final RecognizeCallback mCallback) {
        this.listener = mCallback;
    }

    // Copies the auth file from the assets when it is missing or its checksum differs.
    private boolean extractAuthFile(final String s) {
        if (s == null) {
            return false;
        }
        final File file = new File(s);
        if (!file.exists()) {
            file.mkdirs();
        }
        final String joinPath = this.joinPath(s, VelvaliaRecognizer.authAssetInfo[0]);
        final File file2 = new File(joinPath);
        // The copy runs when the file is missing or its MD5 differs from authAssetInfo[1]; a
        // matching file is kept and the method returns true.
        if (joinPath != null && (!file2.exists() || (file2.exists() && !FileUtils.getFileMd5(file2).equals(VelvaliaRecognizer.authAssetInfo[1])))) {
            if (file2.exists()) {
                file2.delete();
            }
            FileOutputStream fileOutputStream = null;
            InputStream open = null;
            boolean failed = false;
            try {
                open = LauncherUtils.getAppContext().getAssets().open(VelvaliaRecognizer.authAssetInfo[0]);
                if (open != null) {
                    file2.delete();
                    fileOutputStream = new FileOutputStream(file2);
                    final byte[] b = new byte[1024];
                    while (true) {
                        final int read = open.read(b);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(b, 0, read);
                    }
                }
            }
            catch (Exception ex) {
                failed = true;
            }
            finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    if (open != null) {
                        open.close();
                    }
                    // An exception during the copy removes the partly written file, so this call
                    // returns false and the next call copies again.
                    if (failed) {
                        file2.delete();
                    }
                }
                catch (Exception ex) {}
            }
            return !failed;
        }
        return true;
    }

    public static VelvaliaRecognizer getInstance() {
        if (VelvaliaRecognizer.instance == null) {
            VelvaliaRecognizer.instance = new VelvaliaRecognizer();
        }
        return VelvaliaRecognizer.instance;
    }

    /**
     * After this, getInstance builds a fresh object; whoever still holds this one keeps its mode
     * and result list, and its next recognize runs initEngine again.
     */
    private void reset() {
        VelvaliaRecognizer.instance = null;
        this.initialized = false;
    }

    private boolean initHwrEngine() {
        final HwrInitParam hwrInitParam = new HwrInitParam();
        String s;
        // Only when all ten library files are in multiPath is it used as the data path; otherwise
        // the engine is pointed at libPath.
        if (this.isLocalDataReady()) {
            s = multiPath;
        } else {
            s = libPath;
        }
        hwrInitParam.addParam("dataPath", s);
        hwrInitParam.addParam("initCapKeys", capKey);
        hwrInitParam.addParam("fileFlag", "android_so");
        hwrInitParam.addParam("autoUpload", "no");
        final String stringConfig = hwrInitParam.getStringConfig();
        int hciHwrInit;
        try {
            hciHwrInit = HciCloudHwr.hciHwrInit(stringConfig);
        }
        catch (Exception ex) {
            // Any exception becomes a nonzero code, so it takes the failure path below.
            hciHwrInit = 300;
        }
        if (hciHwrInit == 0) {
            return true;
        }
        // A failed handwriting init also releases the system engine that initEngine started.
        HciCloudSys.hciRelease();
        return false;
    }

    /**
     * Creates multiPath when missing, so calls through it from getMode, isReady and setMode can
     * touch the file system.
     */
    private boolean isLocalDataReady() {
        final File file = new File(multiPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        for (int i = 0; i < VelvaliaRecognizer.libFileInfo.length; ++i) {
            if (!new File(multiPath + File.separator + VelvaliaRecognizer.libFileInfo[i][0]).exists()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getMode() {
        int n;
        if (this.isLocalDataReady()) {
            n = mode;
        } else {
            n = mode;
        }
        return n;
    }

    @Override
    public int recognize(RecognizeCallback callback) {
        // Initialization runs on the first call and again after any reset; an exception from
        // initEngine goes to reset, and the switch then reports according to engineState.
        if (!this.initialized) {
            try {
                this.initEngine();
                this.initialized = true;
            }
            catch (Exception ex) {
                this.reset();
            }
        }
        this.setListener(callback);
        int n = -1;
        final HwrRecogResult hwrRecogResult = new HwrRecogResult();
        switch (engineState) {
            case 0: {
                final Session session = new Session();
                try {
                    String content;
                    // The freestylus key also asks for realtime=yes.
                    if (VelvaliaRecognizer.capKey.equals("hwr.local.freestylus")) {
                        content = "capkey=" + VelvaliaRecognizer.capKey + ",realtime=yes";
                    }
                    else {
                        content = "capkey=" + VelvaliaRecognizer.capKey;
                    }
                    // Recognition runs only when the session starts with code 0; the points come
                    // from HandwritingManager as one short array.
                    if (HciCloudHwr.hciHwrSessionStart(content, session) == 0) {
                        final HwrConfig buildConfig = this.buildConfig(VelvaliaRecognizer.capKey);
                        if (buildConfig != null) {
                            HciCloudHwr.hciHwrRecog(session, HandwritingManager.getInstance().toShortArray(), buildConfig.getStringConfig(), hwrRecogResult);
                            HciCloudHwr.hciHwrSessionStop(session);
                        }
                    }
                }
                catch (Exception ex) {
                    // An exception anywhere in the session still stops it, and errors from that
                    // stop are ignored.
                    try {
                        HciCloudHwr.hciHwrSessionStop(session);
                    }
                    catch (Exception ex2) {}
                }
                // Code 0 is reported even when the session did not start, with whatever items were
                // extracted, possibly none.
                if (this.listener != null) {
                    this.listener.onResult(0, this.extractResults(hwrRecogResult));
                }
                n = 0;
                break;
            }
            // Init failed or never ran: reset clears initialized so the next call tries initEngine
            // again, the callback gets code 1 with an empty list, and the method returns -1.
            case 1: {
                this.reset();
                this.mResultList.clear();
                if (this.listener != null) {
                    this.listener.onResult(1, this.mResultList);
                    break;
                }
                break;
            }
            // Any other state is passed to the callback as the code, with an empty list, and -1 is
            // returned.
            default: {
                this.reset();
                this.mResultList.clear();
                if (this.listener != null) {
                    this.listener.onResult(this.engineState, this.mResultList);
                    break;
                }
                break;
            }
        }
        return n;
    }

    @Override
    public void setMode(int mode) {
        // Mode 0 is always accepted; a positive mode is refused unless all library files are in
        // multiPath, and the old mode then stays.
        if (mode == this.mode) {
            return;
        }
        if (mode > 0 && !this.isLocalDataReady()) {
            return;
        }
        this.mode = mode;
        // Stopping a started engine makes the next recognize run initEngine, which picks the
        // capability key for the new mode.
        if (this.initialized) {
            this.releaseEngine();
            // The engine starts again in the chosen mode, so this object stays the instance.
            VelvaliaRecognizer.instance = this;
        }
    }

    @Override
    public boolean isReady() {
        return isLocalDataReady();
    }

    @Override
    public String[] getCandidateLabels() {
        return VelvaliaRecognizer.supportedAbis;
    }


    public void initEngine() {
        String capKey;
        // For example, mode 3 with all ten library files gives the freestylus key, while mode 3
        // without them, or mode 0, gives the letter key.
        if (getMode() != 0 && isLocalDataReady()) {
            capKey = "hwr.local.freestylus";
        } else {
            capKey = "hwr.local.letter";
        }
        VelvaliaRecognizer.capKey = capKey;

        // Each legacy auth file in the files dir is deleted; an IOException is printed and the
        // loop moves on.
        for (int i = 0; i < VelvaliaRecognizer.legacyAuthFiles.length; ++i) {
            try {
                FileUtils.deleteFile(new File(String.valueOf(LauncherUtils.getAppContext().getFilesDir().getAbsolutePath()) + File.separator + VelvaliaRecognizer.legacyAuthFiles[i]));
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        this.extractAuthFile(LauncherUtils.getAppContext().getFilesDir().getAbsolutePath());
        final String stringConfig = this.createInitParam(LauncherUtils.getAppContext()).getStringConfig();
        // Set before the system init so success leaves 0; each failure path below sets it back to
        // 1.
        this.engineState = 0;
        if (HciCloudSys.hciInit(stringConfig, LauncherUtils.getAppContext()) != 0) {
            this.engineState = 1;
            return;
        }
        // When the handwriting engine fails, reset clears initialized and the system engine is
        // released.
        if (!this.initHwrEngine()) {
            this.reset();
            HciCloudSys.hciRelease();
            this.engineState = 1;
        }
    }

    /**
     * The native releases run only for a started engine, and their exceptions are ignored; reset
     * always runs, dropping the singleton reference.
     */
    public void releaseEngine() {
        try {
            if (this.initialized) {
                HciCloudHwr.hciHwrRelease();
                HciCloudSys.hciRelease();
            }
        }
        catch (Exception ex) {}
        this.reset();
    }
}
