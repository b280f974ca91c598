/*
 * Serves the calendar-detail contract: getDetailEntity formats the event id and a client tag into
 * a detail URL, while setSaleTipInfo requests whatever URL the caller passes. Both return
 * NetContent.getStringRx's Flowable.
 */
package com.obtavel.android.personal.model;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.mvp.contract.NewsDetailContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class NewCalenderDetailModel implements NewsDetailContract.NewsDetailModel {

    @Override
    public Flowable<String> getDetailEntity(String eventId) {
        // The client tag is "and" followed by the installed version code, e.g. a version code of
        // 750 gives "and750".
        String temp = "and" + DeviceInfo.getInstance().appVersionCode;
        String url = String.format("https://apicloud.example/Article/NewCalendar/Detail/V1?&ci=%s&eventId=%s", temp, eventId);
        return NetContent.getStringRx(url);
    }

    @Override
    public Flowable<String> setSaleTipInfo(String apiInfo) {
        return NetContent.getStringRx(apiInfo);
    }
}
