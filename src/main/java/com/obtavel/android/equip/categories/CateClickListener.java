package com.obtavel.android.equip.categories;

import com.obtavel.android.equip.bean.CateBean;

/** Told of the category tapped on the all-categories page, so the page keeps it as recently used. */
public interface CateClickListener {
    void saveRecentCate(CateBean cateBean);
}
