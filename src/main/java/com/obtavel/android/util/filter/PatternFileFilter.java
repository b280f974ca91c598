/*
 * Accepts files whose whole name is two digit runs joined by one underscore: "12_345" passes,
 * while "12_345.png" and "a1_2" do not, since ^ and $ make find match the full name.
 */
package com.obtavel.android.util.filter;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  文件名过滤
 */

public class PatternFileFilter implements FileFilter {

    private Pattern pattern;

    public PatternFileFilter() {
        pattern = Pattern.compile("^\\d+_\\d+$");
    }

    @Override
    public boolean accept(File file) {
        String fileName = file.getName();
        Matcher matcher = pattern.matcher(fileName);
        return matcher.find();
    }
}
