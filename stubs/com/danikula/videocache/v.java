// Stand-in for AndroidVideoCache's file checks under their short name (com.danikula, not served).
package com.danikula.videocache;

import java.io.File;

public final class v {
    private v() {
    }

    /** Whether a file holds data at the path. */
    public static boolean a(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** Whether a folder holds any file. */
    public static boolean b(File folder) {
        String[] names = folder == null ? null : folder.list();
        return names != null && names.length > 0;
    }
}
