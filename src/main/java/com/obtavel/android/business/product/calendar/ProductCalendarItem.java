package com.obtavel.android.business.product.calendar;

import com.obtavel.android.mvvm.core.BaseResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The requests of the new-product calendar (/product/newProductCalendar): its conference list,
 * the brand, category and date filters, and the want-see reservation. The code names no address
 * for them: the paths are made from the method names (README, "Guessed paths").
 */
public interface ProductCalendarItem {

    /** One page of conference days, filtered by brand ids, category ids and a date range. */
    @GET("conference/list")
    Flowable<BaseResult<ProductConferenceList>> getConferenceList(@Query("type") int type,
            @Query("brandId") String brandId, @Query("cateId") String cateId, @Query("startDate") String startDate,
            @Query("endDate") String endDate, @Query("page") int page, @Query("curDate") String curDate);

    /** Reserves (type 1) or cancels (type 0) the want-see of a conference. */
    @GET("reserve/conference")
    Flowable<BaseResult<SubjectData>> reserveConference(@Query("spuId") String spuId, @Query("type") int type,
            @Query("conferenceId") String conferenceId);

    /** The days of one month ("yyyy年MM月") with their range options. */
    @GET("calendar/date/filter")
    Flowable<BaseResult<CalendarDateFilter>> getCalendarDateFilter(@Query("type") int type,
            @Query("brandId") String brandId, @Query("cateId") String cateId, @Query("month") String month);

    /** The brands that have conferences under the other filters. */
    @GET("brand/list")
    Flowable<BaseResult<List<FilterData>>> getBrandList(@Query("type") int type, @Query("cateId") String cateId,
            @Query("startDate") String startDate, @Query("endDate") String endDate);

    /** The categories that have conferences under the other filters. */
    @GET("category/list")
    Flowable<BaseResult<List<FilterData>>> getCategoryList(@Query("type") int type, @Query("brandId") String brandId,
            @Query("startDate") String startDate, @Query("endDate") String endDate);
}
