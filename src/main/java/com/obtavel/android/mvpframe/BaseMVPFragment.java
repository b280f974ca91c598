/*
 * Fragment base that runs the MVPView hooks from onCreateView in the order initView, initListener,
 * initData, loadData3, then returns whatever view inflateContent has stored. A subclass must call
 * inflateContent from one of those hooks, or onCreateView returns null and the fragment has no
 * view.
 */
package com.obtavel.android.mvpframe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment父类
 */
public class BaseMVPFragment extends Fragment implements MVPView {

    private ViewGroup container2;


    /**
     * 内容布局
     */
    private View contentView;

    /**
     * 添加自定义布局
     *
     * @param contentId 布局ID
     */
    public void inflateContent(int contentId) {
        // Inflates with the activity's inflater and attachToRoot false, so container2 only
        // supplies layout params. It is stored after the hooks run, so on the first onCreateView
        // it is still null here.
        if (null != getActivity()) {
            contentView = getActivity().getLayoutInflater()
                    .inflate(contentId, container2,false);
        }
    }

    /**
     * 返回传入的自定义布局，可用于一些必要设置如addHeaderView
     *
     * @return
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 构建内容布局
     *
     * @param savedInstanceState 恢复参数
     */


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initView();
        initListener();
        initData();
        loadData3();
        container2 = container;
        return contentView;
    }


    /**
     * 加载数据
     */
    @Override
    public void loadData3() {
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }
}
