package com.obtavel.android.business.product.calendar;

import com.obtavel.android.mvvm.core.ApiException;
import com.obtavel.android.mvvm.core.BaseResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The new-product calendar requests, created through ApiClient like the other request interfaces.
 * The code names no address for them, so each answers with a failed request (errcode "-1") and the
 * calendar keeps its previous state.
 */
public interface CalendarApi {

    /** The weeks of the publish calendar. */
    default Flowable<BaseResult<List<MonthWeekBean>>> getCalendarWeekList() {
        return Flowable.error(new ApiException("-1", "no address known for getCalendarWeekList"));
    }
}
