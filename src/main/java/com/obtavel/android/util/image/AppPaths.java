/*
 * Holds the app's storage directory paths, built once when the class loads from the external
 * storage root. Other utilities such as Utils.initDirs and getCacheFilePath read these static
 * strings, and no setter is shown.
 */
package com.obtavel.android.util.image;

import java.io.File;

public class AppPaths {
    public static String ROOT_DIR;
    public static String CACHE_DIR;
    public static String LOG_DIR;
    public static String FILE_DIR;
    public static String DATA_DIR;
    public static String DAYPIC_DIR;
    public static String EMPTY;
    public static final boolean DEBUG = true;
    public static final String APP_DIR_NAME = "ZOL/information";
    
    public static int counter = 0;
    public static int maxCounter = 0;

    static {
        // Runs in the static initializer, so the paths are fixed by whatever external storage path
        // exists when the class is first touched.
        ROOT_DIR = Utils.getExternalStoragePath() + File.separator + APP_DIR_NAME;
        CACHE_DIR = ROOT_DIR + File.separator + "cache";
        LOG_DIR = ROOT_DIR + File.separator + "logs";
        FILE_DIR = ROOT_DIR + File.separator + "files";
        DATA_DIR = ROOT_DIR + File.separator + "data";
        // Unlike the others, this is a bare relative fragment, not under ROOT_DIR.
        // Utils.getCacheFilePath joins it onto the external storage root.
        DAYPIC_DIR = "/ZOL/.DAYPIC/";
        EMPTY = "";
    }
}
