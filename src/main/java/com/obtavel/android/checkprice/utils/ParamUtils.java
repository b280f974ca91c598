/*
 * Helpers for a parameter comparison table in which each row holds one value per product.
 * removeColumnAndUpdateSame drops one product's column from every row and recomputes each row's
 * same flag with allValuesSame.
 */
package com.obtavel.android.checkprice.utils;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ParamBean;
import com.obtavel.android.checkprice.model.ParamNamesBean;

import java.util.ArrayList;
import java.util.List;

public class ParamUtils {

    /**
     * Compares every later value with the first, skipping later nulls. Examples: [a, null, a] and
     * [a] give true, [a, b] gives false, and null or empty gives false.
     */
    public static boolean allValuesSame(List<String> list) {
        if (list == null || list.size() <= 0) {
            return false;
        }
        String s = "";
        int count = list.size();
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                s = list.get(i);
            } else {
                String c = list.get(i);
                if (c != null && !c.equals(s)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 移除一个产品
     *
     * @param list      参数列表
     * @param index     移除第几个产品
     * @param forceSame 强制相同
     */
    public static ArrayList<ParamNamesBean> removeColumnAndUpdateSame(ArrayList<ParamNamesBean> list,
            int index, boolean forceSame) {
        // A null list comes back as is; null rows inside a list are skipped.
        if (list == null) {
            return list;
        }
        for (int i = 0; i < list.size(); i++) {
            ParamNamesBean news = list.get(i);
            if (news == null) {
                continue;
            }
            boolean flag = false;
            String paramName = news.getParamName();
            // The row with this fixed name keeps its values in getParamBeen and is never compared,
            // so its flag stays false unless forceSame is set.
            if (!TextUtils.isEmpty(paramName) && paramName.equals("产品报价")) {
                // An index past the end leaves that row unchanged instead of throwing.
                if (list.get(i).getParamBeen().size() > index) {
                    list.get(i).getParamBeen().remove(index);
                }
            } else {
                if (list.get(i).getParam() != null) {
                    if (list.get(i).getParam().size() > index) {
                        list.get(i).getParam().remove(index);
                    }
                    // Rows with a null value list keep the flag false.
                    flag = allValuesSame(list.get(i).getParam());
                }
            }

            // forceSame marks every non-null row as same, whatever the comparison gave.
            if (!forceSame) {
                list.get(i).setSame(flag);
            } else {
                list.get(i).setSame(true);
            }
        }
        return list;
    }

    public static boolean isSameParamList(ArrayList<ParamBean> list) {
        return false;
    }
}
