/*
 * Declares the MVP contract for a paged tag list. The model returns a Flowable of a result map for
 * a page, a tag class and a ztag flag, and the presenter's loadPage drives it and hands MySubBean
 * lists to the view.
 */
package com.obtavel.android.subscribe.presenter;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.subscribe.model.MySubBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface SubListContract {

    interface Model extends MVPModel {
        Flowable<Map> fetchSubList(int page, int curclass, int ztag);
    }

    interface View2 extends RequestView {
        void showSubList(List<MySubBean> data);
    }

    abstract class Presenter extends BasePresenter<SubListContract.Model, SubListContract.View2> {
        //页码，标签类型（0：Topictag 1：Doctag），ztag为1时追加ztag参数
        public abstract void loadPage(int page, int curclass, int ztag);
    }
}
