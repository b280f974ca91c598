package com.obtavel.android.mvp.contract;

import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.side.been.CommunityDetailModel;

import java.util.List;

import io.reactivex.Flowable;

/**
 * A user's community actions: the model reads one page of them.
 */
public interface CommunityDetailContract {

    interface Model extends MVPModel {
        Flowable<List<CommunityDetailModel>> requestActionDatas(String userid, int page);
    }
}
