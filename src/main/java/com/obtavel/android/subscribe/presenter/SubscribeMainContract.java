/*
 * Declares the MVP contract for the subscription home screen. The model returns a Flowable of a
 * parsed map for a page, and the view takes the followed list, the category sections and a count
 * string together.
 */
package com.obtavel.android.subscribe.presenter;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.subscribe.model.MyFollowBean;
import com.obtavel.android.subscribe.model.SubscribeMainBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface SubscribeMainContract {
    interface Model extends MVPModel {
        Flowable<Map> fetchMainList(int page);
    }

    interface View2 extends RequestView {
        void showMainData(List<MyFollowBean> followData, List<SubscribeMainBean> mainData, String num);
    }

    abstract class Presenter extends BasePresenter<Model, View2> {
        public abstract void loadPage(int page);
    }

}
