package com.obtavel.android.mvp.presenter;

import com.obtavel.android.load.RefreshType;
import com.obtavel.android.mvp.contract.CommunityDetailContract;
import com.obtavel.android.mvpframe.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads one page of a user's community actions and shows it with the refresh type it was asked
 * for; a failed request (or an answer without data) shows a null list.
 */
public class CommunityActionPresenter extends BasePresenter<CommunityDetailContract.Model, CommunityDetailContract.CommunityDetailView> {

    public void getCommunityList(String userId, int page, final RefreshType refreshType) {
        if (model == null || view == null) {
            return;
        }
        disposables.add(model.requestActionDatas(userId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (view != null) {
                        view.showActions(list, refreshType);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showActions(null, refreshType);
                    }
                }));
    }
}
