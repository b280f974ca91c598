/*
 * Declares the model, view and presenter of the event detail page. Both model calls return the raw
 * answer as a Flowable of String. The presenter is typed over this model and view through
 * BasePresenter and has one action for each model call.
 */
package com.obtavel.android.mvp.contract;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.personal.bean.NewsDetail;

import io.reactivex.Flowable;

/**
 * A calendar event's detail page: the event, and the sale reminder the user set for it.
 */
public interface NewsDetailContract {

    interface NewsDetailModel extends MVPModel {
        Flowable<String> getDetailEntity(String eventId);

        /**
         * The reminder request goes in as a single string, apiInfo.
         */
        Flowable<String> setSaleTipInfo(String apiInfo);
    }

    interface NewsDetailView extends RequestView {
        void showDetail(NewsDetail detail);

        void showDetailExtra(String eventId, String state, String name, String phoneNumber, boolean status);
    }

    abstract class NewsDetailPresenter extends BasePresenter<NewsDetailModel, NewsDetailView> {
        public abstract void loadDetail(String eventId);

        public abstract void updateSaleTip(String eventId, String phoneNumber);
    }
}
