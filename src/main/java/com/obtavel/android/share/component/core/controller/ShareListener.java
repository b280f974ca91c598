package com.obtavel.android.share.component.core.controller;

/**
 * V层接口
 */
public interface ShareListener<Start, End> {
    /**
     * 开始分享时的回调
     *
     * @param shareType 选择的分享平台
     */
    void start(Start shareType);

    /**
     * 分享结果回调
     *
     * @param shareResult 分享结果
     */
    void share(End shareResult);

}
