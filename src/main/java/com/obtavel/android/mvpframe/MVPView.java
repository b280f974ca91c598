/*
 * Setup hooks that the base screens call in order: initView, initListener, initData, loadData3.
 */
package com.obtavel.android.mvpframe;

public interface MVPView {

    void initView();

    void initListener();

    void initData();

    void loadData3();


}
