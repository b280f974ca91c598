package com.obtavel.android.ui.view.layout.imm.detector;

/**
 * 输入法软盘状态监测器
 */
public interface SoftInputDetector extends Releasable {

    /**
     * 监测结果
     */
    enum DetectResult {
        /**
         * 显示
         */
        SHOW,
        /**
         * 隐藏
         */
        HIDE,
        /**
         * 未改变
         */
        NONE
    }

    /**
     * 监测当前状态
     * @param h 当前布局高度
     * @param oldh 变化前的布局高度
     */
    DetectResult detect(int h, int oldh);

}
