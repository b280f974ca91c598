package com.obtavel.android.helpchoose;

import androidx.lifecycle.LiveData;

import com.obtavel.android.helpchoose.bean.GoodAnswerBean;

/**
 * The "answered by me" tab of MyAnswerActivity: the user's answers from MyEquipModel.loadMyAnswers.
 */
public class MyAnswerFragment extends HelpChooseListFragment {

    @Override
    protected LiveData<GoodAnswerBean> answers() {
        return model.getMyAnswers();
    }

    @Override
    public void refreshData() {
        model.loadMyAnswers(1);
    }

    @Override
    public String getCurrentPageName() {
        return "我的回答页";
    }
}
