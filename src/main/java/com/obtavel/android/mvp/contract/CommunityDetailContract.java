package com.obtavel.android.mvp.contract;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.mvpframe.RequestView;
import com.obtavel.android.side.been.CommunityDetailModel;

import java.util.List;

import io.reactivex.Flowable;

/**
 * A user's community actions: the model reads one page of them, the view shows it (a null list
 * when the request failed) and the total count.
 */
public interface CommunityDetailContract {

    interface Model extends MVPModel {
        Flowable<List<CommunityDetailModel>> requestActionDatas(String userid, int page);
    }

    interface CommunityDetailView extends RequestView {
        void showActions(List<CommunityDetailModel> items, RefreshType refreshType);

        void showActionCount(int count);
    }
}
