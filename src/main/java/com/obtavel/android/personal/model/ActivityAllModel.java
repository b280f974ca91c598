/*
 * Supplies the news-list model contract with activity listings: the page number is formatted into
 * a fixed query URL, e.g. page 2 gives page=2, and the Flowable from NetContent.getStringRx is
 * returned untouched.
 */
package com.obtavel.android.personal.model;

import com.obtavel.android.mvp.contract.NewsListContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

/**
 * 获取活动列表
 */
public class ActivityAllModel implements NewsListContract.NewsListModel {

    @Override
    public Flowable<String> getEntity(int page) {
        String url = String.format("https://apicloud.example/Activity/ActivityCentre/V1?&ci=and702&page=%s",page);
        return NetContent.getStringRx(url);
    }
}
