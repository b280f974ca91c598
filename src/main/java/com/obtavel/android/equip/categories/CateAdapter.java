package com.obtavel.android.equip.categories;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.equip.bean.AllCateBean;
import com.obtavel.android.equip.bean.CateBean;
import com.obtavel.android.equip.topic.AllCateAdapter;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

/**
 * All category groups, laid out as the topic chooser's: a tapped category is kept as recently used
 * and its link opens.
 */
public class CateAdapter extends AllCateAdapter {

    private final Context context;
    private final CateClickListener listener;

    public CateAdapter(Context context, List<AllCateBean> list, CateClickListener listener) {
        super(context, list, null);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onTapped(CateBean item) {
        listener.saveRecentCate(item);
        if (!TextUtils.isEmpty(item.getNavigateUrl())) {
            new WebViewShouldUtil(context).handleUrl(item.getNavigateUrl());
        }
    }
}
