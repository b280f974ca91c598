package com.obtavel.android.checkprice.mvpframe;

/**
 * 业务相关标识
 */
public interface ProductBaseModel {

}
