/*
 * Argument and resource checks for the share code: checkNotNull and checkListNotEmpty throw
 * ShareException, which callers catch and log to abandon the operation, while isNull and
 * isLayoutInflatable return booleans.
 */
package com.obtavel.android.share.component.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obtavel.android.MAppliction;

import java.util.List;

public class ShareChecks {
    /**
     * 判断<T>不为空
     */
    public static <T> void checkNotNull(T item) throws ShareException {
        if (item == null) {
            throw new ShareException("parameter is null, please check.");
        } else if (item instanceof CharSequence && ((CharSequence) item).length() == 0) {
            throw new ShareException("the 'CharSequence' have no char, please check.");
        }
    }

    public static <T> boolean isNull(T item){
        return item == null;
    }

    /**
     * 判断list 不为空
     */
    public static <T> void checkListNotEmpty(List<T> list)
            throws ShareException {
        if (list == null) {
            throw new ShareException("parameter is null, please check.");
        } else if (list.isEmpty()) {
            throw new ShareException("the list has no item!!");
        }
    }

    /**
     * 判断view 布局文件是否能正常被解析
     */
    public static boolean isLayoutInflatable(int layoutId) {
        boolean isInflatable = true;
        try {
            ViewGroup group = new LinearLayout(MAppliction.getInstance());
            LayoutInflater.from(MAppliction.getInstance()).inflate(layoutId, group, true);
        } catch (Exception e) {
            e.printStackTrace();
            isInflatable = false;
        }
        return isInflatable;
    }
}
