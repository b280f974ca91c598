package com.obtavel.android.mvp.contract;

import com.obtavel.android.mvpframe.BasePresenter;
import com.obtavel.android.mvpframe.MVPModel;
import com.obtavel.android.personal.bean.EditUserInfoBean;

import io.reactivex.Flowable;

/**
 * The profile page: its model reads the user info, its presenter hands it to the page.
 */
public interface EditUserInfoContract {

    interface Model extends MVPModel {
        Flowable<String> getEntity();
    }

    interface EditUserInfoView {
        void showUserInfo(EditUserInfoBean editUserInfoBean);
    }

    abstract class Presenter extends BasePresenter<Model, EditUserInfoView> {
        public abstract void loadUserInfo();
    }
}
