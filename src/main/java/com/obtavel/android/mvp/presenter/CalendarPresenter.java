package com.obtavel.android.mvp.presenter;

import com.obtavel.android.mvp.contract.NewsCalenderContract;
import com.obtavel.android.network.api.PersonalJsonParser;
import com.obtavel.android.personal.bean.NewsCalender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads a page of the new products calendar and shows it with the next date to ask for and the ids
 * of its events; an answer without days reports an empty request, a failed one a failed request.
 */
public class CalendarPresenter extends NewsCalenderContract.NewsCalenderPresenter {

    @Override
    public void loadCalendar(String date, int dateType) {
        if (model == null || view == null) {
            return;
        }
        view.onRequestStart();
        disposables.add(model.getCalenderListEntity(date, dateType)
                .map(response -> {
                    Map map = PersonalJsonParser.parseNewsCalendarMap(response);
                    return map == null ? new HashMap() : map;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(map -> {
                    if (view == null) {
                        return;
                    }
                    view.onRequestEnd();
                    List<NewsCalender> list = (List<NewsCalender>) map.get("list");
                    if (list == null || list.isEmpty()) {
                        view.onRequestEmpty();
                    }
                    view.showCalendarList(list, (String) map.get("month"), (String) map.get("eventIds"));
                }, throwable -> {
                    if (view != null) {
                        view.onRequestEnd();
                        view.onRequestFailed();
                    }
                }));
    }
}
