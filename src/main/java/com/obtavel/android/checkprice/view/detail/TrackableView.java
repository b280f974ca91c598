package com.obtavel.android.checkprice.view.detail;

public interface TrackableView {

    /**
     * 隐藏该视图
     */
    void hide();

    /**
     * 展示该视图
     */
    void show();

    /**
     * 获取底部位置
     *
     * @return bottom位置
     */
    int getBottom();

    /**
     * 获取顶部位置
     *
     * @return top位置
     */
    int getTop();

    /**
     * 是否可见
     *
     * @return 可见状态值，VISIBLE、INVISIBLE、GONE
     */
    int getVisibility();

}
