package com.obtavel.android.share.component.core.mvp;

/**
 * V层接口
 */
public interface MvpView {

}
