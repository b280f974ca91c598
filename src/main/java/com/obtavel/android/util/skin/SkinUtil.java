/*
 * Manages a downloadable skin kept in a "skin" folder under the app's files directory. applySkin
 * keeps at most one skin folder and checks that it matches the requested flag and holds every
 * required file plus a font manifest with a parseable color. If so, it points currentSkinDir at
 * that folder and posts an event; otherwise it starts a SkinDownloadThread, whose unzipSkinPackage
 * call flattens the zip into the folder and repoints currentSkinDir. File lookups go through
 * skinFileMap, a name-to-file cache filled lazily from currentSkinDir and emptied by
 * resetSkinState. skinEnabled, currentSkinDir and the cache are static state shared by all these
 * calls.
 */
package com.obtavel.android.util.skin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.obtavel.android.MAppliction;
import com.obtavel.android.ui.event.ContentType;
import com.obtavel.android.ui.event.EventPublisher;
import com.obtavel.android.util.filter.NameListFileFilter;
import com.obtavel.android.util.filter.PatternFileFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class SkinUtil {
    /**
     * Set true as soon as applySkin accepts a flag, even before any download finishes. It becomes
     * false on a rejected flag or a reset.
     */
    public static boolean skinEnabled = false;

    private final static String LOG_TAG = "===Skin->" + SkinUtil.class.getSimpleName();
    private static String skinDir = "";
    /**
     * Starts at the skin root. applySkin appends the flag to it, and extraction replaces it with
     * the extracted folder.
     */
    private static String currentSkinDir = "";
    private static HashMap<String, File> skinFileMap = new HashMap<>();

    static {
        // Runs on first use of the class, so the application instance must already exist.
        skinDir = MAppliction.getInstance().getApplicationContext().getFilesDir().getAbsolutePath() + "/skin";
        currentSkinDir = skinDir;
    }

    /**
     * Only direct children are removed. File.delete cannot remove a non-empty subdirectory, and
     * the top folder is deleted only if it ended up empty.
     */
    private static void deleteDirContents(String dirPath, boolean deleteTopDir) {
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles())
                file.delete();

            if(deleteTopDir)
                dir.delete();
        }
    }

    public static void applySkin(String skinFlag, String zipUrl) {
        // The flag must resolve inside the root. For example, "../x" or "." canonicalizes outside
        // it or to the root itself and is rejected.
        if (TextUtils.isEmpty(skinFlag) || TextUtils.isEmpty(zipUrl)
                || !isInsideDir(new File(skinDir), new File(skinDir, skinFlag))) {
            skinEnabled = false;
            return;
        }
        skinEnabled = true;
        // False means the existing folder already matches and is complete, so no download is
        // needed.
        if (!prepareSkinFolder(skinFlag)) {
            // Appends to whatever currentSkinDir holds, which is why reloadSkin and applyTestSkin
            // reset it to the root first.
            currentSkinDir = currentSkinDir + "/" + skinFlag;
            EventPublisher.postEvent(getNoneSkinType());
        } else {
            String dirPath = skinDir + "/" + skinFlag;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // For flag "abc" this is skin/abc/abc.zip, and it is later extracted into skin/abc/.
            String savePath = skinDir + "/" + skinFlag + "/" + skinFlag + SkinConstants.ZIP_EXTENSION;
            //保存到savePath
            new SkinDownloadThread(savePath, zipUrl).start();
        }
    }

    private static boolean isInsideDir(File baseDir, File file) {
        try {
            // The trailing separator stops a sibling such as "/files/skinny" from passing as
            // inside "/files/skin".
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private final static boolean isSkinFileMatching(String skinFlag, File skinFile) {
        boolean contentDirty = false;
        // Returns true when a download is needed. A folder with a different name is deleted
        // outright; a same-named but incomplete folder is only emptied.
        boolean skinFlagSame = skinFlag.equals(skinFile.getName());
        if (skinFlagSame) {
            //检查文件夹是否有效，无效则清空文件夹
            if (!isSkinDirComplete(skinFile.getAbsolutePath())) {
                deleteDirContents(skinFile.getAbsolutePath(), false);
                contentDirty = true;
            }
        } else {
            deleteDirContents(skinFile.getAbsolutePath(), true);
            contentDirty = true;
        }
        return contentDirty;
    }

    public final static SkinFontConfig getColorFontConfig() {
        File manifestFile = getSkinFileByName(SkinConstants.COLOR_FONT_MANIFEST_NAME);
        SkinFontConfig manifestConfig = parseFontManifest(manifestFile);
        return manifestConfig;
    }

    private final static SkinFontConfig parseFontManifest(File manifestFile) {
        SkinFontConfig skinFontConfig = null;
        try {
            if (manifestFile != null && manifestFile.exists()) {
                if (manifestFile != null && manifestFile.exists()) {
                    BufferedReader reader = new BufferedReader(new FileReader(manifestFile));
                    String jsonLine = "";
                    String nextLine = "";
                    // Reading stops at end of file or at the first empty line. Lines are joined
                    // without separators before JSON parsing.
                    while (!TextUtils.isEmpty(nextLine = reader.readLine())) {
                        jsonLine += nextLine;
                    }
                    reader.close();
                    JSONObject manifestObject = new JSONObject(jsonLine);
                    // Without a "module" object the result is null. A missing font_size becomes 0
                    // through optInt.
                    JSONObject moduleFontObject = manifestObject.optJSONObject("module");
                    if (moduleFontObject != null) {
                        skinFontConfig = new SkinFontConfig();
                        skinFontConfig.setFontColor(moduleFontObject.optString("font_color"));
                        skinFontConfig.setFontSize(moduleFontObject.optInt("font_size"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return skinFontConfig;
    }

    public final static BitmapDrawable loadScaledDrawable(String fileName, int displayWidth) {
        BitmapDrawable bitmapDrawable = null;
        try {
            if (!TextUtils.isEmpty(fileName) && displayWidth > 0) {
                File skinFile = getSkinFileByName(fileName);
                if (skinFile != null && skinFile.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(skinFile.getPath(), options);
                    float imageWidth = options.outWidth;
                    // Example: displayWidth 1080, image width 720 and densityDpi 480 give a scale
                    // of 1.5 and a target density of 720, so the decoded bitmap is 1080 pixels
                    // wide.
                    float scaleFactor = (displayWidth + 0.0f) / imageWidth;
                    options.inJustDecodeBounds = false;
                    options.inScaled = true;
                    DisplayMetrics metrics = MAppliction.getInstance().getResources().getDisplayMetrics();
                    options.inDensity = metrics.densityDpi;
                    // The decoder scales by inTargetDensity / inDensity, which here works out to
                    // displayWidth / imageWidth.
                    options.inTargetDensity = (int) (scaleFactor * metrics.densityDpi);
                    Bitmap bitmap = BitmapFactory.decodeFile(skinFile.getPath(), options);
                    // Any exception or OutOfMemoryError leaves the result null, as does an empty
                    // name or a non-positive width.
                    bitmapDrawable = new BitmapDrawable(bitmap);
                }
            }
        } catch (Exception | OutOfMemoryError e) {
        }
        return bitmapDrawable;
    }

    public final static File getSkinFile(String fileName) {
        File skinFile = null;
        try {
            if (!TextUtils.isEmpty(fileName)) {
                // Same lookup as getSkinFileByName, but it also returns null when the cached file
                // no longer exists on disk.
                skinFile = getSkinFileByName(fileName);
                if (skinFile != null && skinFile.exists()) {
                    return skinFile;
                }
            }
        } catch (Exception | OutOfMemoryError e) {
        }
        return null;
    }

    public final static File getSkinFileByName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            // Lookup is by plain file name through the cache. A name that is not cached yields
            // null.
            scanSkinFiles();
            if (skinFileMap != null && !skinFileMap.isEmpty()) {
                return skinFileMap.get(fileName);
            }
        }
        return null;
    }

    private final static File findFileByName(File[] files, String fileName) {
        if (files != null && files.length > 0 && !TextUtils.isEmpty(fileName)) {
            for (File file : files) {
                if (file.getName().equals(fileName)) {
                    return file;
                }
            }
        }
        return null;
    }

    public static HashMap<String, File> scanSkinFiles() {
        // The cache is rebuilt only when it is empty. Once filled, it keeps pointing at the folder
        // scanned at that time until resetSkinState clears it.
        if (skinFileMap == null || skinFileMap.isEmpty()) {
            skinFileMap = new HashMap<>();

            File skinDirFile = new File(currentSkinDir);
            if (skinDirFile.exists() && skinDirFile.isDirectory()) {
                File[] skinFiles = skinDirFile.listFiles(new NameListFileFilter());
                for (File skinFile : skinFiles)
                    skinFileMap.put(skinFile.getName(), skinFile);
            }
        }
        return skinFileMap;
    }

    public static ContentType getNoneSkinType() {
        return ContentType.NONE;
    }

    public static boolean isCurrentSkinComplete() {
        return isSkinDirComplete(currentSkinDir);
    }

    private static boolean isSkinDirComplete(String skinDirPath) {
        if (TextUtils.isEmpty(skinDirPath)) {
            return false;
        }
        File skinDirFile = new File(skinDirPath);
        if (skinDirFile.exists() && skinDirFile.isDirectory()) {
            File[] skinFiles = skinDirFile.listFiles(new NameListFileFilter());
            // Names within one directory are unique, so the count check plus the presence check
            // means the filtered files are exactly the required set.
            if (skinFiles == null || skinFiles.length != SkinConstants.REQUIRED_SKIN_FILES.length || !hasAllRequiredFiles(skinFiles)) {
                return false;
            }
            //皮肤有效时验证manifest文件有效性
            File manifestFile = findFileByName(skinFiles, SkinConstants.COLOR_FONT_MANIFEST_NAME);
            // Completeness also requires the manifest's font color to parse.
            return manifestFile != null && isValidFontManifest(manifestFile);
        }
        return false;
    }

    private static boolean hasAllRequiredFiles(File[] files) {
        String[] fileNames = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            fileNames[i] = files[i].getName();
        }
        // binarySearch needs the sorted array; a negative result means the required name is
        // absent.
        Arrays.sort(fileNames);
        for (String requiredFileName : SkinConstants.REQUIRED_SKIN_FILES) {
            if (Arrays.binarySearch(fileNames, requiredFileName) < 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidColor(String colorCode) {
        try {
            if (!TextUtils.isEmpty(colorCode)) {
                // Color.parseColor accepts forms such as "#FF0000" or known color names, and
                // throws on anything else, which yields false.
                int color = Color.parseColor(colorCode);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    private final static boolean isValidFontManifest(File manifestFile) {
        boolean isValid = false;
        try {
            SkinFontConfig config = parseFontManifest(manifestFile);
            if (config != null) {
                isValid = isValidColor(config.getFontColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    private static boolean prepareSkinFolder(String skinFlag) {
        boolean contentDirty = false;
        try {
            //是否需要更新
            File skinRootDir = new File(skinDir);
            if (!skinRootDir.exists()) {
                skinRootDir.mkdirs();
            }
            //获取用户皮肤文件夹数量
            File[] dirs = skinRootDir.listFiles(new PatternFileFilter());
            // No skin folder means a download. With several folders, File ordering by path name
            // keeps the last one and deletes the others. Any exception, including a null listing,
            // leaves false, so no download starts.
            if (dirs.length == 0) {
                //无皮肤，下载新皮肤
                contentDirty = true;
            } else if (dirs.length == 1) {
                //判断皮肤标识是否一致
                contentDirty = isSkinFileMatching(skinFlag, dirs[0]);
            } else {
                //保留最新皮肤文件夹，并删除其余
                Arrays.sort(dirs);
                for (int i = 0; i < dirs.length - 1; i++) {
                    File file = dirs[i];
                    deleteDirContents(file.getAbsolutePath(), true);
                }
                contentDirty = isSkinFileMatching(skinFlag, dirs[dirs.length - 1]);
            }
        } catch (Exception e) {
        }
        return contentDirty;
    }

    public static void reloadSkin() {
        resetSkinState();
        // Resetting first clears the cache and restores the root, so the next applySkin appends
        // the flag to the root rather than to a previous skin path.
        AssembleConfigLoader.fetchSkinConfig();
    }

    private static void resetSkinState() {
        skinEnabled = false;
        currentSkinDir = skinDir;
        if (skinFileMap != null) {
            skinFileMap.clear();
        }
    }

    public static void applyTestSkin() {
        resetSkinState();
        // Goes through the normal applySkin path with a fixed flag and URL. A download starts only
        // if no matching complete folder exists.
        applySkin("20180810_1", "123");
    }

    public static boolean unzipSkinPackage(String zipPath) {
        boolean isUnzipSuccess = false;
        try {
            if (!TextUtils.isEmpty(zipPath)) {
                File zipFile = new File(zipPath);
                if (zipFile.exists()) {
                    // Extracts into the zip's own folder, with a trailing slash so file names can
                    // be appended directly.
                    isUnzipSuccess = extractZipFromPath(zipPath, zipFile.getParentFile().getAbsolutePath() + "/");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isUnzipSuccess;
    }

    private static boolean extractZip(File dstFile, String targetPath) throws IOException {
        ZipFile zip = null;
        try {
            if (!dstFile.exists()) {
                return false;
            }
            File destFolder = new File(targetPath);
            if (!destFolder.exists()) {
                destFolder.mkdirs();
            }
            zip = new ZipFile(dstFile);
            Log.e(LOG_TAG, "******************开始解压********************");
            Enumeration<ZipEntry> e = (Enumeration<ZipEntry>) zip.entries();
            ZipEntry zipEntry = null;
            while (e.hasMoreElements()) {
                zipEntry = (ZipEntry) e.nextElement();
                String filename = zipEntry.getName();
                // Entry paths are flattened to their last segment. For example,
                // "pack/icon_cunji.png" becomes targetPath + "icon_cunji.png".
                int index = filename.lastIndexOf("/");
                if (index > -1) {
                    filename = filename.substring(index + 1);
                }
                filename = (targetPath + filename).replaceAll("\\*", "/");
                // Entries whose resolved path falls outside the target folder are skipped.
                if (!isInsideDir(destFolder, new File(filename))) {
                    continue;
                }
                InputStream in = zip.getInputStream(zipEntry);
                //检查目录是否存在，不存在则创建
                File d = new File(filename.substring(0, filename.lastIndexOf('/')));
                if (d.exists()) {
                    d.delete();
                }
                if (!d.exists()) {
                    d.mkdirs();
                }
                // Directory entries flatten to the folder path itself and are skipped after the
                // folder is ensured.
                if (new File(filename).isDirectory()) {
                    continue;
                }
                Log.e(LOG_TAG, filename);
                OutputStream out = new FileOutputStream(filename);
                try {
                    byte[] buf1 = new byte[1024];
                    int len;
                    while ((len = in.read(buf1)) > 0) {
                        out.write(buf1, 0, len);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
            // On success the current skin points at the zip's folder. Any exception during
            // extraction returns false and leaves it unchanged.
            currentSkinDir = dstFile.getParentFile().getAbsolutePath() + "/";
            Log.e(LOG_TAG, "******************解压完毕********************");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    private final static boolean extractZipFromPath(String srcPath, String destPath) throws IOException {
        File f = new File(srcPath);
        return extractZip(f, destPath);
    }
}
