package com.obtavel.android.mvp.contract;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.personal.bean.NewsCalender;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The new products calendar: the model reads a page of days (dateType 1 for one date), the view
 * shows them; productValue joins the ids of the events shown.
 */
public interface NewsCalenderContract {

    interface NewsCalenderModel extends MVPModel {
        Flowable<String> getCalenderListEntity(String dateStr, int dateType);
    }

    interface NewsCalenderView extends RequestView {
        void showCalendarList(List<NewsCalender> list, String date, String productValue);
    }

    abstract class NewsCalenderPresenter extends BasePresenter<NewsCalenderModel, NewsCalenderView> {
        public abstract void loadCalendar(String date, int dateType);
    }
}
