/*
 * Accepts a file only when its name, without the directory part, exactly equals one of the names
 * in SkinConstants.REQUIRED_SKIN_FILES; the comparison is case-sensitive.
 */
package com.obtavel.android.util.filter;

import com.obtavel.android.util.skin.SkinConstants;

import java.io.File;
import java.io.FileFilter;

/**
 * 文件名过滤类
 */

public class NameListFileFilter implements FileFilter {

    private boolean containsName(String name) {
        boolean contains = false;
        for (String jpgName : SkinConstants.REQUIRED_SKIN_FILES) {
            // The scan stops at the first equal name.
            if (name.equals(jpgName)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public boolean accept(File file) {
        String fileName = file.getName();
        if (containsName(fileName)) {
            return true;
        }
        return false;
    }
}
