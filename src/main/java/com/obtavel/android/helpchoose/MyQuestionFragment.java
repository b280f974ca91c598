package com.obtavel.android.helpchoose;

import androidx.lifecycle.LiveData;

import com.obtavel.android.helpchoose.bean.GoodAnswerBean;

/**
 * The "asked by me" tab of MyAnswerActivity: the user's questions from
 * MyEquipModel.loadMyQuestions, reloaded each time the tab is shown again when auto refresh is on.
 */
public class MyQuestionFragment extends HelpChooseListFragment {

    private boolean autoRefresh;

    public void setAutoRefreshState(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void onTabShown(String sourceName) {
        setCurrentSourceName(sourceName);
        if (autoRefresh && model != null) {
            refreshData();
        }
    }

    @Override
    protected LiveData<GoodAnswerBean> answers() {
        return model.getMyQuestions();
    }

    @Override
    public void refreshData() {
        model.loadMyQuestions(1);
    }

    @Override
    public String getCurrentPageName() {
        return "我的问答页";
    }
}
