package com.obtavel.android.mvp.contract;

import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.personal.bean.ActivityPricePublishBean;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The activities' winner lists: the model reads the raw answer, the view shows one entry per
 * activity (null when the answer held none).
 */
public interface ActivityPricePublishContract {

    interface Model extends MVPModel {
        Flowable<String> getEntity();
    }

    interface ActivityPricePublishView2 extends RequestView {
        void showPriceList(List<ActivityPricePublishBean> beans);
    }
}
