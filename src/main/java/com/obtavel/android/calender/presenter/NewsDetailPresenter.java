package com.obtavel.android.calender.presenter;

import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.mvp.contract.NewsDetailContract;
import com.obtavel.android.personal.bean.NewsDetail;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads a calendar event's detail, and books the SMS reminder of its sale for a phone number.
 */
public class NewsDetailPresenter extends NewsDetailContract.NewsDetailPresenter {
    private static final String SALE_TIP_URL =
            "https://apicloud.example/Article/NewCalendar/SmsSubscribe/V1?&ci=%s&eventId=%s&phone=%s";

    @Override
    public void loadDetail(String eventId) {
        if (model == null || view == null) {
            return;
        }
        view.onRequestStart();
        disposables.add(model.getDetailEntity(eventId)
                .map(response -> {
                    Map map = NewsParser.parseNewsDetail(response);
                    return map == null ? new HashMap() : map;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    if (view == null) {
                        return;
                    }
                    view.onRequestEnd();
                    NewsDetail detail = (NewsDetail) map.get("data");
                    if (detail == null) {
                        view.onRequestEmpty();
                    } else {
                        view.showDetail(detail);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onRequestEnd();
                        view.onRequestFailed();
                    }
                }));
    }

    @Override
    public void updateSaleTip(String eventId, String phoneNumber) {
        if (model == null || view == null) {
            return;
        }
        String ci = "and" + DeviceInfo.getInstance().appVersionCode;
        disposables.add(model.setSaleTipInfo(String.format(SALE_TIP_URL, ci, eventId, phoneNumber))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showDetailExtra(eventId, "1", "", phoneNumber, true);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.onRequestFailed();
                    }
                }));
    }
}
