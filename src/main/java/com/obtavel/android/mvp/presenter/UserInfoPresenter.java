package com.obtavel.android.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.mvp.contract.EditUserInfoContract;
import com.obtavel.android.personal.bean.MyUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Reads the signed-in user's info and shows it on the profile page; an answer without data, or a
 * failed request, shows nothing.
 */
public class UserInfoPresenter extends EditUserInfoContract.Presenter {

    @Override
    public void loadUserInfo() {
        if (model == null || view == null) {
            return;
        }
        disposables.add(model.getEntity()
                .map(response -> JSON.parseObject(response, MyUserInfo.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (view != null && info != null && info.getData() != null) {
                        view.showUserInfo(info.getData());
                    }
                }, Throwable::printStackTrace));
    }
}
